package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.view.View
import com.dravovel.mobileirdc.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView

class TeenagersDialog(context: Context, val listener: Listener) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_teenagers
    }


    override fun onCreate() {
        super.onCreate()
        // Dismiss calls only dismiss(); the listener is never told.
        findViewById<View>(R.id.button_dismiss).setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.button_close_teenagers).setOnClickListener {
            // Only this button reaches the listener, and dismiss() runs before onClose().
            dismiss()
            listener.onClose()
        }
    }

    interface Listener{
        fun onClose()
    }

    companion object {
        fun show(context: Context, listener: Listener) {
            XPopup.Builder(context).asCustom(TeenagersDialog(context, listener)).show()
        }
    }

}
