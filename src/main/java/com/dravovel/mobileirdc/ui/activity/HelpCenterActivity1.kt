/*
 * Shows a help page in an embedded web view under a toolbar. initView styles the status bar and
 * toolbar, then initWebView builds the AgentWeb instance and posts the stored user's nickname,
 * avatar and id as a form body to the support page. When the page asks for a file, the chrome
 * client keeps the page's callback in fileUploadCallback and opens an image picker.
 * onActivityResult sends the picker's answer through handleFileChooserResult, which hands the URIs
 * to that callback and clears it. Pause, resume, destroy and the back key are passed on to the web
 * view.
 */
package com.dravovel.mobileirdc.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.BarUtils
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.databinding.ActivityHelpCenter1Binding
import com.dravovel.mobileirdc.event.HelpCenterViewModel
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import java.net.URLEncoder

/**
 * Ties the picker started in startImagePicker to the check in onActivityResult.
 */
private const val FILE_CHOOSER_REQUEST_CODE = 10000

class HelpCenterActivity1 : BaseActivity<HelpCenterViewModel, ActivityHelpCenter1Binding>() {
    /**
     * Null until initWebView runs from initView; the lifecycle overrides use safe calls, so they
     * do nothing before then.
     */
    private var agentWeb: AgentWeb? = null

    /**
     * Pending answer for the page's file input, held from onShowFileChooser until the picker
     * returns; handleFileChooserResult answers it once and sets it back to null.
     */
    private var fileUploadCallback: ValueCallback<Array<Uri>>? = null
    private fun initWebView() {
        // With no stored user, a default UserInfoData is used so the form body can still be built.
        val userInfo = AppDatabase.getInstance().userDao().findUserInfo() ?: UserInfoData()

        val userId = userInfo.userId
        val nickName = userInfo.nickName
        // An empty avatar is replaced by a fixed image URL, so the avatar field is never posted
        // empty.
        val imgUrl =
            userInfo.headImg.ifEmpty { "https://dl.example/img/icon_one.png" }

        // Form body of three fields for the POST below, each value URL-encoded.
        val param = "nickname=${URLEncoder.encode(nickName, "UTF-8")}&avatar=${URLEncoder.encode(imgUrl, "UTF-8")}&openid=${URLEncoder.encode(userId, "UTF-8")}"

        // The web view fills webContainer with a progress indicator of height 3; ready() and get()
        // return the built AgentWeb that postUrl and the lifecycle overrides use.
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(mDatabind.webContainer, LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator(ContextCompat.getColor(this, android.R.color.holo_blue_light), 3)
            .setWebChromeClient(object : WebChromeClient() {
                // Returning true tells the web view that the chooser is handled here; the stored
                // callback later gets its value from handleFileChooserResult, even an empty array
                // on cancel.
                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: FileChooserParams?
                ): Boolean {
                    fileUploadCallback = filePathCallback
                    startImagePicker()
                    return true
                }
            }).setWebViewClient(object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    webView: WebView?,
                    url: String
                ): Boolean {
                    super.shouldOverrideUrlLoading(webView, url)
                    // WeChat links are handed to the system
                    if (url.startsWith("weixin://")) {
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(url)
                        startActivity(intent)
                    } else if (webView != null) {
                        // Any other URL is loaded in the same web view and passed to the analytics
                        // helper; returning true in both branches keeps the web view from loading
                        // the URL a second time on its own.
                        webView.loadUrl(url)
                        SensorsDataAutoTrackHelper.loadUrl2(webView, url)
                    }

                    return true
                }
            })
            .interceptUnkownUrl()
            .createAgentWeb()
            .ready()
            .get()

        // The user's profile is posted to the support page
        agentWeb?.urlLoader?.postUrl("https://support.qq.com/product/YOUR_PRODUCT_ID", param.toByteArray())
    }

    /**
     * With clip data, there is one URI per clip item; otherwise the intent's data URI is used
     * alone. For example, three picked images give a three-element array. On cancel, or with no
     * intent, the array stays empty and is still delivered, so the page's request is answered.
     */
    private fun handleFileChooserResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        var result = arrayOf<Uri>()
        if (resultCode == RESULT_OK && intent != null) {
            val dataString = intent.dataString
            val clipData = intent.clipData
            if (clipData != null) {
                result = Array(clipData.itemCount) { i ->
                    clipData.getItemAt(i).uri
                }
            }
            // A single pick may arrive as the data URI alone; when clip data is there, it already
            // holds that pick.
            if (dataString != null && clipData == null) result += Uri.parse(dataString)
        }
        fileUploadCallback?.onReceiveValue(result)
        // Cleared after delivery, so a later result finds no callback and the safe call does
        // nothing.
        fileUploadCallback = null
    }

    /**
     * Opens a system chooser for openable image content; the result returns through
     * onActivityResult with FILE_CHOOSER_REQUEST_CODE.
     */
    private fun startImagePicker() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        startActivityForResult(
            Intent.createChooser(intent, "Image Chooser"),
            FILE_CHOOSER_REQUEST_CODE
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        //沉浸式状态栏
        ImmersionBar.with(this)
            .titleBar(mDatabind.toolbar)
            .statusBarColor(R.color.white)
            .init()
        // These calls run after ImmersionBar: they make the status bar transparent, push the
        // toolbar down by the status bar height, switch to dark icons and set the color to -1,
        // which as an ARGB int is opaque white.
        BarUtils.transparentStatusBar(this)
        BarUtils.addMarginTopEqualStatusBarHeight(mDatabind.toolbar)
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.setStatusBarColor(this, -1)
        mDatabind.toolbarTitle.text = "帮助中心"

        mDatabind.backButton.setOnClickListener { view ->
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        initWebView()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_help_center_1
    }

    /**
     * Other request codes are left to the superclass; only the picker's code reaches
     * handleFileChooserResult.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            handleFileChooserResult(requestCode, resultCode, intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The web cache is cleared each time the screen is destroyed, and then the web view's
        // lifecycle is ended.
        agentWeb?.let {
            it.clearWebCache()
            it.webLifeCycle.onDestroy()
        }
    }

    /**
     * Because && binds tighter than ||, the back key first tries to step back in the web history.
     * Default handling runs only when that fails, or for any other key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean = KeyEvent.KEYCODE_BACK == keyCode && agentWeb?.back() == true || super.onKeyDown(keyCode, event)

    override fun onPause() {
        super.onPause()
        agentWeb?.webLifeCycle?.onPause()
    }

    override fun onResume() {
        super.onResume()
        agentWeb?.webLifeCycle?.onResume()
    }

    companion object Launcher {
        /**
         * Takes no extras, since the page data comes from the stored user.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, HelpCenterActivity1::class.java))
        }
    }
}
