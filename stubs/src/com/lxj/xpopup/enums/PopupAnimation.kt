// Stand-in for XPopup's PopupAnimation (com.lxj.xpopup, not served).
package com.lxj.xpopup.enums

enum class PopupAnimation { NoAnimation, TranslateFromBottom }
