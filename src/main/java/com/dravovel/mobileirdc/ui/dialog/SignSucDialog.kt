package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import com.dravovel.mobileirdc.R
import com.lxj.xpopup.b_2
import com.lxj.xpopup.core.CenterPopupView

class SignSucDialog(context: Context) : CenterPopupView(context){
    companion object {
        fun create(context: Context): SignSucDialog {
            // The cast relies on Q() returning the same SignSucDialog that was passed to t().
            return b_2.b_3(context).M(false)
                .N(false)
                .t(SignSucDialog(context))
                .Q() as SignSucDialog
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
