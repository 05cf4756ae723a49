/*
 * Decides whether dark mode is in effect and styles the system bars to match. setStatusBarStyle
 * first resets the decor view flags to an edge-to-edge layout. It adds dark-icon flags only when
 * night mode is off, and it always finishes by making both bars transparent through
 * setTransparentBars.
 */
package com.dravovel.mobileirdc.app.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDelegate

object StatusBarUtil {

    /**
     * The app-wide AppCompat setting comes first: an explicit YES or NO answers directly, while
     * follow-system, unspecified and auto-battery defer to the current configuration. Any other
     * value counts as not night.
     */
    fun isNightModeActive(mContext: Context): Boolean {
        val currentNightMode = AppCompatDelegate.getDefaultNightMode()
        when (currentNightMode) {
            AppCompatDelegate.MODE_NIGHT_YES -> return true
            AppCompatDelegate.MODE_NIGHT_NO -> return false
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.MODE_NIGHT_UNSPECIFIED, AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY -> return isSystemDarkMode(
                mContext
            )
            else -> return false
        }
    }

    fun isSystemDarkMode(mContext: Context): Boolean {
        val uiMode = mContext.resources.configuration.uiMode
        // Keeps only the night bits of uiMode, so UI_MODE_NIGHT_UNDEFINED falls to the else branch
        // and is treated as day.
        val nightModeFlag = uiMode and Configuration.UI_MODE_NIGHT_MASK
        return when (nightModeFlag) {
            Configuration.UI_MODE_NIGHT_YES -> true
            Configuration.UI_MODE_NIGHT_NO -> false
            else -> false
        }
    }

    fun setStatusBarStyle(mContext: Context, window: Window, requestLightStatusBar: Boolean = true) {
        // 先禁用系统窗口适配，让内容延伸到状态栏
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        if (!isNightModeActive(mContext)) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && requestLightStatusBar) {
                // 添加 SYSTEM_UI_FLAG_LIGHT_STATUS_BAR 标志，让状态栏图标为深色
                window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            // rootWindowInsets is null until the view is attached, so calling this too early
            // yields 0 and skips the light navigation bar flag.
            val bottom = (window.decorView.rootWindowInsets?.systemWindowInsetBottom ?: 0).toFloat()
            // The threshold is 40 dp in pixels. At density 2.75 it is 110 px, so a 132 px bottom
            // inset gets dark navigation icons and a 60 px inset does not.
            if (bottom >= 40 * Resources.getSystem().displayMetrics.density) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                }
            }
        }
        setTransparentBars(window)
    }

    /**
     * 透明状态栏
     */
    fun setTransparentBars(window: Window) {
        // 清除半透明状态栏标志
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        // 添加绘制系统栏背景标志
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // 设置状态栏颜色为透明
        window.statusBarColor = Color.TRANSPARENT
        // 设置导航栏颜色为透明
        window.navigationBarColor = Color.TRANSPARENT
    }
}
