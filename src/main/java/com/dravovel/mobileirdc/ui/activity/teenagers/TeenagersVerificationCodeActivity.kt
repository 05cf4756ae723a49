/*
 * Screen for entering an SMS code. initView observes the view model's countdown state to switch
 * the send button on or off, its countdown number to relabel the button, and its login result,
 * where 0 opens TeenagersPasswordActivity and closes this screen. initVariables hands a
 * ClickHandler to the layout so its clicks reach goBack, verifyCode and requestSmsCode.
 */
package com.dravovel.mobileirdc.ui.activity.teenagers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.databinding.ActivityTeenagersVerificationCodeBinding
import com.dravovel.mobileirdc.event.TeenagersVerificationCodeViewModel

class TeenagersVerificationCodeActivity :
    BaseActivity<TeenagersVerificationCodeViewModel, ActivityTeenagersVerificationCodeBinding>() {

    companion object {
        fun start(context: Activity) {
            context.startActivity(Intent(context, TeenagersVerificationCodeActivity::class.java))
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_teenagers_verification_code
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Pads the title bar below the status bar and asks for dark status icons, using 0.2f alpha
        // where dark icons are unsupported.
        val barConfig = ImmersionBar.with(this)
        barConfig.titleBar(mDatabind.titleBar)
        barConfig.statusBarDarkFont(true, 0.2f)
        barConfig.init()

        mViewModel.countdownTimeState().observe(this, {
            // 1 marks a running countdown and 2 a finished one; any other value leaves the button
            // as it is.
            when (it) {
                1 -> {
                    mDatabind.button.isEnabled = false
                }
                2 -> {
                    mDatabind.button.isEnabled = true
                    mDatabind.button.text = "获取验证码"
                }
            }
        })
        mViewModel.countdownTime().observe(this, {
            mDatabind.button.text = "倒计时${it}秒"
        })
        mViewModel.loginResult().observe(this, {
            // Any code but 0 shows a toast and keeps the user on this screen.
            when (it) {
                0 -> {
                    TeenagersPasswordActivity.startActivity(this)
                    finish()
                }
                else -> {
                    ToastUtils.showShort("验证码校验异常")
                }
            }
        })
    }

    override fun initVariables() {
        super.initVariables()
        mDatabind.setClick(ClickHandler())
    }

    inner class ClickHandler {

        fun goBack() {
            finish()
        }

        fun verifyCode() {
            val code = mDatabind.edittextCode.text.toString()
            // Empty input never reaches login; the text is not trimmed, so spaces alone still
            // pass.
            if (code.isNotEmpty()) {
                mViewModel.login(code)
            } else {
                ToastUtils.showShort("请先输入验证码")
            }
        }

        fun requestSmsCode() {
            val state = mViewModel.countdownTimeState().value
            // Blocks a resend while the countdown runs; a null state before any countdown lets the
            // first tap through.
            if (state != 1) {
                mViewModel.sendSmsCode()
            }
        }

    }

}
