package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.ui.dialog.common.PayDialogCallback
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

/** The prompt to open a membership for cloud saves; its host hears its actions: 开通会员 confirms, 取消 is action [ACTION_CANCEL]. */
@SuppressLint("ViewConstructor")
class OpenMemberForArchiveDialog(context: Context, private val callback: Callback) : CenterPopupView(context) {
    interface Callback : PayDialogCallback {
        /** An action on the prompt (its code). */
        fun onDialogAction(code: Int)

        fun onDialogConfirm()
    }

    override fun getImplLayoutId() = R.layout.dialog_open_member_for_archive

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.confirm).setOnClickListener {
            dismiss()
            callback.onDialogConfirm()
        }
        findViewById<View>(R.id.cancel).setOnClickListener {
            dismiss()
            callback.onDialogAction(ACTION_CANCEL)
        }
    }

    companion object {
        const val ACTION_CANCEL = 7

        fun show(context: Context, callback: Callback) = XPopup.Builder(context).asCustom(OpenMemberForArchiveDialog(context, callback)).show()
    }
}
