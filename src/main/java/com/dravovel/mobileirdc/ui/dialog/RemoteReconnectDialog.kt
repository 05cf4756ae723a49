/*
 * Shows a centered XPopup dialog, with no animation, that touching outside cannot close. It offers
 * reconnect or cancel. Each step reports to the listener through onAction with the tag
 * "remote_reconnect_dialog" and a code: 0 when content is created, 1 on cancel and 2 on reconnect.
 * Reconnect also stores RESULT_RECONNECT in dismissResult, then dismisses and calls onReconnect.
 * Callers can read that result later through getCancelResult.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.dravovel.mobileirdc.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation

@SuppressLint("ViewConstructor")
class RemoteReconnectDialog(
    context: Context,
    private val remoteReconnectDialogListener: RemoteReconnectListener
) : CenterPopupView(context) {

    /**
     * Stays at -1 unless reconnect was pressed, so cancel or any other dismissal leaves -1.
     */
    private var dismissResult: Int = -1

    companion object {
        const val RESULT_RECONNECT = 1

        fun show(
            context: Context,
            remoteReconnectDialogListener: RemoteReconnectListener
        ): RemoteReconnectDialog {
            // Unlike the queue dialog, isDestroyOnDismiss is not set here.
            return XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnTouchOutside(false)
                .asCustom(
                    RemoteReconnectDialog(
                        context,
                        remoteReconnectDialogListener
                    )
                ).apply { show() } as RemoteReconnectDialog
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Code 0 fires on every creation, before either button can be pressed.
        remoteReconnectDialogListener.onAction("remote_reconnect_dialog", 0, hashMapOf())
        findViewById<CardView>(R.id.btn_cancel_connect).setOnClickListener {
            remoteReconnectDialogListener.onAction("remote_reconnect_dialog", 1, hashMapOf())
            dismiss()
        }

        findViewById<TextView>(R.id.iv_dialog_message).apply {
            typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
        }

        findViewById<CardView>(R.id.btn_reconnect).setOnClickListener {
            remoteReconnectDialogListener.onAction("remote_reconnect_dialog", 2, hashMapOf())
            // Set before dismiss, so any code that reads getCancelResult during dismissal already
            // sees 1.
            dismissResult = RESULT_RECONNECT
            dismiss()
            remoteReconnectDialogListener.onReconnect()
        }
    }

    fun getCancelResult(): Int {
        return dismissResult
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_remote_reconnect
    }

    interface RemoteReconnectListener {
        fun onAction(act: String, code: Int, jsonMap: HashMap<String, Any>)

        fun onReconnect()
    }
}
