/*
 * Puts an activity window into sticky immersive full-screen mode by replacing its decor view's
 * system UI visibility flags in one assignment, hiding the status and navigation bars and laying
 * content out beneath them.
 */
package com.dravovel.mobileirdc.app.utils

import android.view.View
import android.view.Window
import com.blankj.utilcode.util.RomUtils

object ImmersiveHelper {
    /**
     * This is a plain assignment rather than an or, so any flags set earlier on the decor view are
     * dropped, such as the light-bar flags from StatusBarUtil. With IMMERSIVE_STICKY, a swipe
     * shows the bars only for a short time.
     */
    fun setImmersiveFlags(window: Window) {
        val decorView = window.decorView
        
        // Either result of RomUtils.isHuawei() applies the same flag set.
        if (RomUtils.isHuawei()) {
            @Suppress("DEPRECATION")
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_IMMERSIVE
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LOW_PROFILE
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        } else {
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_IMMERSIVE
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LOW_PROFILE
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
    }
}
