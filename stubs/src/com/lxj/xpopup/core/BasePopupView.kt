// Stand-in for XPopup's BasePopupView (com.lxj.xpopup, not served): a view laid over the activity's window.
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity

abstract class BasePopupView(context: Context) : FrameLayout(context) {
    var dismissOnTouchOutside = true

    /** The builder's callback; its onDismiss() runs after the popup is dismissed. */
    var popupCallback: com.lxj.xpopup.interfaces.SimpleCallback? = null

    /** On the main thread. */
    @JvmField
    protected val handler = Handler(Looper.getMainLooper())
    private var created = false

    /** Builds the popup's content; called once, before the popup is shown and onCreate() runs. */
    protected abstract fun initPopupContent()

    protected open fun onCreate() {}

    protected open fun onDismiss() {}

    /** The popup is on screen. */
    protected open fun onShow() {}

    /** Adds the popup over the activity's window. */
    fun show(): BasePopupView {
        if (parent != null) return this
        if (!created) {
            initPopupContent()
            setBackgroundColor(Color.parseColor("#80000000"))
            setOnClickListener { if (dismissOnTouchOutside) dismiss() }
        }
        val window = activity(context).window.decorView as ViewGroup
        window.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        if (!created) {
            created = true
            onCreate()
        }
        onShow()
        return this
    }

    /** The simple class names of the fragments this popup put into the activity; they go when it is dismissed. */
    open fun getInternalFragmentNames(): List<String>? = null

    /** The window holding the popup (the popup itself here); dismissing it dismisses the popup. */
    protected val dialog: BasePopupView get() = this

    open fun dismiss() {
        val parent = parent as? ViewGroup ?: return
        parent.removeView(this)
        val fragments = (context as? FragmentActivity)?.supportFragmentManager
        fragments?.fragments?.filter { getInternalFragmentNames()?.contains(it.javaClass.simpleName) == true }
            ?.forEach { fragments.beginTransaction().remove(it).commitNowAllowingStateLoss() }
        onDismiss()
        popupCallback?.onDismiss(this)
    }

    /** Dismisses the popup for good. */
    fun destroy() = dismiss()

    /** Dismisses, then runs [after]. */
    fun dismissWith(after: Runnable) {
        dismiss()
        after.run()
    }

    private fun activity(context: Context): Activity = when (context) {
        is Activity -> context
        is ContextWrapper -> activity(context.baseContext)
        else -> throw IllegalStateException("A popup needs an activity's context")
    }
}
