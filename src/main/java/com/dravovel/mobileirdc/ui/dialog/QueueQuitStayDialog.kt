/*
 * Shows a full-screen popup that asks the user to either leave a queue or use a fast-entry card,
 * and may show one banner ad under the buttons. create() builds and shows it through XPopup with
 * outside touches and the back key turned off. onCreate() styles every view in code and attaches
 * the two caller callbacks to the buttons. For users without a membership it then starts the ad
 * chain: initAdNative, loadBannerAd, bindAdListeners, render, and finally onRenderSuccess puts the
 * ad view in the banner frame. The dismissed flag and bannerTTNativeExpressAd are shared by the ad
 * callbacks, the dislike handler and onDismiss, which together release each loaded ad once.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.TTAdManagerHolder
import com.dravovel.mobileirdc.data.common.VipStatus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.FullScreenPopupView
import com.timmy.customlayout.shape_rectangle
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * The class has only a (Context, lambda, lambda) constructor, so it cannot be inflated from XML;
 * lint's ViewConstructor check would flag this.
 */
@SuppressLint("ViewConstructor")
class QueueQuitStayDialog(
    context: Context,
    private val quitQueue: () -> Unit,
    private val userFastQueue: () -> Unit
) : FullScreenPopupView(context) {

    companion object {
        /**
         * Because touching outside and pressing back are both off, the popup closes only through
         * the close icon, the two buttons or a direct dismiss() call.
         */
        fun create(context: Context, quitQueue: () -> Unit, userFastQueue: () -> Unit): QueueQuitStayDialog {
            return XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(QueueQuitStayDialog(context, quitQueue, userFastQueue))
                .show() as QueueQuitStayDialog
        }
    }
    /**
     * This is the frame that receives the rendered ad view. It is assigned in onCreate, before any
     * ad callback can fire.
     */
    private lateinit var layoutAdBanner: FrameLayout

    /**
     * Assigned only in initAdNative, so it is never set for members. loadBannerAd must not run
     * before it.
     */
    private lateinit var bannerTTAdNative: TTAdNative
    /**
     * Holds the loaded ad from load until the dislike handler or onDismiss destroys it, and is
     * null at all other times.
     */
    private var bannerTTNativeExpressAd: TTNativeExpressAd? = null
    /**
     * Set in onDismiss and read by the load callback, so an ad that arrives late is not attached
     * to a closed popup.
     */
    private var dismissed = false

    override fun onCreate() {
        super.onCreate()
        layoutAdBanner = findViewById(R.id.layout_ad_banner)
        val rootLayout = findViewById<View>(R.id.dialog_root_layout)
        // The white card background is built in code with 12dp corners rather than taken from the
        // layout.
        val drawable = android.graphics.drawable.GradientDrawable()
        drawable.setColor(ContextCompat.getColor(rootLayout.context, R.color.white))
        drawable.cornerRadius = dpToPx(12f).toFloat()
        drawable.shape = shape_rectangle
        rootLayout.background = drawable
        val ivClose: View = findViewById(com.dravovel.tiantian.R.id.iv_close_dialog)
        // The close icon only dismisses the popup; it calls neither quitQueue nor userFastQueue.
        ivClose.setOnClickListener {
            dismiss()
        }
        val tvTitle: TextView = findViewById(com.dravovel.tiantian.R.id.tv_title)
        tvTitle.text = "使用秒进卡可以更快进入游戏哦"

        tvTitle.setTextColor(ContextCompat.getColor(tvTitle.context, R.color.color_3c))
        tvTitle.textSize = 17f
        tvTitle.typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
        tvTitle.gravity = Gravity.CENTER

        val tvMessage = findViewById<TextView>(R.id.tv_message)
        tvMessage.text = "平台游戏24小时无限使用"
        tvMessage.setTextColor(ContextCompat.getColor(tvMessage.context, R.color.color_87))
        tvMessage.textSize = 12f
        tvMessage.typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)
        tvMessage.gravity = Gravity.CENTER

        val btnCancel = findViewById<TextView>(com.dravovel.tiantian.R.id.btn_cancel)
        val cancelDrawable = android.graphics.drawable.GradientDrawable()
        cancelDrawable.setColor(ContextCompat.getColor(btnCancel.context, R.color.white))
        cancelDrawable.cornerRadius = dpToPx(19f).toFloat()
        cancelDrawable.shape = shape_rectangle
        // A 1dp grey outline makes this white button visible against the white card. The card
        // button has no stroke.
        cancelDrawable.setStroke(dpToPx(1f), Color.parseColor("#9E9E9E"))
        btnCancel.background = cancelDrawable
        btnCancel.text = "退出排队"
        btnCancel.textSize = 12f
        btnCancel.setTextColor(ContextCompat.getColor(btnCancel.context, R.color.color_35))
        btnCancel.typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
        btnCancel.gravity = Gravity.CENTER
        // dismiss() runs before the quitQueue callback.
        btnCancel.setOnClickListener {
            dismiss()
            quitQueue()
        }

        val btnCard = findViewById<TextView>(R.id.btn_user_card)
        val cardDrawable = android.graphics.drawable.GradientDrawable()
        cardDrawable.setColor(ContextCompat.getColor(btnCard.context, R.color.color_f9dd4a))
        cardDrawable.cornerRadius = dpToPx(19f).toFloat()
        cardDrawable.shape = shape_rectangle
        btnCard.background = cardDrawable
        btnCard.setTextColor(ContextCompat.getColor(btnCard.context, R.color.color_0d))
        btnCard.text = "立即使用"
        btnCard.textSize = 12f
        btnCard.typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
        btnCard.gravity = Gravity.CENTER
        // dismiss() runs before the userFastQueue callback.
        btnCard.setOnClickListener {
            dismiss()
            userFastQueue()
        }
        // 会员逻辑
        val userData = AppDatabase.getInstance().userInfoDao().getUserInfo()
        if (!VipStatus.hasMembership(userData)) {
            initAdNative()
        }
    }

    /**
     * FullScreenPopupView inflates this layout. Every id looked up in onCreate must exist in it.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_queue_quit_stay
    }

    private fun dpToPx(dp: Float): Int {
        // Converts through the AutoSize library and returns whole pixels, which callers turn into
        // floats for corner radii.
        return AutoSizeUtils.dp2px(context, dp)
    }

    private fun initAdNative() {
        bannerTTAdNative = TTAdManagerHolder.get().createAdNative(context);
        loadBannerAd()
    }

    private fun loadBannerAd() {
        // The express view size is given in dp, so the pixel width is converted; for example, 1080
        // px at density 3 gives 360 dp.
        val screenWidth = ConvertUtils.px2dp(ScreenUtils.getScreenWidth().toFloat()).toFloat();
        val codeId = TTAdManagerHolder.bannerCodeId
        val slot = AdSlot.Builder()
            .setCodeId(codeId)
            .setDownloadType(1)
            .setAdCount(1)
            .setExpressViewAcceptedSize(screenWidth, 0f)
            .build();
        bannerTTAdNative.loadBannerExpressAd(slot, object : TTAdNative.NativeExpressAdListener {
            // On error the failure is only logged. No retry happens and the banner frame stays
            // empty.
            override fun onError(code: Int, message: String?) {
                LogUtils.d("TTAdNative onError $message")
            }

            override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                // A null or empty list does nothing. Only the first ad is used, matching
                // setAdCount(1).
                ads?.firstOrNull()?.let { ad ->
                    // An ad that comes after the popup closed is released at once, never shown.
                    if (dismissed) return ad.destroy()
                    bannerTTNativeExpressAd = ad
                    // 30 * 1000 milliseconds, meaning a 30-second slide interval.
                    ad.setSlideIntervalTime(30 * 1000)
                    bindAdListeners(ad)
                    // Listeners are bound before render() so that the render result reaches
                    // onRenderSuccess.
                    bannerTTNativeExpressAd?.render()
                }
            }

        })
    }

    private fun bindAdListeners(ad: TTNativeExpressAd) {
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View?, type: Int) {

            }

            override fun onAdShow(view: View?, type: Int) {
            }

            override fun onRenderFail(view: View?, message: String?, code: Int) {
            }

            override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                // Clearing the frame first means a later successful render replaces the old view
                // instead of stacking a second one.
                layoutAdBanner.removeAllViews()
                layoutAdBanner.addView(view)
            }

        })
        bindDislikeCallback(ad)
    }

    private fun bindDislikeCallback(ad: TTNativeExpressAd) {
        // The popup's context is passed as the Activity that the dislike UI attaches to.
        ad.setDislikeCallback(context as Activity,
            object : TTAdDislike.DislikeInteractionCallback {

                override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                    // After a dislike choice the banner is removed and destroyed. The field is
                    // nulled so that onDismiss() does not destroy it a second time.
                    layoutAdBanner.removeAllViews()
                    bannerTTNativeExpressAd?.destroy()
                    bannerTTNativeExpressAd = null
                }

                override fun onCancel() {

                }

                override fun onShow() {

                }

            })
    }

    override fun onDismiss() {
        super.onDismiss()
        // The flag is set before the ad is destroyed so that any load finishing afterwards
        // destroys its own ad. Nulling the field keeps the dislike path and this method from
        // destroying the same ad twice.
        dismissed = true
        bannerTTNativeExpressAd?.destroy()
        bannerTTNativeExpressAd = null
    }
}
