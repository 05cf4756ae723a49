/*
 * XPopup callback that, when a popup reports it was dismissed, calls dismiss() on that view unless
 * it is null.
 */
package com.dravovel.mobileirdc.ui.activity.memberprivilege

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class MemberPrivilegeDismissListener : SimpleCallback() {
    override fun onDismiss(popupView: BasePopupView?) {
        popupView?.dismiss()
    }
}
