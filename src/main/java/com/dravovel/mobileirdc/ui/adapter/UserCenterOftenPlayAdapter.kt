/*
 * Shows the logo of each game record in a BaseQuickAdapter row, using a mutable copy of the given
 * list as the adapter's data.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.v2.GameRecord

/**
 * 个人中心常玩游戏
 * */
class UserCenterOftenPlayAdapter(spareadRecordList: List<GameRecord>) : BaseQuickAdapter<GameRecord, BaseViewHolder>(R.layout.item_user_center_often_play, spareadRecordList.toMutableList()) {
    override fun convert(holder: BaseViewHolder, item: GameRecord) {
        // Only the logo is bound; for each row, Glide loads it into that holder's iv_game_logo.
        Glide.with(context)
            .load(item.game?.logo)
            .into(holder.getView<ImageView>(R.id.iv_game_logo))
    }

}
