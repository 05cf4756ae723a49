/*
 * Shows a centered two-button dialog whose buttons close it and then run the caller's cancel or
 * confirm lambda. onCreate binds the layout, sets fonts and button colors, and attaches both click
 * handlers. The companion builder shows it without animation and ignores outside taps and back
 * presses, so one of the two buttons is the only way out.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.graphics.Typeface
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.DialogNetworkAbnormalBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation

class NetworkAbnormalDialog(context: Context, val cancel: () -> Unit, val confirm: () -> Unit) :
    CenterPopupView(context) {
    private lateinit var binding: DialogNetworkAbnormalBinding

    override fun onCreate() {
        super.onCreate()
        // Binds to the popup's content view, which is inflated from the layout that
        // getImplLayoutId returns.
        binding = DialogNetworkAbnormalBinding.bind(contentView)
        binding.dialogTitle.typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
        binding.dialogMessage.typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)
        binding.speedCancel.typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
        binding.speedCancel.setTextColor(resources.getColor(R.color.color_35))
        binding.speedConfirm.typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
        binding.speedConfirm.setTextColor(resources.getColor(R.color.color_35))
        binding.speedCancel.setOnClickListener {
            // dismissWith runs the lambda after the popup has finished dismissing, so the callback
            // sees the dialog already gone.
            dismissWith {
                cancel()
            }
        }
        binding.speedConfirm.setOnClickListener {
            dismissWith {
                confirm()
            }
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_network_abnormal
    }

    companion object {
        fun create(
            context: Context,
            cancel: () -> Unit,
            confirm: () -> Unit
        ): NetworkAbnormalDialog {
            // Returns the shown popup cast back to this type, which holds because asCustom was
            // given a new instance of this class.
            return XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnTouchOutside(false).dismissOnBackPressed(false).R(false)
                .asCustom(NetworkAbnormalDialog(context, cancel, confirm))
                .show() as NetworkAbnormalDialog
        }
    }
}
