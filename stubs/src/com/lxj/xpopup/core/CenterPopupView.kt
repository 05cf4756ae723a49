// Stand-in for XPopup's CenterPopupView (com.lxj.xpopup, not served): a box in the middle of the window (K = onCreate).
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

open class CenterPopupView(context: Context) : BasePopupView(context) {
    /** centerPopupContainer */
    protected val v = FrameLayout(context).apply { isClickable = true }

    /** contentView, inflated from getImplLayoutId() */
    protected lateinit var y_2: View

    /** contentView under its other minified name; read once the content is made */
    protected val y: View get() = y_2!!

    /** contentView under its unminified name */
    protected val contentView: View get() = y_2

    /** onCreate, after the content is laid in; runs the unminified onCreate() unless overridden */
    protected open fun K() = onCreate()

    override fun G() = K()

    protected open fun getImplLayoutId(): Int = 0

    protected open fun getPopupWidth(): Int = 0

    protected open fun getPopupHeight(): Int = 0

    /** addInnerContent */
    protected open fun V() {
        if (getImplLayoutId() != 0) y_2 = LayoutInflater.from(context).inflate(getImplLayoutId(), v, false).also { v.addView(it) }
    }

    override fun initPopupContent() {
        val width = if (getPopupWidth() > 0) getPopupWidth() else LayoutParams.WRAP_CONTENT
        val height = if (getPopupHeight() > 0) getPopupHeight() else LayoutParams.WRAP_CONTENT
        addView(v, LayoutParams(width, height, Gravity.CENTER))
        V()
    }
}
