package com.dravovel.mobileirdc.ui.fragment.main.home

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class PopupDismissListener : SimpleCallback() {
    /**
     * A null popupView is skipped, so dismiss() runs only on a real view.
     */
    override fun onDismiss(popupView: BasePopupView?) {
        popupView?.dismiss()
    }
}
