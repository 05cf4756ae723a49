/*
 * Screen where the user enters a new phone number and asks for a verification code, then passes
 * that number to AccountChangePhoneActivity. A text watcher enables the request button only at
 * exactly PHONE_LENGTH characters and shows the clear icon whenever there is text. A debounced tap
 * calls ActionHandler.requestVerificationCode, which checks the number with RegexUtils, shows the
 * loading dialog and asks the shared view model for a code. The observer of
 * verificationCodeLiveData closes that dialog and chooses what to do from the returned code.
 */
package com.dravovel.mobileirdc.ui.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.RegexUtils
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.databinding.ActivityAccountChangeNewphoneBinding

/**
 *更换手机号码--新手机号码
 **/
class AccountChangeNewPhoneActivity :
    BaseActivity<AccountManageViewModel, ActivityAccountChangeNewphoneBinding>() {
    companion object {
        /**
         * Entering 11 characters enables the button, but the number must still pass the regex
         * check when it is tapped.
         */
        const val PHONE_LENGTH = 11
    }

    override fun createObserver() {
        super.createObserver()
        val phone = findViewById<EditText>(R.id.edit_new_phone)
        val clearIcon = findViewById<ImageView>(R.id.iv_account_clear_edit_text)
        phone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                s?.toString()?.let {
                    findViewById<Button>(R.id.btn_account_get_verification_code).isEnabled =
                        it.length == PHONE_LENGTH
                    if (it.isNotEmpty()) {
                        clearIcon.visibility = View.VISIBLE
                    } else {
                        clearIcon.visibility = View.GONE
                    }
                }
            }
        })
        // Closes the loading dialog for every code. Codes other than 999, -1 and 0 show no toast.
        mViewModel.verificationCodeLiveData.observe(this, { httpCode ->
            mViewModel.loadingChange.dismissDialog.value = true

            when (httpCode) {
                999 -> {
                    ToastUtils.showShort("网络错误, 获取验证码失败")
                }
                -1 -> {
                    ToastUtils.showShort("获取验证码失败")
                }
                0 -> {
                    // Only code 0 moves on to the next screen, and this screen then finishes.
                    openChangePhone()
                    ToastUtils.showShort("验证码获取成功")
                }
            }
        })
    }

    override fun initData() {
        super.initData()
        // The debounced click calls the handler with a safe call, so a tap does nothing until this
        // assignment has run.
        mDatabind.actionHandler = ActionHandler()
    }

    /**
     * 初始化控件
     */
    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .titleBar(findViewById<Toolbar>(R.id.toolbar))
            .statusBarDarkFont(true, 0.2f)
            .init()
        mDatabind.btnAccountGetVerificationCode.typeface = Typeface.create(
            "PingFangSC-Medium, sans-serif;",
            Typeface.BOLD
        )
        // Debouncing stops quick repeated taps from sending several code requests and showing
        // several loading dialogs.
        ClickUtils.applySingleDebouncing(findViewById<Button>(R.id.btn_account_get_verification_code), View.OnClickListener {
            mDatabind.actionHandler?.requestVerificationCode()
        })
        // Enlarges the small clear icon's touch area by 50 so it is easier to tap.
        ClickUtils.expandClickArea(findViewById<ImageView>(R.id.iv_account_clear_edit_text), 50)
        initDataPlaceholder()
    }

    private fun initDataPlaceholder() {
    }

    inner class ActionHandler {
        fun finishPage() {
            this@AccountChangeNewPhoneActivity.finish()
        }

        fun clearPhoneInput() {
            findViewById<EditText>(R.id.edit_new_phone).setText("")
        }

        fun requestVerificationCode() {
            val phone = findViewById<EditText>(R.id.edit_new_phone).text.toString()
            // Input that fails the simple mobile pattern never reaches the view model, so no
            // dialog is shown for it.
            if (RegexUtils.isMobileSimple(phone)) {
                mViewModel.loadingChange.showDialog.value = "正在获取验证码..."
                mViewModel.sendVerificationCode(phone)
            } else {
                ToastUtils.showShort("请输入正确的手机号码")
            }
        }
    }

    private fun openChangePhone() {
        val intent = Intent(this, AccountChangePhoneActivity::class.java)
        val phone = findViewById<EditText>(R.id.edit_new_phone)
        // Sends the number exactly as typed, under the key that AccountManageActivity defines.
        intent.putExtra(AccountManageActivity.CHANGE_PHONE, phone.text.toString())
        // The receiving screen reads change type 2 under the CHANGE_TYPE key.
        intent.putExtra(AccountManageActivity.CHANGE_TYPE, 2)
        startActivity(intent)
        // Finishing here removes this screen from the back stack, so pressing Back on the next
        // screen skips it.
        finishAfterTransition()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_account_change_newphone
    }
}
