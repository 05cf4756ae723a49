// Stand-in for the com.timmy.customlayout layout DSL (not served), under the obfuscated names the app calls.
package com.timmy.customlayout

import android.graphics.drawable.GradientDrawable

/** shape_rectangle */
fun L3(): Int = GradientDrawable.RECTANGLE

/** dp to px, as a float (corner radii) */
fun M1(dp: Int): Float = dp * android.content.res.Resources.getSystem().displayMetrics.density

/** The rectangle shape, as the unminified callers name it. */
fun drawableShape(): Int = GradientDrawable.RECTANGLE

val shapeRectangle: Int get() = GradientDrawable.RECTANGLE

/** dp to whole px. */
fun dpToPx(dp: Int): Int = M1(dp).toInt()
