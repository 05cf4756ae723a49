/*
 * A bottom sheet that offers sharing to four social targets, copying a link or cancelling, and
 * passes each choice to a ShareListener supplied by the caller. When the popup is created it
 * styles its labels and registers itself as the click handler for the tappable views, so onClick
 * is the single entry point for every choice. Each share choice first reports an analytics event,
 * then checks that the target app is installed, and only then asks the listener to share. The two
 * QQ targets go through a storage permission request first. The listener and the copied URL are
 * the only state, and dismiss() clears the listener.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UtilsTransActivity
import com.blankj.utilcode.util.AppUtils
import com.dravovel.mobileirdc.R
import com.blankj.utilcode.util.ClipboardUtils
import com.lxj.xpopup.core.BottomPopupView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.umeng.socialize.bean.SHARE_MEDIA

class ShareDialog : BottomPopupView, View.OnClickListener {
    private var shareListener: ShareListener? = null
    /**
     * Only the copy-link action reads this value; it keeps this default unless the three-argument
     * constructor replaces it.
     */
    private var shareUrl: String ="https://download.example/downloadM.html"

    interface ShareListener {
        //友盟分享
        fun onShare(type: SHARE_MEDIA)
        //事件统计
        fun onShareEvent(type: String)
    }

    // 权限说明后直接继续申请
    private object PermissionGrantAll : PermissionUtils.OnRationaleListener {
        /**
         * Calling again(true) resumes the request straight away, so the user gets the system
         * permission prompt without an extra explanation step from the app.
         */
        override fun rationale(activity: UtilsTransActivity, shouldRequest: PermissionUtils.OnRationaleListener.ShouldRequest) {
            shouldRequest.again(true)
        }
    }


    /**
     * With this constructor there is no listener, so share taps only show toasts or do nothing,
     * while copy and cancel still work.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, shareListener: ShareListener) : this(context) {
        this.shareListener = shareListener
    }

    constructor(context: Context, shareListener: ShareListener, url:String) : this(context) {
        this.shareListener = shareListener
        this.shareUrl = url
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_share

    override fun onCreate() {
        super.onCreate()
        setupViews()
    }

    /**
     * Runs from onCreate(), after the layout from getImplLayoutId() is inflated, so every
     * findViewById here expects that layout to contain these ids.
     */
    private fun setupViews() {
        findViewById<TextView>(R.id.text_title).typeface =
            Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)
        findViewById<TextView>(R.id.text_wei_xin_friend).typeface =
            Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)
        findViewById<TextView>(R.id.text_wei_xin_moments).typeface =
            Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)
        findViewById<TextView>(R.id.text_wei_xin_qq).typeface =
            Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)
        findViewById<TextView>(R.id.text_qq_zone).typeface =
            Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)
        findViewById<TextView>(R.id.text_copy_url).typeface =
            Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)
        findViewById<TextView>(R.id.text_cancel).typeface =
            Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)

        // The images act as the share buttons, while the cancel text is the only label that takes
        // clicks.
        findViewById<ImageView>(R.id.image_wei_xin_friend).setOnClickListener(this)
        findViewById<ImageView>(R.id.image_wei_xin_moments).setOnClickListener(this)
        findViewById<ImageView>(R.id.image_qq).setOnClickListener(this)
        findViewById<ImageView>(R.id.image_qq_zone).setOnClickListener(this)
        findViewById<ImageView>(R.id.image_copy_url).setOnClickListener(this)
        findViewById<TextView>(R.id.text_cancel).setOnClickListener(this)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // A null view matches no branch, but the tracking call below still runs.
        when (v?.id) {
            com.dravovel.tiantian.R.id.image_wei_xin_friend -> {
                // The event is reported before the install check, so it is counted even when the
                // toast is shown instead of a share.
                shareListener?.onShareEvent(SHARE_MEDIA.WEIXIN.name)
                if(AppUtils.isAppInstalled("com.tencent.mm")){
                    shareListener?.onShare(SHARE_MEDIA.WEIXIN)
                }else{
                    ToastUtils.showShort(R.string.please_install_weixin)
                }
            }

            com.dravovel.tiantian.R.id.image_wei_xin_moments -> {
                shareListener?.onShareEvent(SHARE_MEDIA.WEIXIN_CIRCLE.name)
                if(AppUtils.isAppInstalled("com.tencent.mm")){
                    shareListener?.onShare(SHARE_MEDIA.WEIXIN_CIRCLE)
                }else{
                    ToastUtils.showShort(R.string.please_install_weixin)
                }

            }

            // Unlike the two WEIXIN branches, the QQ branches do not call onShare directly; they
            // wait for the storage permission result.
            com.dravovel.tiantian.R.id.image_qq -> {
                shareListener?.onShareEvent(SHARE_MEDIA.QQ.name)
                if(AppUtils.isAppInstalled("com.tencent.mobileqq")){
                    shareWithStoragePermission(SHARE_MEDIA.QQ)
                }else{
                    ToastUtils.showShort(R.string.please_install_qq)
                }
            }

            com.dravovel.tiantian.R.id.image_qq_zone -> {
                shareListener?.onShareEvent(SHARE_MEDIA.QZONE.name)
                if(AppUtils.isAppInstalled("com.tencent.mobileqq")){
                    shareWithStoragePermission(SHARE_MEDIA.QZONE)
                }else{
                    ToastUtils.showShort(R.string.please_install_qq)
                }

            }

            com.dravovel.tiantian.R.id.image_copy_url -> {
                // Copying does not need a listener, so it works with any constructor.
                ClipboardUtils.copyText(shareUrl)
                shareListener?.onShareEvent("copy")
                ToastUtils.showShort(R.string.copy_success)
                // This runs after the copy and the toast, and dismiss() also clears shareListener.
                dismiss()
            }

            com.dravovel.tiantian.R.id.text_cancel -> {
                // 取消事件
                dismiss()
            }
        }
        // Reached after every branch, including those that have already dismissed the popup.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun dismiss() {
        super.dismiss()
        // A permission result arriving after dismiss() finds a null listener and shares nothing.
        shareListener = null
    }

    // 申请存储权限后再分享
    private fun shareWithStoragePermission(shareMedia: SHARE_MEDIA) {
        // Order of steps: request() asks for STORAGE, PermissionGrantAll continues past any
        // rationale, and the callback then shares or shows a toast.
        PermissionUtils.permission(PermissionConstants.STORAGE)
            .rationale(PermissionGrantAll)
            .callback(object : PermissionUtils.FullCallback {
                override fun onGranted(permissionsGranted: List<String>) {
                    // The safe call is needed because the popup may have been dismissed while the
                    // permission prompt was open.
                    shareListener?.onShare(shareMedia)
                }

                override fun onDenied(
                    permissionsDeniedForever: List<String>,
                    permissionsDenied: List<String>
                ) {
                    // Permanent and one-time denials get the same toast, and no share happens in
                    // either case.
                    ToastUtils.showShort("没有存储权限，分享失败")
                }
            }).request()
    }
}
