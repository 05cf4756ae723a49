/*
 * Binds SpareadGame rows of item_cloud_game_4_child_game with a name, an introduction, a logo, an
 * optional score and a config tag. It implements LoadMoreModule, so the base adapter can add
 * load-more paging to the list. Each view is set or reset in every branch because rows are
 * recycled.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame

class CloudGameTagAdapter(spareadModuleGame: MutableList<SpareadGame>) : BaseQuickAdapter<SpareadGame, BaseViewHolder>(
    R.layout.item_cloud_game_4_child_game, spareadModuleGame
),
    LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: SpareadGame) {
        helper.getView<TextView>(R.id.tv_game_name).text = item.name
        helper.getView<TextView>(R.id.tv_game_description).text = item.gameIntroduction1

        // The logo is loaded only when logoDetail is non-empty; otherwise the row's icon is cleared.
        if (item.logoDetail.isNotEmpty()) {
            Glide.with(context)
                .load(item.logoDetail)
                .into(helper.getView<ImageView>(R.id.iv_game_icon))
        } else {
            Glide.with(context).clear(helper.getView<ImageView>(R.id.iv_game_icon))
        }

        val tvGameRating = helper.getView<TextView>(R.id.game_rating)
        val ivGameRatingTag = helper.getView<AppCompatImageView>(R.id.game_rating_tag)
        // The rating tag and text appear only when score is non-null and non-empty.
        tvGameRating.text = null
        // The text is cleared beforehand, so an empty score leaves no old value. The let block
        // returns Unit even when score is empty, so the run branch handles only a null score.
        item.score?.let {
            if (it.isNotEmpty()) {
                tvGameRating.text = item.score
                ivGameRatingTag.visibility = View.VISIBLE
            } else {
                ivGameRatingTag.visibility = View.GONE
            }
        } ?: kotlin.run {
            ivGameRatingTag.visibility = View.GONE
        }
        // VIP游戏
        //高配
        val highConfigTag = helper.getView<TextView>(R.id.text_high_config_tag)
        // A value of 1 shows a high-config tag and 2 shows a VIP tag; any other value hides the
        // tag.
        when (item.highConfigAreaFlag) {
            1 -> {
                highConfigTag.visibility = View.VISIBLE
                highConfigTag.text = "高配"
            }
            2 -> {
                highConfigTag.visibility = View.VISIBLE
                highConfigTag.text = "VIP"
            }
            else -> {
                highConfigTag.visibility = View.GONE
            }
        }
    }
}
