/*
 * Settings hub where each row opens its screen. Account management gets the stored phone number.
 * Cancelling the account first asks whether a request already exists, and the observer picks the
 * screen from the answer. Logout runs LogoutAction, passes any failure to LogoutErrorHandler, and
 * then always restarts MainActivity in a fresh task.
 */
package com.dravovel.mobileirdc.ui.activity

import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.databinding.ActivitySystemSettingBinding
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.dravovel.mobileirdc.ui.activity.teenagers.TeenagersActivity

/** 系统设置: account, real name, teenager mode, about, cancelling the account and logging out. */
class SystemSettingActivity : BaseActivity<SystemSettingModel, ActivitySystemSettingBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_system_setting

    override fun initViews(savedInstanceState: Bundle?) {
        mDatabind.ivBack.setOnClickListener { finish() }
        mDatabind.tvAccountManage.setOnClickListener {
            // Passes the bound phone; with no stored user it is an empty string.
            startActivity(Intent(this, AccountManageActivity::class.java).putExtra(AccountManageActivity.CHANGE_PHONE,
                AppDatabase.getInstance().userDao().findUserInfo()?.phone ?: ""))
        }
        mDatabind.tvRealName.setOnClickListener { startActivity(Intent(this, AuthenticationActivity::class.java)) }
        mDatabind.tvTeenagers.setOnClickListener { TeenagersActivity.LAUNCHER.startActivity(this) }
        mDatabind.tvAboutApp.setOnClickListener { startActivity(Intent(this, AboutAppActivity::class.java)) }
        // Only asks the question; isExistsLiveData decides which screen opens.
        mDatabind.tvCancelAccount.setOnClickListener { mViewModel.cancellationRetrieve() }
        mDatabind.tvLogout.setOnClickListener {
            // The main page opens even when logging out throws.
            runCatching(LogoutAction).onFailure(LogoutErrorHandler)
            // NEW_TASK together with CLEAR_TASK removes every activity of the task, so back cannot
            // return here.
            startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            finish()
        }
    }

    override fun initObserver() {
        // A request already under way opens its page, where it can be withdrawn.
        mViewModel.isExistsLiveData.observe(this) {
            when (it) {
                true -> startActivity(Intent(this, CancelAccountSubmittedActivity::class.java))
                false -> startActivity(Intent(this, CancelAccountSubmitActivity::class.java))
                // null means the existence check failed.
                null -> ToastUtils.showShort("网络错误")
            }
        }
    }
}
