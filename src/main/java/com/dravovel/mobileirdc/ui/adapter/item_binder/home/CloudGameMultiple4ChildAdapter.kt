package com.dravovel.mobileirdc.ui.adapter.item_binder.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData

/** The games of a list module, one row each: name and a start button. */
class CloudGameMultiple4ChildAdapter(list: List<SpareadRecordListData.SpareadRecord>) :
    BaseQuickAdapter<SpareadRecordListData.SpareadRecord, BaseViewHolder>(R.layout.item_cloud_game_4_child, list.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: SpareadRecordListData.SpareadRecord) {
        holder.setText(R.id.tv_game_name, item.game.name ?: item.name)
    }
}
