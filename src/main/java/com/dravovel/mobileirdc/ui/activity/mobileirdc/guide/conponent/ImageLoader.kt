package com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads a picture by its url into an image view. */
object ImageLoader {
    fun loadImage(view: ImageView, url: String) {
        Glide.with(view).load(url).into(view)
    }
}
