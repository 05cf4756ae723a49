package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/** A video player with a cover picture (shown until it plays) and a sound switch. */
class SampleCoverVideo(context: Context, attrs: AttributeSet? = null) : StandardGSYVideoPlayer(context, attrs) {
    val coverImage = ImageView(context).also { addView(it, 0) }
    var volumeOn = false
        private set

    fun loadCoverImage(url: String?, placeholder: Int) {
        Glide.with(context).load(url).placeholder(placeholder).into(coverImage)
    }

    /** The sound switch's look. */
    fun setVolumeSwitchStatus(on: Boolean) {
        coverImage.isSelected = on
    }

    /** Sound on or off. */
    fun setVolumeSwitch(on: Boolean) {
        volumeOn = on
    }
}
