package com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent

import android.app.Activity
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Shows the pictures of the in-game guides. */
class GuideComponent private constructor() {

    /** Loads the picture at [url] into [imageView]. */
    fun loadImage(activity: Activity?, url: String?, imageView: ImageView) {
        Glide.with(imageView).load(url).into(imageView)
    }

    companion object {
        private val instance = GuideComponent()

        fun getInstance() = instance
    }
}
