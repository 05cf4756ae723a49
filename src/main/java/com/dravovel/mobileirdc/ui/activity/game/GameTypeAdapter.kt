/*
 * Shows game types as a list in which at most one row is highlighted, tracked by its adapter
 * position in selectIndex, with DEFAULT_SELECT meaning none. Loading a new list through
 * setGameTypeList clears the highlight, and setSelectIndex moves it by redrawing only the affected
 * rows.
 */
package com.dravovel.mobileirdc.ui.activity.game

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.GameTypeData

class GameTypeAdapter :
    BaseQuickAdapter<GameTypeData, BaseViewHolder>(R.layout.game_type_item, mutableListOf()) {
    private var selectIndex = DEFAULT_SELECT

    override fun convert(holder: BaseViewHolder, item: GameTypeData) {
        holder.setText(R.id.tv_game, item.name)
        // Both branches set the icon and background, so a recycled row never keeps another row's
        // highlight.
        if (holder.adapterPosition == selectIndex) {
            holder.setVisible(R.id.iv_select_game, true)
            holder.getView<ViewGroup>(R.id.item_root_layout)
                .setBackgroundResource(R.drawable.game_type_select)
        } else {
            holder.setVisible(R.id.iv_select_game, false)
            holder.getView<ViewGroup>(R.id.item_root_layout)
                .setBackgroundResource(R.drawable.game_type_un_select)
        }
    }

    fun setGameTypeList(gameTypeList: List<GameTypeData>) {
        selectIndex = DEFAULT_SELECT
        setList(gameTypeList)

    }

    fun getSelectIndex() = selectIndex

    fun setSelectIndex(index: Int) {
        // With nothing selected only the new row is redrawn, so -1 to 2 redraws row 2, while 2 to
        // 5 redraws rows 2 and 5.
        if (selectIndex == DEFAULT_SELECT) {
            selectIndex = index
            notifyItemChanged(index)
        } else {
            if (index == selectIndex) return
            val oldIndex = selectIndex
            selectIndex = index
            notifyItemChanged(oldIndex)
            notifyItemChanged(selectIndex)
        }
    }

    companion object {
        const val DEFAULT_SELECT = -1
    }
}
