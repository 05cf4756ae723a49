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


    override fun G() {
        super.G()
        // Dismiss calls only v(); the listener is never told.
        findViewById<View>(R.id.button_dismiss).setOnClickListener {
            v()
        }
        findViewById<View>(R.id.button_close_teenagers).setOnClickListener {
            // Only this button reaches the listener, and v() runs before onClose().
            v()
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
