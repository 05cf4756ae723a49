/*
 * Shows a top-aligned dialog that previews the next sign-in reward, drawing a three-step progress
 * bar, a remaining-days subtitle and a reward list from the sign count that SignViewModel reports.
 * initData restores the saved switch state and requests the count. Each emission of signedLiveData
 * rebuilds the list, progress bar and subtitle, sends a show log and installs a new switch
 * listener. Turning the switch on checks notification permission; without it the switch is reset,
 * a permission dialog opens, and isShowCheck makes onResume re-check and store the result under
 * "sign_notice_switch". The close button logs the rewards, posts "do_next_ad_event" and dismisses.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.sign

import android.annotation.TargetApi
import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.text.Html
import android.view.Gravity
import android.view.View

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.Observer

import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.DialogTomorrowRewardTipsBinding
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.event.LogViewModel
import com.dravovel.mobileirdc.ext.bus.EventBus as AppEventBus
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.adapter.TomorrowRewardAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean.SignCountBean
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean.SingleSignRewardBean
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.binding.SignRewardCalculator
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.viewmodel.SignViewModel

import java.lang.reflect.Field
import java.lang.reflect.Method

class TomorrowRewardTipsDialog : BaseVmDialog<SignViewModel, DialogTomorrowRewardTipsBinding>() {

    /**
     * Next-day rewards, replaced on every signedLiveData emission and null until the first one
     * arrives, which is why the close handler reads it with safe calls.
     */
    var signRewardForCount: ObservableArrayList<SingleSignRewardBean>? = null

    /**
     * Set when the switch was turned on without notification permission; once true, every later
     * onResume re-reads the permission and overwrites the stored switch state, and nothing here
     * sets it back to false.
     */
    var isShowCheck = false
    /**
     * Copied from curent_total; it selects the progress layout and the subtitle number (7 −
     * currentTotal).
     */
    var currentTotal = 0
    /**
     * Only used for the total % 7 check and for the "第N天签到" log label.
     */
    var total = 0

    /**
     * Resolved from the application-wide provider on first access, so the reward config comes from
     * state shared beyond this dialog; access throws if the Application is not a BaseApp.
     */
    val shareViewModel: AppViewModel by lazy {
        requireActivity().application.run {
            (this as? BaseApp)?.run {
                getAppViewModelProvider().get(AppViewModel::class.java)
            } ?: throw  NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
        }
    }

    val logViewModel: LogViewModel by lazy {
        requireActivity().application.run {
            (this as? BaseApp)?.run {
                getAppViewModelProvider().get(LogViewModel::class.java)
            } ?: throw  NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
        }
    }

    interface SignDialogListener {
        fun onConfirm()
        fun cancel()
    }

    override fun getBackgroundColor(): Int {
        return R.color.transparent
    }

    override fun getGravity(): Int {
        return Gravity.TOP
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_tomorrow_reward_tips
    }

    /**
     * Touches outside the dialog do not dismiss it.
     */
    override fun isCancelableOnOutside(): Boolean {
        return false
    }

    override fun initView() {
        // The layout's click variable routes its clicks to SignOnClickProxy.onClick.
        mDatabind.setClick(SignOnClickProxy())

        SignRewardCalculator.startRotation(mDatabind.signWhiteHalo)
    }

    override fun bindObservers() {
        super.bindObservers()

        mVm.signedLiveData.observe(this, object : Observer<SignCountBean> {
            override fun onChanged(responseCount: SignCountBean) {
                currentTotal = responseCount.curent_total
                total = responseCount.total

                // Index 0 of this list is read below in the non-six branches and the six-day
                // branch.
                val todayRewards = SignRewardCalculator.findRewardsForDay(currentTotal,shareViewModel.getSignRewardConfig())
                signRewardForCount =
                    SignRewardCalculator.findRewardsForNextDay(currentTotal, shareViewModel.getSignRewardConfig())

                // Only read in the currentTotal == 6 branch.
                val sevenDayRewards = SignRewardCalculator.sevenDayRewards(currentTotal,shareViewModel.getSignRewardConfig())
                // A new adapter is created on each emission, so the list always shows the latest
                // findRewardsForNextDay result.
                val adapter = TomorrowRewardAdapter(requireContext(), signRewardForCount!!)
                mDatabind.tomorrowRewardList.adapter = adapter
                // With 6 days counted (7 − 6 = 1 left) the bar checks two steps, hides the third
                // and labels them with the seven-day reward and today's reward on the seven-day
                // background.
                if (currentTotal == 6) {
                    mDatabind.tomorrowRewardContent.setBackgroundResource(R.mipmap.tomorrow_reward_tips_seven_days_bg)
                    mDatabind.tomorrowRewardProgress.setIconSecond(R.mipmap.sign_check_in_progress_completed_today)
                    mDatabind.tomorrowRewardProgress.setFirstChecked(true)
                    mDatabind.tomorrowRewardProgress.setSecondChecked(true)
                    mDatabind.tomorrowRewardProgress.setThirdVisible(false)
                    mDatabind.tomorrowRewardProgress.setDesFirst(sevenDayRewards[0].getTomorrowRewardSignThird())
                    mDatabind.tomorrowRewardProgress.setDesSecond(todayRewards[0].getTomorrowRewardSignThird())
                } else {
                    // For example total 14 gives 14 % 7 = 0, so the first step shows the
                    // membership text; total 15 gives 1 and shows today's reward instead.
                    if (total % 7 == 0) {
                        mDatabind.tomorrowRewardProgress.setDesFirst("畅玩会员")
                        mDatabind.tomorrowRewardProgress.setDesSecond(signRewardForCount!![0].getTomorrowRewardSignThird())
                    } else {
                        mDatabind.tomorrowRewardProgress.setDesFirst(todayRewards[0].getTomorrowRewardSignThird())
                        mDatabind.tomorrowRewardProgress.setDesSecond(signRewardForCount!![0].getTomorrowRewardSignThird())
                    }
                    // Every count other than 6 shares this layout: first step checked, second
                    // unchecked with the tomorrow icon, third visible.
                    mDatabind.tomorrowRewardContent.setBackgroundResource(R.mipmap.sign_tomorrow_reward_tips_bg)
                    mDatabind.tomorrowRewardProgress.setIconSecond(R.mipmap.sign_check_in_progress_tomorrow)
                    mDatabind.tomorrowRewardProgress.setFirstChecked(true)
                    mDatabind.tomorrowRewardProgress.setSecondChecked(false)
                    mDatabind.tomorrowRewardProgress.setThirdVisible(true)
                }

                // The number is 7 − currentTotal inside an orange big tag: 0 gives 7 with the
                // full-cycle wording, 6 gives 1 with the last-day wording, and 3 gives 4 with the
                // remaining-days wording.
                val subtitle = if (currentTotal == 0) {
                    "- 签到满<font color='#FA6400'><big> " + (7 - currentTotal) + " </big></font>天赠送畅玩会员！-"
                } else {
                    if (currentTotal == 6) {
                        "- 就差<font color='#FA6400'><big> " + (7 - currentTotal) + " </big></font>天了，加油！-"
                    } else {
                        "- 还差<font color='#FA6400'><big> " + (7 - currentTotal) + " </big></font>天领取畅玩会员 -"
                    }
                }
                // fromHtml turns the font and big tags into styled text; because days is read with
                // a safe call, a missing view leaves the logs below with the text "null".
                mDatabind.days?.text = Html.fromHtml(subtitle)
                // Logging reads indexes 0 and 1 when there are several rewards, and index 0
                // otherwise. This assumes findRewardsForNextDay never returns an empty list.
                if(signRewardForCount!!.size>1){
                    // Two rewards are joined with a comma into one description; the switch state
                    // is sent as "true" or "false".
                    logViewModel.sendTomorrowPopShowLog(
                        "明日签到奖励",
                        "${signRewardForCount!![0]!!.getRewardDes()}," +
                                "${signRewardForCount!![1]!!.getRewardDes()}",
                        mDatabind.days?.text.toString(),
                        "第${total}天签到",
                        mDatabind.signNoticeSwitch.isChecked.toString()
                    )
                }else{
                    logViewModel.sendTomorrowPopShowLog(
                        "明日签到奖励",
                        signRewardForCount!![0]!!.getRewardDes(),
                        mDatabind.days?.text.toString(),
                        "第${total}天签到",
                        mDatabind.signNoticeSwitch.isChecked.toString()
                    )
                }

                // The listener is reinstalled on each emission but reads the signRewardForCount
                // field and total, so it always logs the latest values.
                mDatabind.signNoticeSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (isChecked) {
                        if (signRewardForCount!!.size > 1) {
                            logViewModel.sendTomorrowPopTipsClickLog(
                                "开",
                                "${signRewardForCount!![0]!!.getRewardDes()}," +
                                        "${signRewardForCount!![1]!!.getRewardDes()}",
                                mDatabind.days?.text.toString(),
                                "第${total}天签到"
                            )
                        } else {
                            logViewModel.sendTomorrowPopTipsClickLog(
                                "开",
                                signRewardForCount!![0]!!.getRewardDes(),
                                mDatabind.days?.text.toString(),
                                "第${total}天签到"
                            )
                        }
                        //复查是否开启允许通知权限
                        if (!isNotificationEnabled(requireContext())) {
                            // Unchecking fires this listener again with isChecked false, which
                            // writes false to "sign_notice_switch" and sends an off log.
                            requireActivity().runOnUiThread {
                                mDatabind.signNoticeSwitch.isChecked = false
                            }
                            // Lets onResume re-check the permission when the dialog comes back to
                            // the foreground after the permission dialog.
                            isShowCheck = true
                            SignInNotificationAuthorityDialog().show(
                                requireActivity().supportFragmentManager,
                                "SignInNotificationAuthorityDialog"
                            )
                        } else {
                            com.blankj.utilcode.util.ToastUtils.showShort("已开通消息通知!")
                            // initData reads this key to restore the switch the next time the
                            // dialog opens.
                            SPStaticUtils.put("sign_notice_switch", true)
                        }
                    } else {
                        SPStaticUtils.put("sign_notice_switch", false)
                        if (signRewardForCount!!.size > 1) {
                            logViewModel.sendTomorrowPopTipsClickLog(
                                "关",
                                "${signRewardForCount!![0]!!.getRewardDes()}," +
                                        "${signRewardForCount!![1]!!.getRewardDes()}",
                                mDatabind.days?.text.toString(),
                                "第${total}天签到"
                            )
                        } else {
                            logViewModel.sendTomorrowPopTipsClickLog(
                                "关",
                                signRewardForCount!![0]!!.getRewardDes(),
                                mDatabind.days?.text.toString(), "第${total}天签到"
                            )
                        }
                    }
                }
            }
        })
    }

    override fun initData() {
        val noticeSwitchChecked = SPStaticUtils.getBoolean("sign_notice_switch", false)
        mDatabind.signNoticeSwitch.isChecked = noticeSwitchChecked
        mVm.requestSignCount()
    }

    override fun onResume() {
        super.onResume()
        // Writing result to the switch fires the check listener when the state changes, so a
        // turn-on repeats the on log and the permission check.
        if (isShowCheck) {
            val result = isNotificationEnabled(requireContext())
            if (result) {
                com.blankj.utilcode.util.ToastUtils.showShort("已开通消息通知!")
            }
            SPStaticUtils.put("sign_notice_switch", result)

            mDatabind.signNoticeSwitch.isChecked = result
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    inner class SignOnClickProxy {
        fun onClick(view: View) {
            // Only the close button is handled; clicks on any other id do nothing.
            when (view.id) {
                R.id.sign_close -> {
                    //关闭日志统计
                    // Before the sign count has come there are no rewards yet: the close is logged with none.
                    if ((signRewardForCount?.size ?: 0) > 1) {
                        logViewModel.sendSignSuccessPopShutClickLog(
                            "明白了",
                            "${signRewardForCount!![0]!!.getRewardDes()}," +
                                    "${signRewardForCount!![1]!!.getRewardDes()}",
                            mDatabind.days?.text.toString(),
                            "第${total}天签到"
                        )
                    } else {
                        logViewModel.sendSignSuccessPopShutClickLog(
                            "明白了",
                            signRewardForCount?.firstOrNull()?.getRewardDes().orEmpty(),
                            mDatabind.days?.text.toString(), "第${total}天签到"
                        )
                    }
                    // Posted before dismiss so the event goes out even though the dialog is being
                    // closed.
                    AppEventBus.postFlag("do_next_ad_event")
                    dismiss()
                }
            }
        }
    }

    /**
     * Member names looked up on AppOpsManager by reflection in isNotificationEnabled.
     */
    private val CHECK_OP_NO_THROW = "checkOpNoThrow"
    private val OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION"

    /**
     * 检查通知权限是否开启
     */
    @TargetApi(19)
    fun isNotificationEnabled(context: Context): Boolean {
        // On Android O and later, an importance of IMPORTANCE_NONE returns false without the
        // app-ops check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mManager: NotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            //8.0手机,检查是否禁用了通知
            if ((mManager.importance == NotificationManager.IMPORTANCE_NONE)) {
                return false
            }
        }

        val mAppOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val appInfo: ApplicationInfo = context.applicationInfo
        val pkg: String = context.applicationContext.packageName
        val uid: Int = appInfo.uid

        // Calls checkOpNoThrow(op, uid, package) with the notification op code and counts only
        // MODE_ALLOWED as enabled; any exception from the lookup or call falls through to false.
        try {
            val appOpsClass = Class.forName(AppOpsManager::class.java.name)
            val checkOpNoThrowMethod: Method = appOpsClass.getMethod(
                CHECK_OP_NO_THROW,
                Integer.TYPE,
                Integer.TYPE,
                String::class.java
            )
            val opPostNotification: Field = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION)

            // The op code is read from the field and cast to Int before being passed as the first
            // argument.
            val opPostNotificationValue = opPostNotification.get(Int::class.java) as Int
            return checkOpNoThrowMethod.invoke(
                mAppOps,
                opPostNotificationValue,
                uid,
                pkg
            ) as Int == AppOpsManager.MODE_ALLOWED

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only when the reflective check throws, so the permission is then reported as
        // off.
        return false
    }
}
