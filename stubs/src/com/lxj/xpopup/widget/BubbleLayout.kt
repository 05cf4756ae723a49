// Stand-in for XPopup's BubbleLayout (com.lxj.xpopup, not served): a frame with the bubble's shadow, border and arrow
// settings the callers set; it draws a plain frame.
package com.lxj.xpopup.widget

import android.content.Context
import android.widget.FrameLayout

class BubbleLayout(context: Context) : FrameLayout(context) {
    var shadowColor = 0
    var bubbleBorderColor = 0
    var shadowY = 0
    var shadowRadius = 0
    /** The arrow's width in px. */
    var lookWidth = (10 * context.resources.displayMetrics.density).toInt()
}
