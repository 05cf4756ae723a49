// Stand-in for the com.timmy.customlayout layout DSL (not served): the constants and the dp conversions the app calls.
@file:JvmName("LayoutDsl")
package com.timmy.customlayout

import android.graphics.drawable.GradientDrawable

/** [value] dp in px, as a float (corner radii). */
fun dp(value: Int): Float = value * android.content.res.Resources.getSystem().displayMetrics.density

/** dp to whole px. */
fun dpToPx(dp: Int): Int = dp(dp).toInt()

val shape_rectangle = GradientDrawable.RECTANGLE
val gradient_type_linear = GradientDrawable.LINEAR_GRADIENT
val gradient_top_bottom = GradientDrawable.Orientation.TOP_BOTTOM

/** The state sets of a button's look. */
val state_disable = -android.R.attr.state_enabled
val state_enable = android.R.attr.state_enabled
