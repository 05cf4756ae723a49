/*
 * Shows a dialog that cannot be cancelled and has a transparent background. It reports the user's
 * button choice to the application-wide AppViewModel and then closes itself. initListener gives
 * the layout binding a ButtonClickListener, and handleClick turns the clicked view id into a
 * result code. The AppViewModel is looked up lazily on first use, so it needs the dialog attached
 * to an activity.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.view.View
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.DialogGameSpeedMeasurementAbnormalBinding
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.viewmodel.OperationSettingsViewModel
import java.util.Objects

/**
 * 游戏测速异常弹窗：提示用户当前测速异常，由用户选择取消或确认
 */
class GameSpeedMeasurementAbnormalDialog :
    BaseVmDialog<OperationSettingsViewModel, DialogGameSpeedMeasurementAbnormalBinding>() {
    /**
     * 获取 [AppViewModel] 对象，用于 Activity/Fragment 同步 UI 相关的数据
     */
    val appViewModel: AppViewModel by lazy {
        // The safe cast yields null for an application that is not a BaseApp, so requireNonNull
        // then throws with this message. requireActivity throws if the dialog is detached.
        val app = Objects.requireNonNull<BaseApp>((requireActivity().application as? BaseApp), "你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
        // The provider belongs to the application, not this dialog, so the same AppViewModel
        // outlives the dialog that writes to it.
        app.getAppViewModelProvider().get(AppViewModel::class.java)
    }

    override fun initListener() {
        getBinding().setClick(ButtonClickListener())
    }

    override fun getBackgroundColorRes(): Int {
        return R.color.transparent
    }

    override fun isCancelable(): Boolean {
        // Returning false leaves the two button branches as the only places in this class that
        // call dismiss.
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_game_speed_measurement_abnormal
    }

    inner class ButtonClickListener {
        /**
         * A click from any other view id matches no branch, so no result is set and the dialog
         * stays open.
         */
        fun handleClick(v: View) {
            // 取消传 2，确认传 1
            when (v.id) {
                R.id.speed_cancel -> {
                    // The result is set before dismiss, so it is already stored while the dialog
                    // is closing.
                    appViewModel.setSpeedAbnormalDialogResult(2)
                    dismiss()
                }
                R.id.speed_confirm -> {
                    appViewModel.setSpeedAbnormalDialogResult(1)
                    dismiss()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
