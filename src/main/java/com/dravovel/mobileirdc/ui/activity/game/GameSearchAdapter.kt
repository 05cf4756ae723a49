package com.dravovel.mobileirdc.ui.activity.game

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame

/**
 * Search result rows reuse the often-played item layout, with SpareadGame data.
 */
class GameSearchAdapter :
    BaseQuickAdapter<SpareadGame, BaseViewHolder>(R.layout.item_often_play_game, mutableListOf()), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: SpareadGame) {
        holder.setText(R.id.tv_game_name, item.name)
        // Loaded through SearchLogoTarget, which sets the placeholder, then the ready drawable or the error image on iv_game_logo.
        Glide.with(context).load(item.logo)
            .override(holder.getView<ImageView>(R.id.iv_game_logo).width, holder.getView<ImageView>(R.id.iv_game_logo).height)//图片大小
            .placeholder(R.mipmap.ic_launcher) //占位图
            .error(R.mipmap.ic_launcher)//异常
            .into(SearchLogoTarget(holder))
    }

    /**
     * Keeps the holder so the result reaches this row's logo view. As the view's target it also clears the
     * row's former load when the row is bound again, so that load's late result cannot land here.
     */
    class SearchLogoTarget(private val holder: BaseViewHolder) : DrawableImageViewTarget(holder.getView(R.id.iv_game_logo)) {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            holder.getView<ImageView>(R.id.iv_game_logo).setImageDrawable(resource)
        }
    }
}
