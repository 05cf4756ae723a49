// Stand-in for the com.timmy.customlayout layout DSL (not served), under the obfuscated names the app calls.
@file:JvmName("LayoutDsl")
package com.timmy.customlayout

import android.graphics.drawable.GradientDrawable

/** shape_rectangle */
fun L3(): Int = GradientDrawable.RECTANGLE

/** dp to px, as a float (corner radii) */
fun M1(dp: Int): Float = dp * android.content.res.Resources.getSystem().displayMetrics.density

/** The rectangle shape, as the unminified callers name it. */
fun drawableShape(): Int = GradientDrawable.RECTANGLE

val shapeRectangle: Int get() = GradientDrawable.RECTANGLE

/** The rectangle shape under another unminified name. */
fun gradientShape(): Int = GradientDrawable.RECTANGLE

/** dp to whole px. */
fun dpToPx(dp: Int): Int = M1(dp).toInt()

/** state_disable / state_enable: the state sets of a button's look */
fun V3(): Int = -android.R.attr.state_enabled
fun W3(): Int = android.R.attr.state_enabled

val shape_rectangle = GradientDrawable.RECTANGLE
val gradient_type_linear = GradientDrawable.LINEAR_GRADIENT
val gradient_top_bottom = GradientDrawable.Orientation.TOP_BOTTOM
val state_disable = V3()
val state_enable = W3()
