package com.dravovel.mobileirdc.ui.view.jview

import android.content.Context
import android.view.View
import android.view.ViewGroup

/** A guide line of the gamepad editor that dragged keys snap to: orientation 1 vertical, 2 horizontal. */
class SupportLineView(context: Context, private val orientation: Int) : View(context) {
    fun getOrientation() = orientation

    val leftMargin get() = (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0

    val topMargin get() = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
}
