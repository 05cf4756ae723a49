/*
 * Binds a flat list of ServerCustomKeyboard rows in one layout. Each row shows the name, a
 * collection icon and label colour taken from isCollect, and a selected state on the root view.
 * One selectIndex tracks the chosen row by adapter position. setSelectIndex moves it and sends
 * ITEM_PAYLOAD_SELECT to the old and new rows, so only their isSelected flag is recomputed.
 * ITEM_PAYLOAD_COLLECT recomputes only the collection icon and colour.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.ServerCustomKeyboard
import java.util.ArrayList

class SelectKeyboardNetworkAdapter :
    BaseQuickAdapter<ServerCustomKeyboard, BaseViewHolder>(R.layout.item_select_network_keyboard, ArrayList()) {

    companion object {
        /**
         * No row selected; -1 equals no bound row's position, so all rows start unselected.
         */
        const val DEFAULT_SELECT = -1
        //选中
        const val ITEM_PAYLOAD_SELECT = 900

        //收藏
        const val ITEM_PAYLOAD_COLLECT = 901
    }

    /**
     * Compared with helper.layoutPosition in both convert overloads; only setKeyboardList and
     * setSelectIndex change it.
     */
    private var selectIndex = DEFAULT_SELECT

    override fun convert(helper: BaseViewHolder, item: ServerCustomKeyboard) {
        helper.setText(R.id.tv_keyboard_name, item.hotkeyName)
        // Selection is shown through the root view's selected state rather than by setting a
        // background resource, as the collect and local adapter does.
        helper.getView<ViewGroup>(R.id.item_root_layout).isSelected =
            helper.layoutPosition == selectIndex
        // Both branches set the icon and the colour, so a recycled holder never keeps the previous
        // row's collection state.
        if (item.isCollect) {
            helper.getView<ImageView>(R.id.iv_keyboard_collection_state)
                .setImageResource(R.mipmap.img_keyboard_collection_select)
            helper.getView<TextView>(R.id.tv_keyboard_collection_state)
                .setTextColor(ContextCompat.getColor(context, R.color.color_f9dd4a))
        } else {
            helper.getView<ImageView>(R.id.iv_keyboard_collection_state)
                .setImageResource(R.mipmap.img_keyboard_collection_default)
            helper.getView<TextView>(R.id.tv_keyboard_collection_state)
                .setTextColor(ContextCompat.getColor(context, R.color.color_60_white))
        }
    }

    /**
     * On ITEM_PAYLOAD_COLLECT, item.isCollect is read again, so the caller must change the flag on
     * the bean before notifying that position. Int payloads other than the two constants, and
     * payloads of other types, are skipped.
     */
    override fun convert(helper: BaseViewHolder, item: ServerCustomKeyboard, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        payloads.forEach { payload ->
            if (payload is Int) {
                if (payload == ITEM_PAYLOAD_SELECT) {
                    helper.getView<ViewGroup>(R.id.item_root_layout).isSelected =
                        helper.layoutPosition == selectIndex
                } else if (payload == ITEM_PAYLOAD_COLLECT) {
                    if (item.isCollect) {
                        helper.getView<ImageView>(R.id.iv_keyboard_collection_state)
                            .setImageResource(R.mipmap.img_keyboard_collection_select)
                        helper.getView<TextView>(R.id.tv_keyboard_collection_state)
                            .setTextColor(ContextCompat.getColor(context, R.color.color_f9dd4a))
                    } else {
                        helper.getView<ImageView>(R.id.iv_keyboard_collection_state)
                            .setImageResource(R.mipmap.img_keyboard_collection_default)
                        helper.getView<TextView>(R.id.tv_keyboard_collection_state)
                            .setTextColor(ContextCompat.getColor(context, R.color.color_60_white))
                    }
                }
            }
        }
    }

    fun getSelectIndex(): Int {
        return selectIndex
    }

    fun setKeyboardList(serverCustomKeyboard: List<ServerCustomKeyboard>?) {
        // The selection is cleared before the new list is handed to setList; a null list clears the rows.
        selectIndex = DEFAULT_SELECT
        setList(serverCustomKeyboard)
    }

    /**
     * 设置选中的数据
     * @param index 选中数据的位置
     */
    fun setSelectIndex(index: Int) {
        // Example: with selectIndex 1, setSelectIndex(3) stores 3 and then notifies rows 1 and 3;
        // calling setSelectIndex(3) again does nothing.
        if (index != selectIndex) {
            val beforeIndex = selectIndex
            selectIndex = index
            notifyItemChanged(beforeIndex, ITEM_PAYLOAD_SELECT)
            notifyItemChanged(selectIndex, ITEM_PAYLOAD_SELECT)
        }
    }
}
