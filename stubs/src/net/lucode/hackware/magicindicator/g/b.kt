// Stand-in for MagicIndicator's UIUtil (minified g.b, not served): a = dip2px.
package net.lucode.hackware.magicindicator.g

import android.content.Context

object b {
    @JvmStatic
    fun a(context: Context, dpValue: Double): Int = (dpValue * context.resources.displayMetrics.density + 0.5).toInt()
}
