/*
 * Binds a mixed list of keyboard rows. Item types 4, 5 and 3 each get a layout registered in init,
 * and convert fills the name and, for types 4 and 3, the collection icon and label colour. A
 * single selectIndex marks one row by adapter position. setSelectIndex moves it and sends
 * ITEM_PAYLOAD_SELECT to the old and new rows, so the payload overload repaints only their
 * background. ITEM_PAYLOAD_COLLECT repaints only the collection state from serverKeyboard.
 * setKeyboardList resets the selection before replacing the data, so a stale position never marks
 * a row of the new list.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.entity.KeyboardListItem

/**
 * 收藏/本地键盘规则
 */
class SelectKeyboardCollectAndLocalAdapter :
    BaseMultiItemQuickAdapter<KeyboardListItem, BaseViewHolder>(mutableListOf()) {

    companion object {
        /**
         * Sentinel for no selected row; -1 equals no bound row's position, so every row draws the
         * default background.
         */
        const val DEFAULT_SELECT = -1
        //选中
        const val ITEM_PAYLOAD_SELECT = 900

        //收藏
        const val ITEM_PAYLOAD_COLLECT = 901
    }

    /**
     * Position of the selected row, compared with holder.layoutPosition in both convert overloads;
     * only setKeyboardList and setSelectIndex change it.
     */
    private var selectIndex = DEFAULT_SELECT

    init {
        // Types 4 and 3 share the collect layout, so both carry the collection icon and label that
        // convert sets. Type 5 uses the local layout, where convert only touches the name view and
        // the root background.
        addItemType(
            4,
            R.layout.item_collect_keyboard
        )
        addItemType(5, R.layout.item_local_keyboard)
        addItemType(3, R.layout.item_collect_keyboard)
    }

    /**
     * Full bind: the branch on itemType picks which nullable field of KeyboardListItem supplies
     * the name. An itemType outside 3, 4 and 5 skips the branch but still gets its background set
     * below.
     */
    override fun convert(holder: BaseViewHolder, item: KeyboardListItem) {
        when (item.itemType) {
            //收藏的键盘
            4 -> {
                // A null collectKeyboard leaves the name view as the layout or a recycled holder
                // left it.
                item.collectKeyboard?.let {
                    holder.setText(R.id.tv_keyboard_name, it.hotkeyName)
                }
                // Type 4 rows always draw the collected icon and yellow label, with no check of
                // any flag.
                holder.getView<ImageView>(R.id.iv_keyboard_collection_state)
                    .setImageResource(R.mipmap.img_keyboard_collection_select)
                holder.getView<TextView>(R.id.tv_keyboard_collection_state)
                    .setTextColor(ContextCompat.getColor(context, R.color.color_f9dd4a))
            }

            //本地键盘文件
            5 -> {
                item.localKeyboardFile?.let {
                    holder.setText(R.id.tv_keyboard_name, it.name)
                }
            }

            3 -> {
                //服务器键盘数据
                val keyboardBean = item.serverKeyboard
                // A null serverKeyboard passes null to setText, and the ?. check sends the row to
                // the uncollected branch.
                holder.setText(R.id.tv_keyboard_name, keyboardBean?.hotkeyName)
                if (keyboardBean?.isCollect == true) {
                    holder.getView<ImageView>(R.id.iv_keyboard_collection_state)
                        .setImageResource(R.mipmap.img_keyboard_collection_select)
                    holder.getView<TextView>(R.id.tv_keyboard_collection_state)
                        .setTextColor(ContextCompat.getColor(context, R.color.color_f9dd4a))
                } else {
                    holder.getView<ImageView>(R.id.iv_keyboard_collection_state)
                        .setImageResource(R.mipmap.img_keyboard_collection_default)
                    holder.getView<TextView>(R.id.tv_keyboard_collection_state)
                        .setTextColor(ContextCompat.getColor(context, R.color.color_60_white))
                }
            }
        }

        // Runs for every item type so that a recycled holder always has its background reset, not
        // only set.
        if (holder.layoutPosition == selectIndex) {
            holder.getView<ViewGroup>(R.id.item_root_layout)
                .setBackgroundResource(R.drawable.shape_item_select_keyboard_collect_and_local_select)
        } else {
            holder.getView<ViewGroup>(R.id.item_root_layout)
                .setBackgroundResource(R.drawable.shape_item_select_keyboard_collect_and_local_default)
        }
    }

    /**
     * Bind with payloads. It does not call the full convert, so only the views tied to each
     * recognised Int payload change and everything else stays as last bound. Example:
     * setSelectIndex(2) from 0 sends ITEM_PAYLOAD_SELECT to rows 0 and 2; row 0 reverts to the
     * default shape and row 2 gets the select shape.
     */
    override fun convert(holder: BaseViewHolder, item: KeyboardListItem, payloads: List<Any>) {
        payloads.forEach { payload ->
            if (payload is Int) {
                if (payload == ITEM_PAYLOAD_SELECT) {
                    if (holder.layoutPosition == selectIndex) {
                        holder.getView<ViewGroup>(R.id.item_root_layout)
                            .setBackgroundResource(R.drawable.shape_item_select_keyboard_collect_and_local_select)
                    } else {
                        holder.getView<ViewGroup>(R.id.item_root_layout)
                            .setBackgroundResource(R.drawable.shape_item_select_keyboard_collect_and_local_default)
                    }
                } else if (payload == ITEM_PAYLOAD_COLLECT) {
                    //收藏
                    val network = item.serverKeyboard

                    // Only serverKeyboard is read, so a row without server data ignores this
                    // payload, whatever its item type.
                    network?.let {
                        if (it.isCollect) {
                            holder.getView<ImageView>(R.id.iv_keyboard_collection_state)
                                .setImageResource(R.mipmap.img_keyboard_collection_select)
                            holder.getView<TextView>(R.id.tv_keyboard_collection_state)
                                .setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.color_f9dd4a
                                    )
                                )
                        } else {
                            holder.getView<ImageView>(R.id.iv_keyboard_collection_state)
                                .setImageResource(R.mipmap.img_keyboard_collection_default)
                            holder.getView<TextView>(R.id.tv_keyboard_collection_state)
                                .setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.color_60_white
                                    )
                                )
                        }
                    }
                }
            }
        }
    }

    fun getSelectIndex(): Int {
        return selectIndex
    }

    /**
     * Clears the selection first so the new list starts with no row marked.
     */
    fun setKeyboardList(list: MutableList<KeyboardListItem>) {
        selectIndex = DEFAULT_SELECT
        setList(list)
    }

    /**
     * 设置选中的数据
     * @param index 选中数据的位置
     */
    fun setSelectIndex(index: Int) {
        // Passing the current index is a no-op, which avoids a redundant repaint.
        if (index != selectIndex) {
            val oldIndex = selectIndex
            selectIndex = index
            // The old row drops its highlight first, then the new row gains it; both go through
            // the payload convert above.
            notifyItemChanged(oldIndex, ITEM_PAYLOAD_SELECT)
            notifyItemChanged(selectIndex, ITEM_PAYLOAD_SELECT)
        }
    }
}
