// Stand-in for the com.timmy.customlayout layout DSL (not served): its functions as some callers reach them, through LayoutKt.
package com.timmy.customlayout

import android.graphics.drawable.GradientDrawable

object LayoutKt {
    fun L3() = GradientDrawable.RECTANGLE
    fun V3() = -android.R.attr.state_enabled
    fun W3() = android.R.attr.state_enabled

    /** gradient_type_linear */
    fun v2() = GradientDrawable.LINEAR_GRADIENT

    /** gradient_top_bottom */
    fun t2() = GradientDrawable.Orientation.TOP_BOTTOM
}
