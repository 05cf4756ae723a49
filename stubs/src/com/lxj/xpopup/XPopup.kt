// Stand-in for XPopup (com.lxj.xpopup, not served): the builder the app calls, under the obfuscated names it uses.
package com.lxj.xpopup

import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import android.view.View
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.impl.AttachListPopupView

class XPopup {

    class Builder(private val context: Context) {
        private var dismissOnTouchOutside = true

        /** popupAnimation: the stand-in shows every popup at once. */
        fun n0(animation: PopupAnimation) = this

        /** isDestroyOnDismiss: the stand-in always drops a dismissed popup. */
        fun f0(destroy: Boolean) = this

        /** A Boolean option whose identity the minified name hides; the stand-in keeps its default. */
        fun R(value: Boolean) = this

        /** dismissOnTouchOutside */
        fun N(dismiss: Boolean) = apply { dismissOnTouchOutside = dismiss }

        /** Boolean options whose identities the minified names hide (O, e0, Y); the stand-in keeps their defaults. */
        fun O(value: Boolean) = this
        fun e0(value: Boolean) = this
        fun Y(value: Boolean) = this

        /** dismissOnBackPressed: the stand-in has no back handling, so a popup leaves only through its own buttons. */
        fun M(dismiss: Boolean) = this

        /** Boolean options whose identities the minified names hide (T, V, S, Q, X, H); the stand-in keeps their defaults. */
        fun T(value: Boolean) = this
        fun V(value: Boolean) = this
        fun S(value: Boolean) = this
        fun Q(value: Boolean) = this
        fun X(value: Boolean) = this
        fun H(value: Boolean) = this

        fun isDestroyOnDismiss(destroy: Boolean) = f0(destroy)

        fun dismissOnTouchOutside(dismiss: Boolean) = N(dismiss)

        private var callback: com.lxj.xpopup.d.i? = null
        private var offsetY = 0

        /** setPopupCallback: its h() runs when the popup is dismissed */
        fun s0(callback: com.lxj.xpopup.d.i) = apply { this.callback = callback }

        /** offsetY of a positioned popup */
        fun m0(offset: Int) = apply { offsetY = offset }

        /** asCustom */
        fun t(popup: BasePopupView?): BasePopupView = popup!!.also {
            it.dismissOnTouchOutside = dismissOnTouchOutside
            it.popupCallback = callback
            (it as? com.lxj.xpopup.core.PositionPopupView)?.offsetY = offsetY
        }

        /** The same two calls under their unminified names. */
        fun popupAnimation(animation: PopupAnimation) = n0(animation)

        fun asCustom(popup: BasePopupView): BasePopupView = t(popup)

        /** popupPosition and atView: the stand-in shows attached popups in the window's middle, not beside the view. */
        fun p0(position: PopupPosition) = this
        fun F(view: View) = this
        fun popupPosition(position: PopupPosition) = p0(position)
        fun atView(view: View) = F(view)

        /** asAttachList(texts, icons, listener, layout, item layout): a list of the texts to pick one from. */
        fun d(items: Array<String>, icons: IntArray, listener: AttachListPopupView.OnSelectListener, layoutId: Int, itemLayoutId: Int): BasePopupView =
            t(AttachListPopupView(context, items, listener, itemLayoutId))
        fun asAttachList(items: Array<String>, icons: IntArray, listener: AttachListPopupView.OnSelectListener, layoutId: Int, itemLayoutId: Int) =
            d(items, icons, listener, layoutId, itemLayoutId)
    }
}

/** A minified name of XPopup: b.b(context) is its Builder (a fragment's context may be called for too). */
class b {
    companion object {
        fun b(context: Context?) = XPopup.Builder(context!!)
    }
}

/** A minified name of XPopup: b_2.b_3(context) is its Builder. */
class b_2 {
    companion object {
        fun b_3(context: Context) = XPopup.Builder(context)
    }
}
