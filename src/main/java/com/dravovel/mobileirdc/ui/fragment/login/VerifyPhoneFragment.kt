/*
 * Runs a phone-binding form: the user types a mobile number, asks for an SMS code, types a
 * four-digit code and submits to bind the phone. initView styles the views and wires the click
 * listeners and text watchers, and the watchers decide when the submit button is enabled.
 * SendCodeClickListener calls sendCode, which asks LoginViewModel for a code. observeViewModel
 * reacts to the LiveData results for sending, the countdown and binding. After a successful bind,
 * the listener set through setDialogDismissListener closes the host popup.
 */
package com.dravovel.mobileirdc.ui.fragment.login

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.dravovel.mobileirdc.app.utils.EditTextUtils
import com.dravovel.mobileirdc.databinding.FragmentVerifyPhoneBinding
import com.dravovel.mobileirdc.ui.activity.login.LoginViewModel
import com.dravovel.mobileirdc.ui.dialog.DialogDismissListener
import com.timmy.customlayout.gradient_top_bottom
import com.timmy.customlayout.gradient_type_linear
import com.timmy.customlayout.shape_rectangle
import com.timmy.customlayout.state_disable
import com.timmy.customlayout.state_enable
import me.jessyan.autosize.utils.AutoSizeUtils

class VerifyPhoneFragment : BaseFragment<LoginViewModel, FragmentVerifyPhoneBinding>() {

    /**
     * Host callback that closes the popup after a successful bind. It stays null until
     * setDialogDismissListener is called and is reset to null in onDestroyView, so later bind
     * results reach no listener.
     */
    private var dialogDismissListener: DialogDismissListener? = null
    /**
     * Handler for the "get code" text. It reads the number straight from the fragment's binding
     * and acts only when isMobileExact accepts it, so an invalid number leaves the view clickable
     * and sends nothing.
     */
    private class SendCodeClickListener(
        private val view: TextView,
        private val fragment: VerifyPhoneFragment
    ) :
        View.OnClickListener {
        override fun onClick(v: View) {
            val editable = fragment.mDatabind.editPhone.text
            if (RegexUtils.isMobileExact(editable)){
                // Disabling the view blocks repeat taps while the request runs. observeViewModel
                // enables it again on any non-zero result code or when the countdown state reaches
                // 2.
                view.isEnabled = false
                fragment.sendCode(editable.toString())
            }
        }
    }

    companion object {

        /**
         * The arguments Bundle is empty, and the dismiss listener still has to be set separately.
         */
        fun newInstance(): VerifyPhoneFragment {
            val args = Bundle()
            val fragment = VerifyPhoneFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * 请求短信息验证码
     */
    private fun sendCode(phone:String) {
        // Hides both error labels left from an earlier attempt before the new request is made.
        mDatabind.textPhoneErrorState.visibility = View.GONE
        mDatabind.textCodeErrorState.visibility = View.GONE
        KeyboardUtils.hideSoftInput(context as Activity)
        viewModel.getVerificationCode(phone, 3)
    }

    /**
     * 观察ViewModel
     */
    override fun observeViewModel() {
        //倒计时
        viewModel.countdownTime.observe(this, Observer { countdownTime ->
            mDatabind.textCodeState.text =
                "${countdownTime}秒后重发"
        })
        //倒计时状态
        viewModel.countdownTimeState.observe(this, Observer { state ->
            if (state != null) {
                // Only state 2 restores the label and re-enables the view. Any other state leaves
                // the countdown text and the disabled view as they are.
                if (state == 2) {
                    mDatabind.textCodeState.text = getString(R.string.get_verification_code)
                    mDatabind.textCodeState.isEnabled = true
                }
            }
        })

        //验证码返回
        viewModel.verificationCodeLiveData.observe(this, { code ->
            viewModel.loadingChange.dismissDialog.value = true
            // On 0 the code was sent: the fragment logs event 3, moves focus and the keyboard to
            // the code field and starts the countdown, and the send view stays disabled until the
            // countdown state reaches 2. On -2 the error shows under the phone field, and any
            // other code shows a generic failure under the code field.
            if (code == 0) {
                trackEvent(3,hashMapOf("login_type" to 4))
                EditTextUtils.requestFocus(mDatabind.editCode)
                KeyboardUtils.showSoftInput(mDatabind.editCode)
                viewModel.startCountdownTime()
            } else if (code == -2) {
                mDatabind.textCodeState.isEnabled = true
                mDatabind.textPhoneErrorState.text = "手机号已在平台绑定，请重新输入"
                mDatabind.textPhoneErrorState.visibility = View.VISIBLE
            } else {
                mDatabind.textCodeErrorState.text = "获取验证码失败"
                mDatabind.textCodeErrorState.visibility = View.VISIBLE
                mDatabind.textCodeState.isEnabled = true
            }
        })

        // 绑定手机结果
        viewModel.bindPhoneResultLiveData.observe(this, { code ->
            dismissLoading()
            // On 0 the fragment logs login_result 1, shows a toast and closes the host popup if a
            // listener is set. On -1 (wrong code) and on any other code it logs login_result 2 and
            // shows the matching error under the code field. The submit button is not disabled
            // here, so the user can retry.
            when (code) {
                0 -> {
                    trackEvent(2,hashMapOf("login_type" to 4,"login_result" to 1))
                    ToastUtils.showShort("绑定成功")
                    dialogDismissListener?.dismissPopup()
                }
                -1 -> {
                    trackEvent(2,hashMapOf("login_type" to 4,"login_result" to 2))
                    mDatabind.textCodeErrorState.text = "验证码输入有误"
                    mDatabind.textCodeErrorState.visibility = View.VISIBLE
                }
                else -> {
                    trackEvent(2,hashMapOf("login_type" to 4,"login_result" to 2))
                    mDatabind.textCodeErrorState.text = "绑定手机失败"
                    mDatabind.textCodeErrorState.visibility = View.VISIBLE
                }

            }
        })
    }

    /**
     * Every event is sent to logViewModel under the "login" category, and each call in this class
     * passes login_type 4.
     */
    private fun trackEvent(logCode:Int,logMap:HashMap<String,Any>){
        logViewModel.uploadLog("login",logCode,logMap)
    }

    /**
     * 绑定手机
     */
    private fun submitLogin() {
        // The loading dialog shown here is closed by the bindPhoneResultLiveData observer through
        // dismissLoading.
        showLoading("验证中...")
        KeyboardUtils.hideSoftInput(context as Activity)
        mDatabind.textPhoneErrorState.visibility = View.GONE
        mDatabind.textCodeErrorState.visibility = View.GONE
        // Reads the raw text of both fields without checking it again, because the text watchers
        // already decide whether the button can be tapped.
        val phone = mDatabind.editPhone.text.toString()
        val code = mDatabind.editCode.text.toString()
        viewModel.verifyPhone(phone, code)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // cornerRadii holds four (x, y) pairs in the order top-left, top-right, bottom-right,
        // bottom-left. The first four values of 14dp round only the top two corners, and the
        // bottom corners stay square.
        mDatabind.dialogRootLayout.background =
            GradientDrawable().apply {
                shape = shape_rectangle
                cornerRadii = floatArrayOf(
                    AutoSizeUtils.dp2px(context, 14f).toFloat(),
                    AutoSizeUtils.dp2px(context, 14f).toFloat(),
                    AutoSizeUtils.dp2px(context, 14f).toFloat(),
                    AutoSizeUtils.dp2px(context, 14f).toFloat(),
                    0f,
                    0f,
                    0f,
                    0f
                )
                setColor(ContextCompat.getColor(requireContext(), R.color.white))
            }

        mDatabind.viewTopBg.background =
            GradientDrawable().apply {
                shape = shape_rectangle
                cornerRadii = floatArrayOf(
                    AutoSizeUtils.dp2px(context, 14f).toFloat(),
                    AutoSizeUtils.dp2px(context, 14f).toFloat(),
                    AutoSizeUtils.dp2px(context, 14f).toFloat(),
                    AutoSizeUtils.dp2px(context, 14f).toFloat(),
                    0f,
                    0f,
                    0f,
                    0f
                )
                // A linear gradient drawn from top to bottom between the two listed colors, with
                // the same top-only rounding as the root layout.
                gradientType = gradient_type_linear
                //定义渐变方向
                orientation = gradient_top_bottom

                //设置渐变色
                colors =
                    listOf("#FFFCEF", "#FFFFFF").map { Color.parseColor(it) }.toIntArray()
            }

        // A 25dp radius gives the input fields pill-shaped ends at their usual height.
        mDatabind.editPhone.background =
            GradientDrawable().apply {
                shape = shape_rectangle
                cornerRadius = AutoSizeUtils.dp2px(context, 25f).toFloat()
                setColor(ContextCompat.getColor(requireContext(), R.color.color_f7f8fa))
            }

        mDatabind.layoutCode.background =
            GradientDrawable().apply {
                shape = shape_rectangle
                cornerRadius = AutoSizeUtils.dp2px(context, 25f).toFloat()
                setColor(ContextCompat.getColor(requireContext(), R.color.color_f7f8fa))
            }

        //绑定
        mDatabind.btnPhoneLogin.background = StateListDrawable().apply {
            // Gives the button a separate background for the disabled and enabled states, so its
            // look follows isEnabled without any further code.
            addState(
                intArrayOf(state_disable),
                GradientDrawable().apply {
                    shape = shape_rectangle
                    cornerRadius = AutoSizeUtils.dp2px(requireContext(), 25f).toFloat()
                    setColor(ContextCompat.getColor(requireContext(), R.color.color_fff6d3))
                }
            )
            addState(
                intArrayOf(state_enable),
                GradientDrawable().apply {
                    shape = shape_rectangle
                    cornerRadius = AutoSizeUtils.dp2px(requireContext(), 25f).toFloat()
                    setColor(ContextCompat.getColor(requireContext(), R.color.color_f9d64a))
                }
            )
        }

        // The ColorStateList pairs states and colors by index: state_disable uses color_9e and
        // state_enable uses color_35, the same split as the background.
        val textDisableColor: Int =
            ContextCompat.getColor(requireContext(), R.color.color_9e)
        val textEnableColor: Int = ContextCompat.getColor(requireContext(), R.color.color_35)
        mDatabind.btnPhoneLogin.setTextColor(
            ColorStateList(
                arrayOf(
                    intArrayOf(state_disable),
                    intArrayOf(state_enable)
                ), intArrayOf(
                    textDisableColor,
                    textEnableColor
                )
            )
        )
        // The button starts disabled, and only the text watchers below enable it.
        mDatabind.btnPhoneLogin.isEnabled = false



        mDatabind.textCodeState.text = getString(R.string.get_verification_code)
        mDatabind.textCodeState.isEnabled = true
        mDatabind.textCodeState.setOnClickListener(SendCodeClickListener(mDatabind.textCodeState,this))


        mDatabind.editPhone.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // For example, 11 characters that pass isMobileExact with the code field visible
                // and "1234" entered enable the button. If the 11 characters fail the check, the
                // error text shows and the button is disabled. Any other length hides the error
                // and disables the button, so the error appears only once a full-length number is
                // typed.
                val length = s?.length ?: 0
                val phoneState = RegexUtils.isMobileExact(mDatabind.editPhone.text)
                val enable = if (length == 11) {
                    if (phoneState) {
                        mDatabind.textPhoneErrorState.visibility = View.GONE
                        if (mDatabind.layoutCode.visibility == View.VISIBLE) {
                            // RegexUtils.isMatch tests the whole input, so only exactly four
                            // digits pass and "12345" fails. If layoutCode is not visible, a valid
                            // phone number alone enables the button.
                            RegexUtils.isMatch("\\d{4}", mDatabind.editCode.text)
                        } else {
                            true
                        }
                    } else {
                        mDatabind.textPhoneErrorState.text = "请输入正确的手机号，用于账号找回"
                        mDatabind.textPhoneErrorState.visibility = View.VISIBLE
                        false
                    }
                } else {
                    mDatabind.textPhoneErrorState.visibility = View.GONE
                    false
                }
                mDatabind.btnPhoneLogin.isEnabled = enable
            }
        })

        mDatabind.editCode.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // This watcher does not look at whether layoutCode is visible and never shows a
                // phone error. It enables the button only when both checks pass.
                val codeState = RegexUtils.isMatch("\\d{4}", s)
                val phoneState = RegexUtils.isMobileExact(mDatabind.editPhone.text)
                mDatabind.btnPhoneLogin.isEnabled = phoneState && codeState
            }
        })

        mDatabind.btnPhoneLogin.setOnClickListener {
            submitLogin()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_verify_phone

    /**
     * Drops the host callback along with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dialogDismissListener = null
    }

    /**
     * Must be called by the host before a bind can close the popup, because dialogDismissListener
     * starts as null.
     */
    fun setDialogDismissListener(dialogDismissListener: DialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener
    }
}
