// Stand-in for XPopup's XPopupUtils (com.lxj.xpopup.util, not served) under its minified name: m = dp2px.
package com.lxj.xpopup.util

import android.content.Context

object h {
    @JvmStatic
    fun m(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
