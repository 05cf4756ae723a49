// Stand-in for XPopup's SimpleCallback (com.lxj.xpopup.interfaces, not served): onDismiss(popupView) runs when the popup is dismissed.
package com.lxj.xpopup.interfaces

import com.lxj.xpopup.core.BasePopupView

open class SimpleCallback {
    open fun onDismiss(popupView: BasePopupView?) {}
}
