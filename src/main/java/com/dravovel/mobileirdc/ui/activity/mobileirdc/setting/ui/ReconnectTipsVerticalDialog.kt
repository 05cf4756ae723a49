/*
 * Shows a reconnect tip and an error number taken from its argument Bundle, and logs that the
 * prompt appeared together with the current WebSocket state. Callers build it through newInstance,
 * which fills the Bundle and attaches the confirm listener as a plain field. Cancel only
 * dismisses. Reconnect calls the listener first; for RECONNECT_TIPS_TYPE it also flags the app as
 * reconnecting and sends a second log through an application-level LogViewModel, then dismisses.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui

import android.app.Application
import android.os.Bundle
import android.view.View
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.databinding.DialogReconnectTipsVerticalBinding
import com.dravovel.mobileirdc.event.LogViewModel
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import com.dravovel.mobileirdc.ui.activity.mobileirdc.MobileirdcActivity
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog
import java.util.Objects

class ReconnectTipsVerticalDialog : BaseVmDialog<LogViewModel, DialogReconnectTipsVerticalBinding>() {
    private var type = 0

    private var onConfirmListener: ConfirmListener? = null

    override fun initData() {
        // getInt already yields 0 for a missing key, and the elvis covers a null Bundle, so type
        // falls back to 0 either way.
        type = arguments?.getInt("type") ?: 0
        val tips = arguments?.getString("tips") ?: ""
        val errorCode = arguments?.getInt("errorCode") ?: 0
        mDatabind.tips.text = tips
        mDatabind.errorCode.text = "错误序号：$errorCode"

        // The state is read while the dialog is being set up, so the log records the connection as
        // it was when the tip appeared, not when a button is pressed.
        val webSocketState: Int = MobileirdcWebSocketManage.instance.getWebSocketState()
        mViewModel.sendReconnectLog(
            type, errorCode, webSocketState
        )
    }

    override fun bindViews() {
        mDatabind.setClick(ButtonClickListener())
    }

    private fun setConfirmListener(onConfirmListener: ConfirmListener?) {
        this.onConfirmListener = onConfirmListener
    }

    fun setType(type: Int) {
        this.type = type
    }

    fun getType(): Int {
        return type
    }

    override fun getBackgroundColorRes(): Int {
        return R.color.color_cc000000
    }

    override fun isFullscreen(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_reconnect_tips_vertical
    }

    interface ConfirmListener {
        fun onConfirm()
    }

    inner class ButtonClickListener {
        fun onClick(v: View) {
            when (v.id) {
                R.id.cancel -> {
                    dismiss()
                }

                R.id.reconnect -> {
                    onConfirmListener?.onConfirm()
                    // getType reads the value loaded in initData, unless setType changed it
                    // afterwards.
                    if (getType() == MobileirdcActivity.RECONNECT_TIPS_TYPE) {
                        App.setReconnecting(true)
                        logViewModel.sendReconnectGameOrComputerLog()
                    }
                    dismiss()
                }
            }
        }
    }

    /**
     * Built lazily on the first reconnect tap and fetched from the application-wide provider. It
     * throws if the fragment is detached or the Application is not a BaseApp.
     */
    val logViewModel: LogViewModel by lazy {
        val mApplication: Application = requireActivity().application
        val mBaseApp = Objects.requireNonNull<BaseApp>(
            if (mApplication is BaseApp) {
                mApplication
            } else {
                null
            }, "你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法"
        )
        mBaseApp.getAppViewModelProvider().get(LogViewModel::class.java)
    }

    companion object {
        const val TAG = "ReconnectTipsVerticalDialog"
        /**
         * Type, tips and errorCode survive in the Bundle, while the listener is only kept in a
         * field of this instance.
         */
        fun newInstance(
            type: Int, tips: String, errorCode: Int, onConfirmListener: ConfirmListener,
        ): ReconnectTipsVerticalDialog {
            val fragment = ReconnectTipsVerticalDialog()
            val arguments = Bundle()
            arguments.putInt("type", type)
            arguments.putString("tips", tips)
            arguments.putInt("errorCode", errorCode)
            fragment.arguments = arguments
            fragment.setConfirmListener(onConfirmListener)
            return fragment
        }
    }
}
