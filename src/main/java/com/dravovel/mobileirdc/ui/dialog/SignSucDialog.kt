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


    override fun onCreate() {
        super.onCreate()
        // dismiss() runs 1500 ms after onCreate() without any user action.
        handler.postDelayed({
            dismiss() //设定一个定时消失
        }, 1500)
    }

    override fun onDismiss() {

        super.onDismiss()
    }

    override fun onShow() {
        super.onShow()
    }
}
