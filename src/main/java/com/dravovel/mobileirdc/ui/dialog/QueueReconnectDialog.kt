/*
 * Shows a centered XPopup dialog, with no animation, that has a reconnect button and a cancel
 * button. When its content is created, it first closes the floating view through FloatViewUtils.
 * Reconnect closes the dialog and then calls the optional listener. Cancel only closes the dialog.
 * Because the dialog is built with isDestroyOnDismiss(true), each display needs a new show call.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.cardview.widget.CardView
import com.dravovel.mobileirdc.app.utils.FloatViewUtils
import com.dravovel.tiantian.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation

@SuppressLint("ViewConstructor")
class QueueReconnectDialog(
    context: Context,
    private val queueReconnectDialogListener: QueueReconnectListener? = null
) :
    CenterPopupView(context) {

    companion object {
        fun show(
            context: Context,
            queueReconnectDialogListener: QueueReconnectListener? = null
        ): QueueReconnectDialog {
            // The cast is needed because asCustom returns the base popup type. apply calls show on
            // that same instance before it is returned.
            return (XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .isDestroyOnDismiss(true)
                .asCustom(QueueReconnectDialog(context, queueReconnectDialogListener)) as QueueReconnectDialog)
                .apply { show() }
        }
    }

    override fun onCreate() {
        super.onCreate()
        FloatViewUtils.dismissFloatView()
        findViewById<CardView>(R.id.btn_reconnect).setOnClickListener {
            // Dismissal starts before the callback. With a null listener, this button acts just
            // like cancel.
            dismiss()
            queueReconnectDialogListener?.onReconnect()
        }

        findViewById<CardView>(R.id.btn_cancel_connect).setOnClickListener {
            dismiss()
        }


    }

    override fun getImplLayoutId(): Int {
        // The layout comes from the com.dravovel.mobileirdc resources, while view ids use the
        // imported R.
        return com.dravovel.mobileirdc.R.layout.dialog_queue_reconnect
    }

    interface QueueReconnectListener {
        fun onReconnect()
    }
}
