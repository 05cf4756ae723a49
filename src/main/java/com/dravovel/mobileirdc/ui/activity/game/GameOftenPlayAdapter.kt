package com.dravovel.mobileirdc.ui.activity.game

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.GameOftenPlayListData

/**
 * Often-played game rows; the list starts empty.
 */
class GameOftenPlayAdapter :
    BaseQuickAdapter<GameOftenPlayListData.Data, BaseViewHolder>(R.layout.item_often_play_game, mutableListOf()) {
    override fun convert(holder: BaseViewHolder, item: GameOftenPlayListData.Data) {
        holder.setText(R.id.tv_game_name, item.name)
        // Set on every bind so recycled rows keep the label background.
        holder.getView<ViewGroup>(R.id.item_root_layout)
            .setBackgroundResource(R.drawable.shape_game_label_bg)
        // Loaded through LogoTarget, which writes the placeholder, then the ready drawable or the error image into iv_game_logo.
        Glide.with(context).load(item.logoUrl)
            .override(holder.getView<ImageView>(R.id.iv_game_logo).width, holder.getView<ImageView>(R.id.iv_game_logo).height)//图片大小
            .placeholder(R.mipmap.ic_launcher) //占位图
            .error(R.mipmap.ic_launcher)//异常
            .into(LogoTarget(holder))
    }

    /**
     * Keeps the holder so the finished drawable reaches this row's logo view. As the view's target it also
     * clears the row's former load when the row is bound again, so that load's late result cannot land here.
     */
    class LogoTarget(private val holder: BaseViewHolder) : DrawableImageViewTarget(holder.getView(R.id.iv_game_logo)) {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            holder.getView<ImageView>(R.id.iv_game_logo).setImageDrawable(resource)
        }
    }
}
