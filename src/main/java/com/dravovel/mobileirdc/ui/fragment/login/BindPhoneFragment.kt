/*
 * Shows a form that binds a phone number to an account identified by an open id taken from the
 * fragment arguments, and styles its panels and button in code. Two text watchers keep the submit
 * button's enabled state in step with the phone field and the optional code field. Submitting
 * calls the view model's bindPhone, adding the code only when the code row is visible.
 * observeViewModel reacts to the bind result, the code request result and the countdown by
 * updating the status text and uploading tracking logs, and a 0 answer tells the dismiss listener
 * to close the popup. The code row appears only after a 101 answer, so the flow is: bind attempt,
 * then code request, then bind again with the code.
 */
package com.dravovel.mobileirdc.ui.fragment.login

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.dravovel.mobileirdc.app.utils.EditTextUtils
import com.dravovel.mobileirdc.databinding.FragmentBindPhoneBinding
import com.dravovel.mobileirdc.ui.activity.login.LoginViewModel
import com.dravovel.mobileirdc.ui.dialog.DialogDismissListener
import com.timmy.customlayout.gradient_top_bottom
import com.timmy.customlayout.gradient_type_linear
import com.timmy.customlayout.shape_rectangle
import com.timmy.customlayout.state_disable
import com.timmy.customlayout.state_enable

import me.jessyan.autosize.utils.AutoSizeUtils

class BindPhoneFragment : BaseFragment<LoginViewModel, FragmentBindPhoneBinding>() {

    companion object {
        /**
         * Bundle key for the open id. submitBind reads it back and falls back to an empty string
         * when the arguments or the key are missing.
         */
        const val EXTRA_OPEN_ID = "open_id"

        /**
         * Stores the open id in the fragment arguments, which Android restores when it recreates
         * the fragment, so submitBind can still read it.
         */
        fun newInstance(openIdStr: String) = BindPhoneFragment().apply {
            arguments = Bundle().apply {
                putString(EXTRA_OPEN_ID, openIdStr)
            }
        }
    }

    /**
     * Set by setDismissListener and cleared in onDestroyView. Only a 0 bind answer calls it.
     */
    private var dismissListener: DialogDismissListener? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_bind_phone
    }

    override fun initView(savedInstanceState: Bundle?) {

        // cornerRadii takes four x/y pairs in the order top-left, top-right, bottom-right,
        // bottom-left. With 14dp in the first four values, only the top corners are rounded.
        val rootBackground = GradientDrawable().apply {
            shape = shape_rectangle
            val radius = AutoSizeUtils.dp2px(context, 14f).toFloat()
            cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
            setColor(ContextCompat.getColor(requireContext(), R.color.white))
        }
        mDatabind.dialogRootLayout.background = rootBackground

        // Uses the same top-only rounding as the root background, filled with a vertical gradient
        // between the two listed colors.
        val linearDrawable = GradientDrawable().apply {
            shape = shape_rectangle
            val radius = AutoSizeUtils.dp2px(context, 14f).toFloat()
            cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
            gradientType = gradient_type_linear
            orientation = gradient_top_bottom
            val colors = listOf("#DBFFF5", "#FFFFFF")
            setColors(colors.map { Color.parseColor(it) }.toIntArray())
        }
        mDatabind.viewTopBg.background = linearDrawable

        val editDrawable = GradientDrawable().apply {
            shape = shape_rectangle
            cornerRadius = AutoSizeUtils.dp2px(context, 25f).toFloat()
            setColor(ContextCompat.getColor(requireContext(), R.color.color_f7f8fa))
        }
        mDatabind.editPhone.background = editDrawable
        val codeDrawable = GradientDrawable().apply {
            shape = shape_rectangle
            cornerRadius = AutoSizeUtils.dp2px(context, 25f).toFloat()
            setColor(ContextCompat.getColor(requireContext(), R.color.color_f7f8fa))
        }
        mDatabind.layoutCode.background = codeDrawable
        // Both the background and the text color below follow the button's enabled state, which
        // the watchers and the bind observer set.
        mDatabind.btnPhoneLogin.background = StateListDrawable().apply {
            listOf(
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
            ).forEach { addState(it.first, it.second) }
        }

        mDatabind.btnPhoneLogin.setTextColor(
            ColorStateList(
                arrayOf(intArrayOf(state_disable), intArrayOf(state_enable)),
                intArrayOf(
                    ContextCompat.getColor(requireContext(), R.color.color_9e),
                    ContextCompat.getColor(requireContext(), R.color.color_35)
                )
            )
        )
        // Starts disabled. Only the two text watchers (and a 101 answer, by the code typed) enable it.
        mDatabind.btnPhoneLogin.isEnabled = false

        mDatabind.textCodeState.apply {
            text = getString(R.string.get_verification_code)
            isEnabled = true
            setOnClickListener {
                // A number that fails the check makes the tap do nothing, and the link stays
                // enabled.
                val phoneText = mDatabind.editPhone.text
                if (RegexUtils.isMobileExact(phoneText)) {
                    // Disabled at once so repeated taps cannot send more requests. It is
                    // re-enabled when countdownTimeState reports 2, or when the request fails.
                    isEnabled = false
                    requestVerificationCode(phoneText.toString())
                }
            }
        }

        mDatabind.editPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0
                val visible = mDatabind.layoutCode.visibility == View.VISIBLE
                // The format is checked only at exactly 11 characters. For example, a 10-character
                // entry disables the button and hides any error, while an 11-character entry that
                // fails the check disables it and shows the error text.
                if (length == 11) {
                    if (RegexUtils.isMobileExact(s)) {
                        mDatabind.textLoginState.visibility = View.GONE
                        if (visible) {
                            // Once the code row is shown, a valid phone alone is not enough. The
                            // code field also needs at least 4 characters.
                            mDatabind.btnPhoneLogin.isEnabled = mDatabind.editCode.text.toString().length >= 4
                        } else {
                            // Before any 101 answer the bind is sent with the phone only, so a
                            // valid phone by itself enables the button.
                            mDatabind.btnPhoneLogin.isEnabled = true
                        }
                    } else {
                        mDatabind.btnPhoneLogin.isEnabled = false
                        mDatabind.textLoginState.apply {
                            text = "请输入正确的手机号，用于账号找回"
                            visibility = View.VISIBLE
                        }
                    }
                } else {
                    mDatabind.btnPhoneLogin.isEnabled = false
                    mDatabind.textLoginState.visibility = View.GONE
                }
            }
        })

        mDatabind.editCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0
                // Enables the button only when the phone passes the phone watcher's check and the
                // code has at least 4 characters. For example, a valid phone with "123" keeps it
                // disabled, and "1234" enables it.
                mDatabind.btnPhoneLogin.isEnabled = RegexUtils.isMobileExact(mDatabind.editPhone.text) && length >= 4
            }
        })

        mDatabind.btnPhoneLogin.setOnClickListener {
            submitBind()
        }
    }

    /**
     * After this, a 0 answer skips dismissPopup until setDismissListener is called again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dismissListener = null
    }

    private fun submitBind() {
        // The loading indicator is hidden at the start of the loginLiveData observer, so every
        // answer, null included, removes it.
        showLoading("绑定中...")
        val phone = mDatabind.editPhone.text.toString()
        val code = mDatabind.editCode.text.toString()
        val openId = arguments?.getString(EXTRA_OPEN_ID).orEmpty()
        // The code row's visibility chooses which bindPhone overload is called. It is hidden until
        // a 101 answer arrives.
        val visible = mDatabind.layoutCode.visibility == View.VISIBLE
        if (visible) {
            viewModel.bindPhone(openId, phone, code)
        } else {
            viewModel.bindPhone(openId, phone)
        }
    }

    private fun requestVerificationCode(phone: String) {
        // Clears any earlier error before the request. The result comes back through
        // verificationCodeLiveData.
        mDatabind.textLoginState.visibility = View.GONE
        viewModel.getVerificationCode(phone)
    }

    override fun observeViewModel() {
        // Observes with the fragment as lifecycle owner, not its view lifecycle.
        viewModel.loginLiveData.observe(this) {
            // Read before the answer is handled and reported as verification_empty in the tracking
            // logs.
            val empty = mDatabind.editCode.text.isEmpty()
            dismissLoading()
            // A null result is treated as a network failure. It shows the error text but uploads
            // no tracking log.
            if (it == null) {
                mDatabind.textLoginState.apply {
                    text = "网络错误, 登录失败"
                    visibility = View.VISIBLE
                }
            } else {
                // Codes other than 0, 101, -1 and 999 only hide the loading indicator and change
                // nothing else.
                when (it.code) {
                    0 -> {
                        trackLoginEvent(
                            2, hashMapOf(
                                "login_type" to 4,
                                "verification_empty" to empty,
                                "login_result" to 1
                            )
                        )
                        mDatabind.textLoginState.visibility = View.GONE
                        dismissListener?.dismissPopup()
                    }

                    // Code 101 reveals the code row. From then on, submitBind sends the code and
                    // both watchers require at least 4 code characters, so the button waits for them.
                    101 -> {
                        mDatabind.layoutCode.visibility = View.VISIBLE
                        mDatabind.btnPhoneLogin.isEnabled = mDatabind.editCode.text.length >= 4
                    }

                    -1 -> {
                        trackLoginEvent(
                            2, hashMapOf(
                                "login_type" to 4,
                                "verification_empty" to empty,
                                "login_result" to 2
                            )
                        )
                        mDatabind.textLoginState.apply {
                            visibility = View.VISIBLE
                            text = "验证码输入有误"
                        }
                        logViewModel.sendVerificationCodeLog(5, "验证码不正确")
                    }

                    // Tracked the same way as -1 but sent as a code log of type 4, with the same
                    // text the null case shows.
                    999 -> {
                        trackLoginEvent(
                            2, hashMapOf(
                                "login_type" to 4,
                                "verification_empty" to empty,
                                "login_result" to 2
                            )
                        )
                        mDatabind.textLoginState.apply {
                            text = "网络错误, 登录失败"
                            visibility = View.VISIBLE
                        }
                        logViewModel.sendVerificationCodeLog(4, "网络错误, 登录失败")
                    }
                }
            }
        }

        viewModel.countdownTime.observe(this) {
            // Each emitted value is shown as the number of seconds left before a resend.
            mDatabind.textCodeState.text = "${it}秒后重发"
        }

        viewModel.countdownTimeState.observe(this) {
            // Countdown finished: allow requesting a new code
            if (it == 2) {
                mDatabind.textCodeState.apply {
                    text = getString(R.string.get_verification_code)
                    isEnabled = true
                }
            }
        }

        viewModel.verificationCodeLiveData.observe(this) {
            // 0 means the code was sent. The code field gets focus and the keyboard, and the
            // countdown starts; its ticks drive countdownTime and its end sets countdownTimeState
            // to 2.
            if (it == 0) {
                trackLoginEvent(
                    3, hashMapOf(
                        "login_type" to 4
                    )
                )

                EditTextUtils.requestFocus(mDatabind.editCode)
                KeyboardUtils.showSoftInput(mDatabind.editCode)
                viewModel.startCountdownTime()
            } else {
                // No countdown runs, so the code can be asked for again at once.
                mDatabind.textCodeState.isEnabled = true
                mDatabind.textLoginState.apply {
                    visibility = View.VISIBLE
                    text = "获取验证码失败"
                }
            }
        }
    }

    /**
     * Sends every tracking event under the "login" tag. Here, code 2 marks a bind result and code
     * 3 a sent code.
     */
    private fun trackLoginEvent(
        logCode: Int,
        logMap: HashMap<String, Any>
    ) {
        logViewModel.uploadLog("login", logCode, logMap)
    }

    /**
     * Without a listener, a successful bind still hides the loading indicator and the error text
     * but closes nothing.
     */
    fun setDismissListener(dialogDismissListener: DialogDismissListener) {
        this.dismissListener = dialogDismissListener
    }
}
