// Stand-in for XPopup's BubbleAttachPopupView (com.lxj.xpopup, not served): the content of getImplLayoutId() in a
// bubble (BubbleLayout) near the top of the window.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import com.lxj.xpopup.widget.BubbleLayout

open class BubbleAttachPopupView(context: Context) : BasePopupView(context) {
    /** The bubble holding the content. */
    val popupContentView = BubbleLayout(context).apply { isClickable = true }

    protected open fun getImplLayoutId(): Int = 0

    fun setBubbleBgColor(color: Int) = apply { popupContentView.setBackgroundColor(color) }

    override fun initPopupContent() {
        addView(popupContentView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL or Gravity.TOP))
        if (getImplLayoutId() != 0) LayoutInflater.from(context).inflate(getImplLayoutId(), popupContentView, true)
    }
}
