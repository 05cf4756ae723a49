package com.dravovel.mobileirdc.ui.fragment.main.home

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.d.i

class PopupDismissListener : i() {
    /**
     * A null popupView is skipped, so dismiss() runs only on a real view.
     */
    override fun h(popupView: BasePopupView?) {
        popupView?.dismiss()
    }
}
