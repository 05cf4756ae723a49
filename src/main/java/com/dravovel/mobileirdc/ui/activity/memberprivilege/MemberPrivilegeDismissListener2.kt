package com.dravovel.mobileirdc.ui.activity.memberprivilege

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.d.i

class MemberPrivilegeDismissListener2 : i() {
    override fun h(popupView: BasePopupView?) {
        // popupView may be null; the safe call then does nothing.
        popupView?.dismiss()
    }
}
