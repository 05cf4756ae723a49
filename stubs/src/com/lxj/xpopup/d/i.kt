// Stand-in for XPopup's SimpleCallback (com.lxj.xpopup.interfaces, minified to d.i): h(popupView) runs when the popup is dismissed.
package com.lxj.xpopup.d

import com.lxj.xpopup.core.BasePopupView

open class i {
    /** onDismiss */
    open fun h(popupView: BasePopupView?) {}
}
