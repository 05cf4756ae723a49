// Stand-in for the com.timmy.customlayout layout DSL (not served), under the obfuscated names the app calls.
package com.timmy.customlayout

import android.graphics.drawable.GradientDrawable

/** shape_rectangle */
fun L3(): Int = GradientDrawable.RECTANGLE
