/*
 * Shows the anti-addiction notice as a non-full-screen dialog on a transparent background. Tapping
 * the confirm button dismisses it, and each dismissal reaching onDismiss then runs the onClosed
 * callback.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.DialogInterface
import android.view.View
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.DialogAntiAddictionBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog
import com.dravovel.mobileirdc.ui.activity.wallet.viewmodel.MyWalletViewModel

/**
 * 防沉迷弹窗
 */
class AntiAddictionDialog : BaseVmDialog<MyWalletViewModel, DialogAntiAddictionBinding>() {

    /** Runs once the notice is closed: the session it was shown before starts then. */
    var onClosed: (() -> Unit)? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The callback runs after the base dismissal handling and on any path that reaches
        // onDismiss, not only the confirm tap.
        onClosed?.invoke()
    }

    override fun shouldUseFullScreen(): Boolean {
        return false
    }

    override fun initListeners() {
        // The layout's click variable receives this listener, so its onClick decides which taps
        // act.
        mBinding?.click = ConfirmClickListener()
    }

    override fun getBackgroundColorRes(): Int {
        return R.color.transparent
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_anti_addiction
    }

    inner class ConfirmClickListener {
        fun onClick(view: View) {
            // Taps from any other view using this listener are ignored.
            if (view.id == R.id.anti_addiction_confirm) {
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
