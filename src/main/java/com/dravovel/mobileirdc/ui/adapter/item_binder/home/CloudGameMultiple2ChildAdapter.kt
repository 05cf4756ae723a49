/*
 * Binds each record of a two-column module to a cell with the game's name, or the record's own
 * name when the game has none.
 */
package com.dravovel.mobileirdc.ui.adapter.item_binder.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData

/** The games of a two-column module: name and a start button (cd_start_game). */
class CloudGameMultiple2ChildAdapter(list: MutableList<SpareadRecordListData.SpareadRecord>) :
    BaseQuickAdapter<SpareadRecordListData.SpareadRecord, BaseViewHolder>(R.layout.item_cloud_game_2_child, list) {

    init {
        // Start-button taps arrive through the owner's child-click listener, not the item-click
        // listener.
        addChildClickViewIds(R.id.cd_start_game)
    }

    override fun convert(holder: BaseViewHolder, item: SpareadRecordListData.SpareadRecord) {
        holder.setText(R.id.tv_game_name, item.game.name ?: item.name)
    }
}
