/*
 * Prompts for a key name in a text field prefilled with des, and reports the choice through
 * ConfirmCallback before dismissing. An inner listener bound to the layout routes taps by view id.
 * Confirm passes the trimmed field text to onConfirm. The default-name button calls cancel
 * instead.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui

import android.view.View

import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.DialogEditKeyNameTipsBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog
import com.dravovel.mobileirdc.ui.activity.wallet.viewmodel.MyWalletViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class EditKeyNameTipsDialog(
    private val des: String,
    private val onConfirmListener: ConfirmCallback
) : BaseVmDialog<MyWalletViewModel, DialogEditKeyNameTipsBinding>() {

    /**
     * 按键名称确认回调
     */
    interface ConfirmCallback {
        /**
         * 确认输入的按键名称
         */
        fun onConfirm(inputKeyName: String)

        /**
         * 使用默认名称
         */
        fun cancel()

    }

    /**
     * 点击监听器。
     */
    inner class EditKeyNameClickListener {

        @SensorsDataInstrumented
        fun onClick(v: View) {
            when (v.id) {
                R.id.confirm -> {
                    // Surrounding whitespace is removed, so "  Jump " arrives as "Jump"; an empty
                    // field gives an empty string.
                    onConfirmListener.onConfirm(mDatabind.inputKeyName.text?.trim().toString())

                    dismiss()
                }
                R.id.default_name -> {
                    onConfirmListener.cancel()
                    dismiss()
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    override fun initView() {
        mDatabind.setClick(EditKeyNameClickListener())
        // Prefilling means confirming without edits returns des, trimmed.
        mDatabind.inputKeyName.setText("$des")
    }

    override fun getDimColor(): Int {
        return R.color.color_cc000000
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_edit_key_name_tips
    }
}
