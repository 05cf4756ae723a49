/*
 * Drives a phone-number and SMS-code login form shown inside a dialog: initView styles the views
 * and wires the listeners, while observeViewModel reacts to LiveData from LoginViewModel. Tapping
 * the send-code control checks the number and asks the view model for a code. On success, the code
 * field gets focus and a countdown starts; its ticks rewrite the control's label until the view
 * model reports the state that re-enables it. The login button is turned on only by the two text
 * watchers and, when tapped with the agreement checked, submits phone and code. Results are logged
 * through logViewModel and passed to the host through dismissListener, which is cleared when the
 * view is destroyed.
 */
package com.dravovel.mobileirdc.ui.fragment.login

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.RegexUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.dravovel.mobileirdc.app.utils.EditTextUtils
import com.dravovel.mobileirdc.databinding.FragmentPhoneLoginBinding
import com.dravovel.mobileirdc.ui.activity.login.LoginViewModel
import com.dravovel.mobileirdc.ui.activity.web.PrivacyProtectionActivity
import com.dravovel.mobileirdc.ui.activity.web.ServiceAgreementActivity
import com.dravovel.mobileirdc.ui.dialog.DialogDismissListener
import com.timmy.customlayout.shape_rectangle
import com.timmy.customlayout.state_disable
import com.timmy.customlayout.state_enable

import me.jessyan.autosize.utils.AutoSizeUtils

class PhoneLoginFragment : BaseFragment<LoginViewModel, FragmentPhoneLoginBinding>() {

    /**
     * Callback into the hosting dialog. It is null until setDismissListener is called and again
     * after onDestroyView, so each use goes through a safe call and is skipped while null.
     */
    private var dismissListener: DialogDismissListener? = null

    companion object {
        fun create(): PhoneLoginFragment {
            return PhoneLoginFragment().apply {
                // Attaches an empty argument Bundle; no values are passed in.
                arguments = Bundle()
            }
        }
    }

    /**
     * Shows a short toast when the agreement checkbox is unchecked and returns its state, so the
     * login click can stop there.
     */
    private fun verifyAgreement(): Boolean {
        val agreeTips = mDatabind.tipsCheck
        val isAgree = agreeTips.isChecked
        if (!isAgree) ToastUtils.showShort(R.string.please_agree_login_private_info)
        return isAgree
    }

    private fun requestVerificationCode(phoneNum: String) {
        // Hides any earlier login-state message so a stale error is not left beside the new
        // attempt; the result arrives through verificationCodeLiveData.
        mDatabind.textLoginState.visibility = View.GONE
        viewModel.getVerificationCode(phoneNum)
    }


    @SuppressLint("SetTextI18n")
    override fun observeViewModel() {
        // Only state 2 is acted on: the label goes back to its default text and the control is
        // re-enabled, undoing the disable done in SendCodeClickListener.
        viewModel.countdownTimeState.observe(this) { state ->
            if (state == 2) {
                mDatabind.textCodeState.text = getString(R.string.get_verification_code)
                mDatabind.textCodeState.isEnabled = true
            }
        }

        // Each tick overwrites the label with the remaining seconds, so the default text only
        // comes back through the state-2 branch above.
        viewModel.countdownTime.observe(this) { time ->
            // 更新倒计时文本
            mDatabind.textCodeState.text = "${time}秒后重发"
        }

        // Every result, null included, dismisses the loading shown by submitLogin. Codes other
        // than 0, -1 and 999 do only that and leave the form unchanged.
        viewModel.loginLiveData.observe(this) {
            dismissLoading()
            if (it != null) {
                when (it.code) {
                    // Logs result 1, clears the error line and lets the host react through
                    // onLoginSuccess.
                    0 -> {
                        logEvent(2, hashMapOf(
                            "login_type" to 3,
                            "login_result" to 1
                        ))
                        mDatabind.textLoginState.visibility = View.GONE
                        dismissListener?.onLoginSuccess()
                    }
                    -1 -> {
                        logEvent(2, hashMapOf(
                            "login_type" to 3,
                            "login_result" to 2,
                        ))
                        mDatabind.textLoginState.visibility = View.VISIBLE
                        mDatabind.textLoginState.text = "验证码输入有误"
                        logViewModel.sendVerificationCodeLog(5, "验证码不正确")
                    }
                    // Same login event as the -1 branch, but shows the network failure text and
                    // sends the verification-code log with type 4.
                    999 -> {
                        logEvent(2, hashMapOf(
                            "login_type" to 3,
                            "login_result" to 2,
                        ))
                        mDatabind.textLoginState.text = "网络错误, 登录失败"
                        mDatabind.textLoginState.visibility = View.VISIBLE
                        logViewModel.sendVerificationCodeLog(4, "网络错误, 登录失败")
                    }
                }
            } else {
                // A null result shows the same failure text as 999 but sends no log events.
                mDatabind.textLoginState.visibility = View.VISIBLE
                mDatabind.textLoginState.text = "网络错误, 登录失败"
            }
        }

        // On 0, focus moves to the code field with the keyboard and the countdown begins, while
        // the send control stays disabled. Any other value re-enables the control at once so the
        // user can retry.
        viewModel.verificationCodeLiveData.observe(this) {
            when(it) {
                0 -> {
                    EditTextUtils.requestFocus(mDatabind.editCode)
                    KeyboardUtils.showSoftInput(mDatabind.editCode)
                    viewModel.startCountdownTime()
                }
                else -> {
                    mDatabind.textCodeState.isEnabled = true
                    mDatabind.textLoginState.visibility = View.VISIBLE
                    mDatabind.textLoginState.text = "获取验证码失败"
                }
            }
        }
        // The agreement checkbox starts checked, so verifyAgreement passes unless the user
        // unchecks it.
        mDatabind.tipsCheck.isChecked = true
    }

    /**
     * Logs the attempt and shows a loading dialog that the loginLiveData observer dismisses. The
     * raw field texts are then sent, after the watchers have already required 11 phone characters
     * and at least 4 code characters.
     */
    private fun submitLogin() {
        logEvent(1, hashMapOf("login_type" to 3))
        showLoading("登录中...")
        val smsCode = mDatabind.editCode.text.toString()
        val phoneNum = mDatabind.editPhone.text.toString()
        viewModel.checkVerificationCode(phoneNum, smsCode)
    }

    /**
     * Holding the view lets the listener disable exactly the control it is attached to.
     */
    private inner class SendCodeClickListener(private val textCodeState: TextView) : View.OnClickListener {
        override fun onClick(view: View?) {
            val editable = mDatabind.editPhone.text
            // A number failing RegexUtils.isMobileExact is ignored silently: no request, no
            // message, and the control stays enabled.
            if (RegexUtils.isMobileExact(editable)) {
                // 获取验证码并执行相关操作
                textCodeState.isEnabled = false
                // Disabling before the request blocks repeat taps. The control is re-enabled by
                // the failure branch of verificationCodeLiveData or by countdown state 2.
                requestVerificationCode(editable.toString())
            }
        }
    }

    /**
     * This fragment passes 1 from submitLogin and 2 from the result observer, always under the
     * login category.
     */
    private fun logEvent(
        eventCode: Int,
        eventMap: HashMap<String, Any>
    ) {
        logViewModel.reportLog("login", eventCode, eventMap)
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        with(mDatabind.dialogRootLayout) {
            val bgDrawable = GradientDrawable().apply {
                shape = shape_rectangle
                val rectRadius = AutoSizeUtils.dp2px(this@PhoneLoginFragment.context, 14f).toFloat()
                // cornerRadii takes x/y pairs for top-left, top-right, bottom-right and
                // bottom-left, so only the top two corners get the 14dp radius and the bottom edge
                // stays square.
                cornerRadii = floatArrayOf(rectRadius, rectRadius, rectRadius, rectRadius, 0f, 0f, 0f, 0f)
                setColor(ContextCompat.getColor(requireContext(), R.color.white))
            }
            background = bgDrawable
        }
        mDatabind.btnClose.setOnClickListener {
            // Closing is left to the host; nothing happens if no listener is set.
            dismissListener?.dismissPopup()
        }
        mDatabind.editPhone.background = GradientDrawable().apply {
            shape = shape_rectangle
            // Uses the same 25dp radius as the code field and the login button so the shapes
            // match.
            cornerRadius = AutoSizeUtils.dp2px(context, 25f).toFloat()
            setColor(ContextCompat.getColor(requireContext(), R.color.color_f7f8fa))
        }
        mDatabind.layoutCode.background = GradientDrawable().apply {
            shape = shape_rectangle
            cornerRadius = AutoSizeUtils.dp2px(context, 25f).toFloat()
            setColor(ContextCompat.getColor(requireContext(), R.color.color_f7f8fa))
        }
        // StateListDrawable uses the first entry whose state set matches the view, so the order of
        // addState calls decides which background wins.
        val stateListDrawable = StateListDrawable()
        val drawables = arrayOf(
            intArrayOf(state_disable) to GradientDrawable().apply {
                shape = shape_rectangle
                cornerRadius = AutoSizeUtils.dp2px(requireContext(), 25f).toFloat()
                setColor(ContextCompat.getColor(requireContext(), R.color.color_fff6d3))
            },
            intArrayOf(state_enable) to GradientDrawable().apply {
                shape = shape_rectangle
                cornerRadius = AutoSizeUtils.dp2px(requireContext(), 25f).toFloat()
                setColor(ContextCompat.getColor(requireContext(), R.color.color_f9d64a))
            }
        )

        for ((states, drawable) in drawables) {
            stateListDrawable.addState(states, drawable)
        }
        mDatabind.btnPhoneLogin.background = stateListDrawable

        val stateList = arrayOf(
            intArrayOf(state_disable) to ContextCompat.getColor(requireContext(), R.color.color_9e),
            intArrayOf(state_enable) to ContextCompat.getColor(requireContext(), R.color.color_35)
        )

        // ColorStateList needs parallel arrays, so the pairs are split into states and colors with
        // matching indexes.
        val states = stateList.map { it.first }.toTypedArray()
        val colors = stateList.map { it.second }.toIntArray()
        mDatabind.btnPhoneLogin.setTextColor(ColorStateList(states, colors))
        // Starts disabled; only the two text watchers below turn it on.
        mDatabind.btnPhoneLogin.isEnabled = false

        // Each setForegroundColor or setClickSpan styles the segment appended just before it, so
        // the two bracketed titles are the tappable parts.
        SpanUtils.with(mDatabind.textTips)
            .append("登录即代表你阅读并同意")
            .setForegroundColor(ContextCompat.getColor(requireContext(), R.color.color_9e))
            .append("《${requireContext().getString(R.string.game_service_agreement)}》")
            .setClickSpan(ContextCompat.getColor(requireContext(), R.color.color_3c), false) {
                // context?. skips the launch if the fragment is no longer attached.
                Intent(context, ServiceAgreementActivity::class.java).also { intent ->
                    context?.startActivity(intent)
                }
            }
            .append("&")
            .setForegroundColor(ContextCompat.getColor(requireContext(), R.color.color_9e))
            .append("《隐私保护指引》")
            .setForegroundColor(ContextCompat.getColor(requireContext(), R.color.color_3c))
            .setClickSpan(ContextCompat.getColor(requireContext(), R.color.color_3c), false) {
                Intent(context, PrivacyProtectionActivity::class.java).also { intent ->
                    context?.startActivity(intent)
                }
            }
            .create()

        // Starts enabled with its default text. The same view is handed to SendCodeClickListener
        // so it can disable it.
        with(mDatabind.textCodeState) {
            text = getString(R.string.get_verification_code)
            isEnabled = true
            setOnClickListener(SendCodeClickListener(this))
        }
        mDatabind.editPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Both fields are checked here and in the code watcher, because each watcher fires
                // only for its own field. For example, with 11 phone characters and code 123 the
                // button stays off, and typing a fourth code digit turns it on. Only lengths are
                // checked here, not the mobile regex.
                mDatabind.btnPhoneLogin.isEnabled =
                    editable?.length == 11 && mDatabind.editCode.text.toString().length >= 4
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        mDatabind.editCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                mDatabind.btnPhoneLogin.isEnabled =
                    (editable?.length ?: 0) >= 4 && mDatabind.editPhone.text.toString().length == 11
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Clears the error line before submitting, but only when the agreement is checked.
        mDatabind.btnPhoneLogin.setOnClickListener {
            if (verifyAgreement()) {
                mDatabind.textLoginState.visibility = View.GONE
                submitLogin()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the host callback along with the view; setDismissListener has to be called again
        // if the view is recreated.
        dismissListener = null
    }

    fun setDismissListener(dialogDismissListener: DialogDismissListener) {
        this.dismissListener = dialogDismissListener
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_phone_login
    }
}
