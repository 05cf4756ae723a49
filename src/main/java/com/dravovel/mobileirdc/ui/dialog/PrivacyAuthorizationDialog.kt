/*
 * Shows a centered consent popup for the user agreement and privacy policy, built with XPopup.
 * show() builds a popup that cannot be closed by tapping outside or pressing back, so only the
 * buttons can close it. addInnerContent() creates the rounded white content view, and onCreate()
 * then fills in the text and wires the agree button, which closes the popup and calls
 * agreePrivacyAuthorization. The first cancel swaps the content to a warning and keeps the popup
 * open; cancelling again closes it and calls exitApp.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.LogUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.ui.activity.web.PrivacyProtectionActivity
import com.dravovel.mobileirdc.ui.activity.web.ServiceAgreementActivity
import com.dravovel.mobileirdc.ui.view.PrivacyAuthorizationView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.timmy.customlayout.shape_rectangle
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 隐私政策提示弹窗
 */
@SuppressLint("ViewConstructor")
class PrivacyAuthorizationDialog constructor(
    context: Context,
    private val exitApp: () -> Unit,
    private val agreePrivacyAuthorization: () -> Unit
) : CenterPopupView(context) {

    /**
     * Created in addInnerContent(); onCreate() and both text methods read it, so addInnerContent() must run before them or the
     * lateinit access throws.
     */
    private lateinit var authorizationView: PrivacyAuthorizationView

    companion object {

        /**
         * Creates a new dialog on each call; with isDestroyOnDismiss(true) the popup is destroyed
         * once dismissed.
         */
        fun show(context: Context, exitApp: () -> Unit, agreePrivacyAuthorization: () -> Unit) {
            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .isDestroyOnDismiss(true)
                .R(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(
                    PrivacyAuthorizationDialog(context, exitApp, agreePrivacyAuthorization)
                ).show()
        }
    }

    /**
     * Fixes the popup width at 282dp, converted to pixels by AutoSize so it scales with the
     * screen.
     */
    override fun getPopupWidth(): Int {
        return AutoSizeUtils.dp2px(context, 282f)
    }

    /**
     * The agree listener set here is not replaced by showWarning(), so "同意" behaves the same on
     * both the first and the warning screen.
     */
    override fun onCreate() {
        super.onCreate()

        // 显示隐私政策描述文本
        showPrivacyText()

        // 同意按钮点击事件
        authorizationView.sureButton.setOnClickListener {
            // The popup is dismissed before agreePrivacyAuthorization runs, so the callback does
            // not depend on the popup staying on screen.
            dismiss()
            agreePrivacyAuthorization()
        }
    }

    override fun addInnerContent() {
        authorizationView = PrivacyAuthorizationView(context)
        // A 12dp radius becomes an Int pixel value from dp2px and is converted to Float for
        // cornerRadius.
        GradientDrawable().apply {
            shape = shape_rectangle
            cornerRadius = AutoSizeUtils.dp2px(context, 12f).toFloat()
            setColor(ContextCompat.getColor(context, R.color.white))
            authorizationView.background = this
        }
        centerPopupContainer.addView(authorizationView)
    }

    /**
     * 显示隐私条款内容
     */
    private fun showPrivacyText() {
        authorizationView.run {
            titleView.text = context.getString(R.string.privacy_authorization_title)
            cancelButton.text = "暂不使用"
            sureButton.text = "同意"
            // In SpanUtils, each setForegroundColor or setClickSpan call styles the segment
            // appended just before it. The link segments open their pages without closing the
            // dialog.
            SpanUtils.with(messageView)
                .append("为保障您的使用权益，在您使用前请充分阅读并了解")
                .setForegroundColor(ContextCompat.getColor(context, R.color.color_64))
                .append("《用户协议》")
                .setForegroundColor(ContextCompat.getColor(context, R.color.color_f7b500))
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        ServiceAgreementActivity.start(context)
                    }
                })
                .append("和").setForegroundColor(ContextCompat.getColor(context, R.color.color_64))
                .append("《隐私政策》")
                .setForegroundColor(ContextCompat.getColor(context, R.color.color_f7b500))
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        PrivacyProtectionActivity.start(context)
                    }
                })
                .appendLine("的全部内容；").setForegroundColor(ContextCompat.getColor(context, R.color.color_64)).appendLine()
                .append("如果您未满14周岁，您还需要通知您的监护人共同阅读")
                .setForegroundColor(ContextCompat.getColor(context, R.color.color_64))
                .append("《儿童隐私保护指引》")
                .setClickSpan(ContextCompat.getColor(context, R.color.color_f7b500), false, View.OnClickListener {
                    LogUtils.d("儿童隐私保护指引")
                    PrivacyProtectionActivity.start(context)
                })
                .appendLine("；").setForegroundColor(ContextCompat.getColor(context, R.color.color_64)).appendLine()
                .append("点击“同意”即表示您或您的监护人已阅读并同意全部条款。")
                .setForegroundColor(ContextCompat.getColor(context, R.color.color_64))
                .create()

            // 取消按钮点击事件
            cancelButton.setOnClickListener {
                // Cancelling here does not close the popup; showWarning() replaces this listener,
                // so a second tap takes the exit path.
                showWarning()
            }

        }
    }

    /**
     * 显示警告文本
     */
    private fun showWarning() {
        authorizationView.run {
            titleView.text = "温馨提示"
            cancelButton.text = "不同意"
            sureButton.text = "同意"
            // Assigning plain text replaces the spanned message, so the warning screen has no
            // clickable links.
            messageView.text = context.getString(R.string.privacy_authorization_message)
            // 取消按钮点击事件
            cancelButton.setOnClickListener {
                // This is the only path that calls exitApp, and it runs only after the warning
                // screen has been shown.
                dismiss()
                exitApp()
            }
        }
    }
}
