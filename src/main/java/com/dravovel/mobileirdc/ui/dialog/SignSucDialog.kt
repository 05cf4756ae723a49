package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import com.dravovel.mobileirdc.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

class SignSucDialog(context: Context) : CenterPopupView(context){
    companion object {
        fun create(context: Context): SignSucDialog {
            // The cast relies on show() returning the same SignSucDialog that was passed to asCustom().
            return XPopup.Builder(context).dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(SignSucDialog(context))
                .show() as SignSucDialog
        }
    }

    override fun getImplLayoutId(): Int = R.layout.toast_layout


    override fun G() {
        super.G()
        // v() runs 1500 ms after G() without any user action.
        k_2.postDelayed({
            v() //设定一个定时消失
        }, 1500)
    }

    override fun L() {

        super.L()
    }

    override fun N() {
        super.N()
    }
}
