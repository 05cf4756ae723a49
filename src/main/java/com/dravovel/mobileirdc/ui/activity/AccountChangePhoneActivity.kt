/*
 * Verifies an SMS code for one step of changing the account's phone, with the number and the step
 * taken from the intent. Submitting passes the typed code to the view model, and
 * submitCodeLiveData's result decides what happens next. A nonzero result shows an error toast.
 * Step 1 opens the new-number page, and step 2 writes the new number into the stored user.
 */
package com.dravovel.mobileirdc.ui.activity

import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.databinding.ActivityAccountChangePhoneBinding
import com.dravovel.mobileirdc.mvvm.util.IntentUtil

/** The SMS code step of changing the phone: change_type 1 for the old number, 2 for the new one. */
class AccountChangePhoneActivity : BaseActivity<AccountManageViewModel, ActivityAccountChangePhoneBinding>() {

    /**
     * The extra is read from the intent on each access, and a missing extra gives an empty number.
     */
    private val phone get() = IntentUtil.getExtra(intent, AccountManageActivity.CHANGE_PHONE, "") ?: ""
    /**
     * A missing change type counts as step 1, the old number.
     */
    private val changeType get() = intent.getIntExtra(AccountManageActivity.CHANGE_TYPE, 1)

    override fun getLayoutId(): Int = R.layout.activity_account_change_phone

    override fun initViews(savedInstanceState: Bundle?) {
        mDatabind.tvPhoneTip.text = "验证码将发送至 $phone"
        mDatabind.ivBack.setOnClickListener { finish() }
        // The new number's code was sent on the page before.
        mDatabind.tvGetCode.setOnClickListener { mViewModel.sendVerificationCode(phone, if (changeType == 1) 4 else 3) }
        mDatabind.btnSubmit.setOnClickListener {
            mViewModel.submitCode(changeType, phone, mDatabind.editCode.text.toString())
        }
    }

    override fun initObserver() {
        mViewModel.verificationCodeLiveData.observe(this) {
            ToastUtils.showShort(if (it == 0) "验证码获取成功" else "获取验证码失败")
        }
        mViewModel.submitCodeLiveData.observe(this) {
            if (it != 0) {
                ToastUtils.showShort("请输入正确的验证码")
            } else if (changeType == 1) {
                startActivity(Intent(this, AccountChangeNewPhoneActivity::class.java))
                finish()
            } else {
                // If no user is stored, the local record stays unchanged and the page still
                // reports success.
                AppDatabase.getInstance().userDao().findUserInfo()?.let { user ->
                    user.phone = phone
                    AppDatabase.getInstance().userDao().insert(user)
                }
                ToastUtils.showShort("手机号更换成功")
                finish()
            }
        }
    }
}
