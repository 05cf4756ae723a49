// Stand-in for XPopup's BasePopupView (com.lxj.xpopup, not served): a view laid over the activity's window,
// under the obfuscated member names the app uses (Q = show, G = onCreate, N = onShow, L = onDismiss, v = dismiss, k_2 = handler)
// and some unminified ones.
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

    /** The builder's callback; its h() runs after the popup is dismissed. */
    var popupCallback: com.lxj.xpopup.d.i? = null

    /** handler, on the main thread */
    protected val k_2 = Handler(Looper.getMainLooper())
    private var created = false

    /** Builds the popup's content; called once, before the popup is shown and G() runs. */
    protected abstract fun initPopupContent()

    /** onCreate; runs the unminified onCreate() unless overridden */
    protected open fun G() = onCreate()

    protected open fun onCreate() {}

    /** onDismiss */
    protected open fun L() {}

    /** onShow: the popup is on screen */
    protected open fun N() {}

    fun show(): BasePopupView = Q()

    /** show: adds the popup over the activity's window. */
    fun Q(): BasePopupView {
        if (parent != null) return this
        if (!created) {
            initPopupContent()
            setBackgroundColor(Color.parseColor("#80000000"))
            setOnClickListener { if (dismissOnTouchOutside) v() }
        }
        val window = activity(context).window.decorView as ViewGroup
        window.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        if (!created) {
            created = true
            G()
        }
        N()
        return this
    }

    /** The simple class names of the fragments this popup put into the activity; they go when it is dismissed. */
    open fun getInternalFragmentNames(): List<String>? = null

    /** dismiss */
    open fun v() = dismiss()

    /** dialog: the window holding the popup (the popup itself here); dismissing it dismisses the popup. */
    protected val n_2: BasePopupView get() = this

    open fun dismiss() {
        val parent = parent as? ViewGroup ?: return
        parent.removeView(this)
        val fragments = (context as? FragmentActivity)?.supportFragmentManager
        fragments?.fragments?.filter { getInternalFragmentNames()?.contains(it.javaClass.simpleName) == true }
            ?.forEach { fragments.beginTransaction().remove(it).commitNowAllowingStateLoss() }
        L()
        popupCallback?.h(this)
    }

    /** destroy: dismisses the popup for good. */
    fun t() = v()

    /** dismissWith: dismisses, then runs [after]. */
    fun x(after: Runnable) {
        v()
        after.run()
    }

    private fun activity(context: Context): Activity = when (context) {
        is Activity -> context
        is ContextWrapper -> activity(context.baseContext)
        else -> throw IllegalStateException("A popup needs an activity's context")
    }
}
