/*
 * Launch screen gated by privacy consent stored in SharedPreferences; once consent is given, later
 * starts go straight on. Declining closes the screen, while agreeing stores the flag before
 * entering. Entering starts three background jobs on the app-level view model, opens MainActivity
 * with the "source" extra passed on (-1 when absent), and finishes.
 */
package com.dravovel.mobileirdc.ui.activity

import com.blankj.utilcode.util.LogUtils
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.rxLifeScope
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.data.videmodel.checkVideoCodecSwAcceleration
import com.dravovel.mobileirdc.data.videmodel.fetchCloudPcPayConfig
import com.dravovel.mobileirdc.data.videmodel.fetchCloudPcPayConfigFail
import com.dravovel.mobileirdc.databinding.ActivityWelcomeBinding
import com.dravovel.mobileirdc.event.openApp
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.dravovel.mobileirdc.ui.dialog.PrivacyAuthorizationDialog

/**
 * 启动页：首次启动先取得隐私授权，同意后进入应用
 */
class WelcomeActivity : BaseActivity<EmptyViewModel, ActivityWelcomeBinding>() {

    companion object {
        /**
         * Key of the consent flag; a missing value reads as not agreed.
         */
        const val PRIVACY_AGREED_KEY = "privacy_authorization_agreed"
    }

    override fun getLayoutId(): Int = R.layout.activity_welcome

    override fun initView(savedInstanceState: Bundle?) {
        if (SPStaticUtils.getBoolean(PRIVACY_AGREED_KEY, false)) {
            enterApp()
        } else {
            // The first callback only closes this screen; the trailing one stores consent and
            // enters.
            PrivacyAuthorizationDialog.show(this, { finish() }) {
                SPStaticUtils.put(PRIVACY_AGREED_KEY, true)
                enterApp()
            }
        }
    }

    /**
     * 进入应用：上报打开应用，拉取支付与解码配置（在应用级作用域里，页面关闭后仍完成），然后打开主页
     */
    private fun enterApp() {
        // Each job has its own error handler, so one failing does not stop the others or the
        // navigation.
        appViewModel.rxLifeScope.launch({ openApp(intent.getIntExtra("source", -1)) }, { LogUtils.e(it) })
        appViewModel.rxLifeScope.launch({ fetchCloudPcPayConfig() }, { fetchCloudPcPayConfigFail(it) })
        appViewModel.rxLifeScope.launch({ checkVideoCodecSwAcceleration() }, { LogUtils.e(it) })
        startActivity(Intent(this, MainActivity::class.java).putExtra("source", intent.getIntExtra("source", -1)))
        finish()
    }
}
