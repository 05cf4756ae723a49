// Stand-in for XPopup's CenterPopupView (com.lxj.xpopup, not served): a box in the middle of the window.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

open class CenterPopupView(context: Context) : BasePopupView(context) {
    protected val centerPopupContainer = FrameLayout(context).apply { isClickable = true }

    /** Inflated from getImplLayoutId(); read once the content is made. */
    protected lateinit var contentView: View

    protected open fun getImplLayoutId(): Int = 0

    protected open fun getPopupWidth(): Int = 0

    protected open fun getPopupHeight(): Int = 0

    protected open fun addInnerContent() {
        if (getImplLayoutId() != 0) contentView = LayoutInflater.from(context).inflate(getImplLayoutId(), centerPopupContainer, false).also { centerPopupContainer.addView(it) }
    }

    override fun initPopupContent() {
        val width = if (getPopupWidth() > 0) getPopupWidth() else LayoutParams.WRAP_CONTENT
        val height = if (getPopupHeight() > 0) getPopupHeight() else LayoutParams.WRAP_CONTENT
        addView(centerPopupContainer, LayoutParams(width, height, Gravity.CENTER))
        addInnerContent()
    }
}
