package com.dravovel.mobileirdc.ui.activity

import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.data.videmodel.AuthenticationViewModel
import com.dravovel.mobileirdc.databinding.ActivityAuthenticationBinding
import com.dravovel.mobileirdc.ui.dialog.AuthenticationResultDialog
import com.lxj.xpopup.XPopup

/** 实名认证: the name and ID card are checked by the server, and the result dialog shows the outcome. */
class AuthenticationActivity : BaseActivity<AuthenticationViewModel, ActivityAuthenticationBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_authentication

    override fun initViews(savedInstanceState: Bundle?) {
        mDatabind.ivBack.setOnClickListener { finish() }
        mDatabind.btnSubmit.setOnClickListener {
            mViewModel.checkAuthentication(1, mDatabind.editName.text.toString(), mDatabind.editIdCard.text.toString())
        }
    }

    override fun initObserver() {
        mViewModel.authenticationLiveData.observe(this) {
            when (it) {
                0 -> showResult(true)
                999 -> ToastUtils.showShort("网络错误")
                else -> showResult(false)
            }
        }
        mViewModel.authenticationLiveDataMsg.observe(this) { ToastUtils.showShort(it) }
    }

    private fun showResult(success: Boolean) {
        XPopup.Builder(this).t(AuthenticationResultDialog(this, success)).Q()
    }
}
