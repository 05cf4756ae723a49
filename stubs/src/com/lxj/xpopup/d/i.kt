// Stand-in for XPopup's popup callback (com.lxj.xpopup, not served) under its minified name i: a base whose
// members the app's listeners override; h(popupView) is its on-dismiss hook, doing nothing unless overridden.
package com.lxj.xpopup.d

import com.lxj.xpopup.core.BasePopupView

open class i {
    open fun h(popupView: BasePopupView?) {}
}
