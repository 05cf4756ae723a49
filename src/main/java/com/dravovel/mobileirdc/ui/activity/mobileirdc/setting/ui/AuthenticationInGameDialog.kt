/*
 * Shows an in-game real-name verification prompt that tapping outside cannot close, and logs what
 * the user does with it. initView binds an inner listener to the layout and logs a show event.
 * Taps are routed by view id: the verify-now button opens the verification screen, logs 1 and
 * closes. The next-time button logs 0 and closes. The log view model is resolved lazily from the
 * application-wide provider, so the host Application must extend BaseApp.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui

import android.content.Intent
import android.view.View

import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.DialogAuthenticationInGameBinding
import com.dravovel.mobileirdc.event.LogViewModel
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import com.dravovel.mobileirdc.ui.activity.AuthenticationActivity
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog
import com.dravovel.mobileirdc.ui.activity.teenagers.TeenagersActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import java.util.Objects

/**
 * 游戏内弹出的实名认证弹窗
 */
class AuthenticationInGameDialog : BaseVmDialog<LogViewModel, DialogAuthenticationInGameBinding>() {

    /**
     * 点击监听器。
     */
    inner class AuthenticationClickListener {
        @SensorsDataInstrumented
        fun onClick(v: View) {
            // The anti-addiction link does not dismiss, so the dialog stays open behind the
            // launched screen; ids not listed fall through to tracking only.
            when (v.id) {
                R.id.about_teenagers_anti_addiction -> {
                    TeenagersActivity.LAUNCHER.startActivity(requireContext())
                }
                R.id.certified_now -> {
                    val intent = Intent(requireContext(), AuthenticationActivity::class.java)
                    // The event is logged before dismiss, while the dialog is still attached.
                    requireActivity().startActivity(intent)
                    logViewModel.sendAuthenticationInGameLog("authentication_in_game", 1)
                    dismiss()
                }
                R.id.next_time -> {
                    logViewModel.sendAuthenticationInGameLog("authentication_in_game", 0)
                    dismiss()
                }
            }
            // This runs after every branch, including taps whose id matches none of the cases.
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    override fun initView() {
        mDatabind.setClick(AuthenticationClickListener())


        // 埋点展示弹窗
        logViewModel.sendAuthenticationInGameLog("authentication_in_game_show", 0)
    }

    override fun getDimColor(): Int {
        return R.color.color_cc000000
    }

    override fun isCancelableOutside(): Boolean {
        return false;
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_authentication_in_game
    }

    /**
     * First accessed from initView, so the fragment must already be attached to an activity. If
     * the application is not a BaseApp, requireNonNull throws a NullPointerException carrying the
     * message below.
     */
    val logViewModel: LogViewModel by lazy {
        val app = requireActivity().application as? BaseApp
        Objects.requireNonNull(
            app,
            "你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法"
        )
        app!!.getAppViewModelProvider().get(LogViewModel::class.java)
    }


}
