// Stand-in for the com.timmy.customlayout layout DSL (not served), under the obfuscated names the app calls.
package com.timmy.customlayout

import android.graphics.drawable.GradientDrawable

/** shape_rectangle */
fun L3(): Int = GradientDrawable.RECTANGLE

/** dp to px, as a float (corner radii) */
fun M1(dp: Int): Float = dp * android.content.res.Resources.getSystem().displayMetrics.density
