// Stand-in for XPopup's PositionPopupView (com.lxj.xpopup, not served): a box at the top of the window, moved down by the builder's offset.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater

open class PositionPopupView(context: Context) : BasePopupView(context) {
    /** offsetY, set by the builder */
    var offsetY = 0

    protected open fun getImplLayoutId(): Int = 0

    protected open fun getPopupWidth(): Int = 0

    override fun initPopupContent() {
        if (getImplLayoutId() == 0) return
        val content = LayoutInflater.from(context).inflate(getImplLayoutId(), this, false)
        val width = if (getPopupWidth() > 0) getPopupWidth() else LayoutParams.WRAP_CONTENT
        addView(content, LayoutParams(width, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL or Gravity.TOP).also { it.topMargin = offsetY })
    }
}
