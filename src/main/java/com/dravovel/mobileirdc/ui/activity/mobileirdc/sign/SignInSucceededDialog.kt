/*
 * Shows the rewards earned by signing in. The reward list goes to an adapter, and the sign-in
 * count is requested from SignViewModel. When signedLiveData delivers the count, it is stored in
 * total and a display log is sent. The "got it" button logs a click, then chooses its follow-up
 * event from total. total is shared by the animation choice, both logs and the click branch, and
 * is 0 until the first value arrives.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.sign

import android.view.Gravity
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.Observer
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.DialogSignInSucceededBinding
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.event.LogViewModel
import com.dravovel.mobileirdc.ext.bus.EventBus
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.adapter.SignInRewardFirstAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean.SignCountBean
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean.SingleSignRewardBean
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.binding.SignRewardCalculator
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.viewmodel.SignViewModel

class SignInSucceededDialog(private val singleSignReward: ObservableArrayList<SingleSignRewardBean>)
    : BaseVmDialog<SignViewModel, DialogSignInSucceededBinding>() {

    /**
     * Sign-in day count copied from signedLiveData; read at call time by every other member.
     */
    var total = 0

    /** 共享的 [AppViewModel] */
    val shareViewModel: AppViewModel by lazy {
        // Resolved lazily on first access, so the dialog must be attached to an activity. It
        // throws NullPointerException when the application is not a BaseApp.
        requireActivity().run {
            val app = ((application as? BaseApp)
                ?: throw (NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")))
            app.getAppViewModelProvider().get(AppViewModel::class.java)
        }
    }
    //上报数据
    val logViewModel: LogViewModel by lazy {
        requireActivity().run {
            val app = ((application as? BaseApp)
                ?: throw (NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")))
            app.getAppViewModelProvider().get(LogViewModel::class.java)
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_sign_in_succeeded
    override fun getBackgroundColor() = R.color.transparent
    override fun isTouchOutsideEnabled() = false // 签到弹窗不可点击外部关闭
    override fun getGravity() = Gravity.TOP

    /**
     * For example, total 1 (or the initial 0) uses ActionSheetDialogAnimation, while total 3 uses
     * 0.
     */
    override fun getAnimationRes(): Int {
        return if (total > 1) 0 else {
            R.style.ActionSheetDialogAnimation
        }
    }

    override fun observeData() {
        super.observeData()
        viewModel.signedLiveData.observe(this, object : Observer<SignCountBean?> {
            override fun onChanged(t: SignCountBean?) {
                // A null value posted to signedLiveData throws NullPointerException here.
                total = t!!.total
                // With two or more rewards, only the first two descriptions are joined with a
                // comma. With one reward, only the first is used, so the list must never be empty.
                if (singleSignReward.size > 1) {
                    logViewModel.sendSignSuccessPopShowLog("签到成功",
                        "${singleSignReward[0].rewardDes},${singleSignReward[1].rewardDes}",
                        "道具领取后将自动使用","第${total}天签到")
                } else {
                    logViewModel.sendSignSuccessPopShowLog("签到成功",singleSignReward[0].rewardDes,
                        "道具领取后将自动使用","第${total}天签到")
                }
            }
        })
    }

    override fun setupRewardList() {
        // 设置Adapter
        val adapter = SignInRewardFirstAdapter(requireContext(), singleSignReward)
        mDatabind.signInSucceededRewardListFirst.adapter = adapter

        // 从ViewModel获取签到天数
        viewModel.getSignCount()
    }

    override fun setupViews() {
        // The layout calls ClickHandler.onClick for both the got_it and sign_close views.
        mDatabind.click = ClickHandler()

        // 设置背景光效
        SignRewardCalculator.startRotation(mDatabind.signWhiteHalo)
    }

    inner class ClickHandler {
        fun onClick(view: View) {
            when (view.id) {
                R.id.got_it -> {
                    if (singleSignReward.size > 1) {
                        logViewModel.sendSignSuccessPopSignClickLog("明白了","${singleSignReward[0].rewardDes},${singleSignReward[1].rewardDes}",
                            "道具领取后将自动使用","第${total}天签到")
                    } else {
                        logViewModel.sendSignSuccessPopSignClickLog("明白了",singleSignReward[0].rewardDes,
                            "道具领取后将自动使用","第${total}天签到")
                    }
                    // When total is above 1 (for example day 2), the refresh flag is posted and
                    // the tomorrow-reward dialog opens. For day 1 or 0, sign_plus_event carries
                    // total instead.
                    if (total > 1){
                        // 发送签到成功刷新事件
                        EventBus.postFlag("sign_success_refresh_event")
                        // 明日奖励提示弹窗
                        val tomorrowRewardTipsDialog = TomorrowRewardTipsDialog()
                        // Shown on the activity's fragment manager, so it outlives this dialog's
                        // dismiss below.
                        tomorrowRewardTipsDialog.show(requireActivity().supportFragmentManager,"TomorrowRewardTipsDialog")
                    }else{
                        EventBus.postEvent("sign_plus_event",total)
                    }
                    // 关闭当前弹窗
                    dismiss()

                }
                // Closing sends no click log and opens no follow-up dialog; it only posts the
                // refresh flag.
                R.id.sign_close -> {
                    // 发送签到成功刷新事件
                    EventBus.postFlag("sign_success_refresh_event")
                    // 关闭当前弹窗
                    dismiss()
                }
            }
        }
    }

    /**
     * Only delegates to the base class.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
