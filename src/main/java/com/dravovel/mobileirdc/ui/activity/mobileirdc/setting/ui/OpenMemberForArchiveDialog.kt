package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui

import com.dravovel.mobileirdc.ui.dialog.common.PayDialogCallback

/** The prompt to open a membership for cloud saves; its host hears its actions. */
class OpenMemberForArchiveDialog {
    interface Callback : PayDialogCallback {
        /** An action on the prompt (its code). */
        fun onDialogAction(code: Int)

        fun onDialogConfirm()
    }
}
