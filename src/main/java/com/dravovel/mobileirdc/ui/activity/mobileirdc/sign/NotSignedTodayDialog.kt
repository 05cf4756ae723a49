package com.dravovel.mobileirdc.ui.activity.mobileirdc.sign

import androidx.lifecycle.Observer
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.DialogNotSignedTodayBinding
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean.SignResultBean
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.binding.SignRewardCalculator
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.viewmodel.SignViewModel

/**
 * Today's sign-in, not done yet: "立即签到" signs in (as a user not registered yet when [isNoRegistration])
 * and opens the success dialog with the day's rewards; [listener] hears the sign-in and the close.
 */
class NotSignedTodayDialog(
    private val isNoRegistration: Boolean,
    private val listener: TomorrowRewardTipsDialog.SignDialogListener?
) : BaseVmDialog<SignViewModel, DialogNotSignedTodayBinding>() {

    override fun getLayoutId() = R.layout.dialog_not_signed_today

    override fun isTouchOutsideEnabled() = false

    override fun initView() {
        mDatabind.signInNow.setOnClickListener { if (isNoRegistration) mVm.signForNoRegistration() else mVm.sign() }
        mDatabind.signClose.setOnClickListener {
            listener?.cancel()
            dismiss()
        }
    }

    override fun bindObservers() {
        // The button waits for the count, which comes once the day rewards it looks up are loaded.
        mVm.signedLiveData.observe(this) {
            mDatabind.signTotal.text = "已累计签到${it.total}天"
            mDatabind.signInNow.isEnabled = true
        }
        val signed = Observer<SignResultBean?> { result ->
            if (result == null) return@Observer
            val config = getAppViewModelProvider().get(AppViewModel::class.java).getSignRewardConfig()
            SignInSucceededDialog(SignRewardCalculator.findRewardsForDay(result.signDay, config))
                .show(requireActivity().supportFragmentManager, "SignInSucceededDialog")
            listener?.onConfirm()
            dismiss()
        }
        mVm.signResultLiveEvent.observe(this, signed)
        mVm.signForNoRegistrationResultLiveEvent.observe(this, signed)
    }

    override fun initData() = mVm.requestSignCount()
}
