// Stand-in for XPopup's FullScreenPopupView (com.lxj.xpopup, not served): its content fills the window.
package com.lxj.xpopup.impl

import android.content.Context
import android.view.LayoutInflater
import com.lxj.xpopup.core.BasePopupView

open class FullScreenPopupView(context: Context) : BasePopupView(context) {
    protected open fun getImplLayoutId(): Int = 0

    override fun initPopupContent() {
        if (getImplLayoutId() != 0) LayoutInflater.from(context).inflate(getImplLayoutId(), this, true)
    }
}
