// Stand-in for XPopup (com.lxj.xpopup, not served): the builder the app calls.
package com.lxj.xpopup

import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import android.view.View
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.impl.AttachListPopupView

class XPopup {

    /** Takes a fragment's context too, which may be null in Kotlin's eyes; a popup needs one. */
    class Builder(context: Context?) {
        private val context: Context = context!!
        private var dismissOnTouchOutside = true

        /** The stand-in shows every popup at once. */
        fun popupAnimation(animation: PopupAnimation) = this

        /** The stand-in always drops a dismissed popup. */
        fun isDestroyOnDismiss(destroy: Boolean) = this

        /** A Boolean option whose name the call doesn't show; the stand-in keeps its default. */
        fun R(value: Boolean) = this

        fun dismissOnTouchOutside(dismiss: Boolean) = apply { dismissOnTouchOutside = dismiss }

        /** Boolean options whose names the calls don't show (O, e0, Y); the stand-in keeps their defaults. */
        fun O(value: Boolean) = this
        fun e0(value: Boolean) = this
        fun Y(value: Boolean) = this

        /** The stand-in has no back handling, so a popup leaves only through its own buttons. */
        fun dismissOnBackPressed(dismiss: Boolean) = this

        /** Boolean options whose names the calls don't show (T, V, S, Q, X, H); the stand-in keeps their defaults. */
        fun T(value: Boolean) = this
        fun V(value: Boolean) = this
        fun S(value: Boolean) = this
        fun Q(value: Boolean) = this
        fun X(value: Boolean) = this
        fun H(value: Boolean) = this

        private var callback: com.lxj.xpopup.interfaces.SimpleCallback? = null
        private var offsetY = 0

        /** Its onDismiss() runs when the popup is dismissed. */
        fun setPopupCallback(callback: com.lxj.xpopup.interfaces.SimpleCallback) = apply { this.callback = callback }

        /** The offset down of a positioned popup. */
        fun offsetY(offset: Int) = apply { offsetY = offset }

        fun asCustom(popup: BasePopupView?): BasePopupView = popup!!.also {
            it.dismissOnTouchOutside = dismissOnTouchOutside
            it.popupCallback = callback
            (it as? com.lxj.xpopup.core.PositionPopupView)?.offsetY = offsetY
        }

        /** The stand-in shows attached popups in the window's middle, not beside the view. */
        fun popupPosition(position: PopupPosition) = this
        fun atView(view: View) = this

        /** A list of the texts (with icons, a layout and an item layout) to pick one from. */
        fun asAttachList(items: Array<String>, icons: IntArray, listener: AttachListPopupView.OnSelectListener, layoutId: Int, itemLayoutId: Int): BasePopupView =
            asCustom(AttachListPopupView(context, items, listener, itemLayoutId))
    }
}
