/*
 * Builds and shows an AlertDialog with the VIP title, message and two buttons. Each button passes
 * the given dialogId to the callback, so one callback can tell several dialogs apart. A lifecycle
 * observer dismisses the dialog when its owner is destroyed.
 */
package com.dravovel.mobileirdc.ui.dialog.common

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.event.AppViewModel

/**
 * A two-button notice (the VIP-privilege popup): confirm or close, reported to the callback. It
 * closes by itself when the page that showed it goes away.
 */
object CommonDialog {

    interface DialogCallback {
        fun onConfirm(dialogId: Int)
        fun onCancel(dialogId: Int)
    }

    fun show(
        context: Context,
        dialogId: Int,
        shareViewModel: AppViewModel,
        viewLifecycleOwner: LifecycleOwner,
        callback: DialogCallback,
    ): AlertDialog {
        // Not cancelable: back presses and outside taps do nothing. The only ways out are the two
        // buttons, which also close the dialog, or the owner's destruction.
        val dialog = AlertDialog.Builder(context)
            .setTitle(R.string.vip_dialog_title)
            .setMessage(R.string.vip_dialog_message)
            .setPositiveButton(R.string.vip_dialog_confirm) { _, _ -> callback.onConfirm(dialogId) }
            .setNegativeButton(R.string.vip_dialog_cancel) { _, _ -> callback.onCancel(dialogId) }
            .setCancelable(false)
            .show()
        // The observer stays registered on the owner's lifecycle and fires once, at its destroy.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                dialog.dismiss()
            }
        })
        return dialog
    }
}
