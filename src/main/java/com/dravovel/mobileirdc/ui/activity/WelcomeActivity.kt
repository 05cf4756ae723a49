package com.dravovel.mobileirdc.ui.activity

import android.os.Bundle
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.databinding.ActivityWelcomeBinding
import com.dravovel.mobileirdc.ui.dialog.PrivacyAuthorizationDialog

/**
 * 启动页：首次启动先取得隐私授权，同意后进入应用
 */
class WelcomeActivity : BaseActivity<EmptyViewModel, ActivityWelcomeBinding>() {

    companion object {
        const val PRIVACY_AGREED_KEY = "privacy_authorization_agreed"
    }

    override fun getLayoutId(): Int = R.layout.activity_welcome

    override fun initView(savedInstanceState: Bundle?) {
        if (SPStaticUtils.getBoolean(PRIVACY_AGREED_KEY, false)) {
            enterApp()
        } else {
            PrivacyAuthorizationDialog.show(this, { finish() }) {
                SPStaticUtils.put(PRIVACY_AGREED_KEY, true)
                enterApp()
            }
        }
    }

    /**
     * 进入应用；启动上报与主页随后续功能接入
     */
    private fun enterApp() {
    }
}
