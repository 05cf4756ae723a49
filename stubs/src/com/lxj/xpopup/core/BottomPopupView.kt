// Stand-in for XPopup's BottomPopupView (com.lxj.xpopup, not served): a sheet along the bottom of the window.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout

open class BottomPopupView(context: Context) : BasePopupView(context) {
    protected val bottomPopupContainer = FrameLayout(context).apply { isClickable = true }

    protected open fun getImplLayoutId(): Int = 0

    override fun initPopupContent() {
        addView(bottomPopupContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        if (getImplLayoutId() != 0) LayoutInflater.from(context).inflate(getImplLayoutId(), bottomPopupContainer, true)
    }
}
