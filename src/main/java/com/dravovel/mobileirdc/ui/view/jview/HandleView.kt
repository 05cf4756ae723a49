package com.dravovel.mobileirdc.ui.view.jview

import android.content.Context
import android.widget.RelativeLayout

/** The virtual gamepad's overlay over the session screen; its keys sit in the container laid on it. */
class HandleView(context: Context) : RelativeLayout(context) {
    /** Takes the keys off the overlay. */
    fun release() = removeAllViews()
}
