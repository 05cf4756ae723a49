/*
 * Shows a quick-login panel offering WeChat, QQ and phone login, each gated by an agreement
 * checkbox, and reports outcomes to its host through a DialogDismissListener. setupViews draws the
 * rounded backgrounds, builds the agreement text with clickable links and wires the click
 * handlers. Each third-party handler records loginType, logs a start event and then starts the SDK
 * authorization. The WeChat auth code comes back through appViewModel.tokenLiveData, and the QQ
 * openid goes to checkUserTencentLoginState. Both paths end on mViewModel.loginLiveData, whose
 * code decides between success and switching to phone binding.
 */
package com.dravovel.mobileirdc.ui.fragment.login

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ClickUtils
import com.bumptech.glide.Glide
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.dravovel.mobileirdc.databinding.FragmentAutoLoginBinding
import com.dravovel.mobileirdc.event.sendAutoLoginLog
import com.dravovel.mobileirdc.ui.activity.login.LoginViewModel
import com.dravovel.mobileirdc.ui.activity.web.PrivacyProtectionActivity
import com.dravovel.mobileirdc.ui.activity.web.ServiceAgreementActivity
import com.dravovel.mobileirdc.ui.dialog.DialogDismissListener
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.timmy.customlayout.shape_rectangle
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA
import me.jessyan.autosize.utils.AutoSizeUtils

class AutoLoginFragment : BaseFragment<LoginViewModel, FragmentAutoLoginBinding>() {
    private var dismissListener: DialogDismissListener? = null
    /**
     * Stays 0 until a handler sets 1 for QQ or 2 for WeChat; result logs read this field, so a
     * result arriving before any click is logged with login_type 0.
     */
    private var loginType = 0

    override fun initObservers() {
        observeViewModel()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setupViews()
        // auto_login: 1 the quick-login page shown, 2 a login started from it.
        appViewModel.sendAutoLoginLog(1)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_auto_login
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the share API when the view goes, and clearing the listener keeps later
        // callbacks from reaching a host whose view is gone, since every call uses ?.
        UMShareAPI.get(requireContext()).release()
        dismissListener = null
    }

    override fun observeViewModel() {
        // The WeChat auth code from the shared model (WXEntryActivity) is exchanged with an empty app id and secret.
        appViewModel.tokenLiveData.observe(this, {
            mViewModel.getWeChatAccessToken("", "", it)
        })
        mViewModel.loginLiveData.observe(this, { data ->
            when (data?.code) {
                0 -> {
                    trackLogin(2, hashMapOf("login_type" to loginType, "login_result" to 1))
                    dismissListener?.onLoginSuccess()
                }
                100 -> {
                    trackLogin(2, hashMapOf("login_type" to loginType, "login_result" to 3))
                    dismissListener?.switchToBindPhone(mViewModel.weChatInfoLiveData.value ?: "")
                    return@observe
                }
                else -> return@observe
            }
        })
    }

    private fun setupViews() {
        mDatabind.dialogRootLayout.background = GradientDrawable().apply {
            shape = shape_rectangle
            // cornerRadii holds x/y pairs for the top-left, top-right, bottom-right and
            // bottom-left corners, so only the two top corners are rounded to 14dp and the bottom
            // edge stays square.
            cornerRadii =
                floatArrayOf(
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


        mDatabind.layoutWeixin.background = GradientDrawable().apply {
            shape = shape_rectangle
            // A 26dp radius gives fully round ends on a button up to 52dp tall.
            cornerRadius = AutoSizeUtils.dp2px(mDatabind.layoutWeixin.context, 26f).toFloat()
            setColor(ContextCompat.getColor(mDatabind.layoutWeixin.context, R.color.color_62c944))
        }
        // Debouncing drops repeated taps so a second auth request is not sent while the first is
        // pending.
        ClickUtils.applySingleDebouncing(mDatabind.layoutWeixin) {
            if (isAgreementChecked()) {
                loginWithWeChat()
            }

        }
        Glide.with(requireContext())
                .load("http://dl.app.example/banner/20210926/448525206139441152/73B118AB-F5C3-4DEB-9A0B-9834F195C1DA.png")
                .into(mDatabind.ivBanner)
        mDatabind.layoutQq.background = GradientDrawable().apply {
            shape = shape_rectangle
            cornerRadius = AutoSizeUtils.dp2px(mDatabind.layoutQq.context, 26f).toFloat()
            setColor(ContextCompat.getColor(requireContext(), R.color.color_3da5e9))
        }
        ClickUtils.applySingleDebouncing(mDatabind.layoutQq) {
            if (isAgreementChecked()) {
                loginWithQq()
            }
        }

        // The text is four spans: a grey prefix, a clickable service agreement title, a grey "&"
        // and a clickable privacy guide title, each click opening its own activity.
        SpanUtils.with(mDatabind.tvAgreement)
                .append("登录即代表你阅读并同意")
                .setForegroundColor(ContextCompat.getColor(requireContext(), R.color.color_9e))
                .append("《" + requireContext().getString(R.string.game_service_agreement) + "》")
                .setClickSpan(ContextCompat.getColor(requireContext(), R.color.color_3c), false) {
                    val intent = Intent(context, ServiceAgreementActivity::class.java)
                    // With the fragment detached, context is null and the tap does nothing.
                    context?.startActivity(intent)
                }
                .append("&")
                .setForegroundColor(ContextCompat.getColor(requireContext(), R.color.color_9e))
                .append("《隐私保护指引》")
                .setForegroundColor(ContextCompat.getColor(requireContext(), R.color.color_3c))
                .setClickSpan(ContextCompat.getColor(requireContext(), R.color.color_3c), false) {
                    val intent = Intent(context, PrivacyProtectionActivity::class.java)
                    context?.startActivity(intent)
                }
                .create()
        mDatabind.btnPhoneLogin.apply {
            textSize = 15f
            setTextColor(ContextCompat.getColor(requireContext(), R.color.color_35))
        }
        mDatabind.btnPhoneLogin.setOnClickListener {
            if (isAgreementChecked()) {
                // The phone path logs auto-login event 2 like the third-party paths but sends no
                // trackLogin start event.
                appViewModel.sendAutoLoginLog(2)
                dismissListener?.switchToPhoneLogin()
            }
        }
        mDatabind.btnClose.setOnClickListener {
            dismissListener?.dismissPopup()
        }
        // With an empty value both third-party login entries are hidden
        mDatabind.layoutWeixin.visibility =
            if ("".isEmpty()) View.GONE else View.VISIBLE
        mDatabind.layoutQq.visibility =
            if ("".isNotEmpty()) View.VISIBLE else View.GONE
    }

    private fun isAgreementChecked(): Boolean {
        // An unchecked box shows a toast and returns false, so no login starts and nothing is
        // logged.
        if (!mDatabind.tipsCheck.isChecked) {
            ToastUtils.showShort(R.string.please_agree_login_private_info)
            return false
        }
        return true
    }

    private fun loginWithWeChat() {
        loginType = 2
        // Both logs are sent before the install checks, so a tap with no WeChat client still
        // counts as a started login.
        trackLogin(1, hashMapOf("login_type" to 2))
        appViewModel.sendAutoLoginLog(2)
        //授权登录
        val instance = UMShareAPI.get(requireContext())
        // Two separate install checks run, one through the share SDK and one through the WeChat
        // API; either failing shows its own toast and stops.
        if (instance.isInstall(activity, SHARE_MEDIA.WEIXIN)) {
            val wxApi = WXAPIFactory.createWXAPI(context, "")
            if (!wxApi.isWXAppInstalled) {
                ToastUtils.showShort("您还未安装微信客户端")
                return
            }
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "adas_wx_login"
            // The response is not handled here; its code arrives later through tokenLiveData,
            // observed in observeViewModel.
            wxApi.sendReq(req)
        } else {
            ToastUtils.showShort("请先安装微信")
        }
    }

    private fun loginWithQq() {
        loginType = 1
        trackLogin(1, hashMapOf("login_type" to 1))
        appViewModel.sendAutoLoginLog(2)
        val instance = UMShareAPI.get(requireContext())
        if (instance.isInstall(activity, SHARE_MEDIA.QQ)) {
            val config = UMShareConfig()
            config.isNeedAuthOnGetUserInfo(true)
            // The config is set on the shared instance before getPlatformInfo so it applies to
            // this request.
            instance.setShareConfig(config)
            instance.getPlatformInfo(context as Activity, SHARE_MEDIA.QQ, object : UMAuthListener {
                override fun onStart(shareMedia: SHARE_MEDIA) {}
                // An empty or missing openid shows the failure toast but logs nothing; only
                // onError logs result 2, and onStart and onCancel do nothing, so a cancel is
                // silent.
                override fun onComplete(shareMedia: SHARE_MEDIA, action: Int, map: Map<String, String>?) {
                    val openId = map?.get("openid")
                    if (!openId.isNullOrEmpty()) {
                        mViewModel.checkUserTencentLoginState(qqOpenId = openId)
                    } else {
                        ToastUtils.showShort("qq登录失败,请重新登录")
                    }
                }

                override fun onError(shareMedia: SHARE_MEDIA, action: Int, throwable: Throwable?) {
                    trackLogin(2, hashMapOf("login_type" to 1, "login_result" to 2))
                    ToastUtils.showShort("qq登录失败,请重新登录")
                }

                override fun onCancel(shareMedia: SHARE_MEDIA, action: Int) {}
            })
        } else {
            ToastUtils.showShort("请先安装QQ")
        }
    }

    /**
     * logCode 1 marks a start carrying only login_type; logCode 2 marks a result where
     * login_result is 1 for success, 2 for a QQ error and 3 for bind required.
     */
    private fun trackLogin(logCode: Int, logMap: HashMap<String, Any>) {
        logViewModel.reportLog("login", logCode, logMap)
    }

    /**
     * Should be set before the user taps anything, or success, bind and dismiss callbacks are
     * silently dropped.
     */
    fun setDismissListener(dialogDismissListener: DialogDismissListener) {
        this.dismissListener = dialogDismissListener
    }

    companion object {
        fun newInstance(): AutoLoginFragment {
            // The arguments bundle is empty, and nothing in the fragment reads it.
            val args = Bundle()
            val fragment = AutoLoginFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
