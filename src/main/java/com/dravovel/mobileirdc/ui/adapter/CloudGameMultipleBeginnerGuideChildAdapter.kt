/*
 * Binds each SpareadGame in the list to a row of item_cloud_game_1_child_game, showing its name,
 * first introduction text and a logo with rounded corners. The base adapter calls convert for each
 * row it binds, and the tag group, booking label and high-config label are always hidden here.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame

class CloudGameMultipleBeginnerGuideChildAdapter(spareadModuleGame: MutableList<SpareadGame>) :
    BaseQuickAdapter<SpareadGame, BaseViewHolder>(R.layout.item_cloud_game_1_child_game, spareadModuleGame) {
    /**
     * Rows are recycled, so each branch sets or clears every view it touches, and no value from an
     * earlier item stays on screen.
     */
    override fun convert(helper: BaseViewHolder, item: SpareadGame) {
        helper.setText(R.id.tv_game_name, item.name)
        helper.setText(R.id.tv_game_description, item.gameIntroduction1)
        // The logo is requested only when logoDetail is non-empty; otherwise the row's icon is cleared.
        if (!item.logoDetail.isNullOrEmpty()) {
            // RoundedCorners(10) rounds the loaded bitmap's corners with a 10-pixel radius before
            // it is shown.
            Glide.with(context).load(item.logoDetail)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(10)))
                .into(helper.getView<ImageView>(R.id.iv_game_icon))
        } else {
            // Clearing cancels any pending load for this recycled view and empties it, so a
            // previous game's logo does not remain.
            Glide.with(context).clear(helper.getView<ImageView>(R.id.iv_game_icon))
        }

        // 隐藏标签组
        helper.getView<Group>(R.id.grop_tag).visibility = View.GONE
        //预约游戏
        helper.getView<TextView>(R.id.tv_game_new_booking).visibility = View.GONE
        //高配
        helper.getView<TextView>(R.id.text_high_config_tag).visibility = View.GONE
    }
}
