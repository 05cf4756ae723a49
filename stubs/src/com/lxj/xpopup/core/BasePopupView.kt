// Stand-in for XPopup's BasePopupView (com.lxj.xpopup, not served): a view laid over the activity's window,
// under the obfuscated member names the app uses (Q = show, G = onCreate, L = onDismiss, v = dismiss).
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout

abstract class BasePopupView(context: Context) : FrameLayout(context) {
    var dismissOnTouchOutside = true
    private var created = false

    /** Builds the popup's content; called once, before G(). */
    protected abstract fun initPopupContent()

    /** onCreate */
    protected open fun G() = onCreate()

    protected open fun onCreate() {}

    /** onDismiss */
    protected open fun L() {}

    /** show: adds the popup over the activity's window. */
    fun Q(): BasePopupView {
        if (parent != null) return this
        if (!created) {
            initPopupContent()
            setBackgroundColor(Color.parseColor("#80000000"))
            setOnClickListener { if (dismissOnTouchOutside) v() }
            created = true
            G()
        }
        val window = activity(context).window.decorView as ViewGroup
        window.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        return this
    }

    fun show() = Q()

    /** dismiss */
    open fun v() = dismiss()

    open fun dismiss() {
        val parent = parent as? ViewGroup ?: return
        parent.removeView(this)
        L()
    }

    private fun activity(context: Context): Activity = when (context) {
        is Activity -> context
        is ContextWrapper -> activity(context.baseContext)
        else -> throw IllegalStateException("A popup needs an activity's context")
    }
}
