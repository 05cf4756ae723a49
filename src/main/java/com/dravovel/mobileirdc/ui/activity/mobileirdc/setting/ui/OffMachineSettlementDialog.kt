/*
 * Shows an end-of-session settlement dialog that displays the current online time from the shared
 * use-detail data as HH:mm:ss. On confirm, it hands that time to the listener, stores it and sends
 * a "machine_over" custom log before dismissing. init must run before the dialog is shown, because
 * initData, observeViewModel and the click handler all read the lateinit listener and view model.
 * For users without membership, a banner express ad is requested once the banner container has
 * been laid out, and the rendered ad view replaces the container's children.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.TTAdManagerHolder
import com.dravovel.mobileirdc.data.common.VipStatus
import com.dravovel.mobileirdc.data.model.bean.UseDetailData
import com.dravovel.mobileirdc.databinding.DialogOffMachineSettlementBinding
import com.dravovel.mobileirdc.event.LogViewModel
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import com.dravovel.mobileirdc.ui.activity.mobileirdc.MobileirdcViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.viewmodel.GuideViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Objects
import java.util.TimeZone

/**
 * 离机结算 弹窗
 */
class OffMachineSettlementDialog : BaseVmDialog<GuideViewModel, DialogOffMachineSettlementBinding>() {
    /**
     * Both this and the view model are assigned only by init; reading either before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var offDialogListener: OffDialogListener
    private lateinit var mobileirdcViewModel: MobileirdcViewModel
    /**
     * Formats a duration rather than a clock time. With the UTC zone set in initData, 3725 s
     * becomes 3725000 ms and formats as "01:02:05".
     */
    private val defaultFormat: SimpleDateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    /**
     * Resolved lazily from the application-scoped provider, so every screen shares the same log
     * view model. It throws with the given message if the application is not a BaseApp.
     */
    private val logViewModel: LogViewModel by lazy {
        requireActivity().application.let {
            val baseApp = (it as? BaseApp)
            val app = Objects.requireNonNull<BaseApp>(baseApp, "你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
            app.getAppViewModelProvider().get(LogViewModel::class.java)
        }
    }
    fun init(offDialogListener: OffDialogListener, mobileirdcViewModel: MobileirdcViewModel) {
        this.offDialogListener = offDialogListener
        this.mobileirdcViewModel = mobileirdcViewModel
    }

    private lateinit var ttAdNative: TTAdNative
    private var mTTAd: TTNativeExpressAd? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun initData() {
        offDialogListener.onAction(1)
        // Must be set before observeViewModel formats the first value, otherwise the device zone
        // offset would be added to the elapsed time.
        defaultFormat.timeZone = TimeZone.getTimeZone("UTC")
        // The ad path runs only when the stored user info has no membership.
        val userInfo = AppDatabase.getInstance().userInfoDao().findUserInfo()
        if(!VipStatus.hasMembership(userInfo)){
            initBannerAd()
        }


    }


    private fun initBannerAd() {
        ttAdNative = TTAdManagerHolder.get().createAdNative(context)

        // The container has no measured size until layout, so loading waits for the first global
        // layout. The listener removes itself so the ad is requested only once.
        mDatabind.bannerContainer.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mDatabind.bannerContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                loadBannerAd()
            }
        })

    }

    /**
     * Choosing a dislike reason clears the container, which removes the banner from the dialog.
     */
    private fun bindDislikeCallback(bannerAd: TTNativeExpressAd, shouldGuide: Boolean) {
        bannerAd.setDislikeCallback(
            activity,
            object : TTAdDislike.DislikeInteractionCallback {
                override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                    mDatabind.bannerContainer.removeAllViews()
                }

                override fun onCancel() {
                }

                override fun onShow() {
                }
            })
    }


    private fun loadBannerAd() {
        val viewWidth = mDatabind.bannerContainer.width
        val viewHeight = mDatabind.bannerContainer.height
        // The express size is passed in dp, so a 1080 px wide container at density 3 becomes 360
        // dp. px2dp returns an int, so fractions are dropped before the float conversion.
        val expressViewWidth = ConvertUtils.px2dp(viewWidth.toFloat()).toFloat()
        val expressViewHeight = ConvertUtils.px2dp(viewHeight.toFloat()).toFloat()

        val adSlot =
            AdSlot.Builder()
                .setCodeId(TTAdManagerHolder.BANNER_CODE_ID)
                .setDownloadType(1)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .build()

        // Load errors are only logged; the container then stays empty.
        ttAdNative.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String?) {
                LogUtils.d("TTAdNative onError " + message)
            }

            override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                // Only the first ad is used; a null or empty list leaves the banner empty.
                ads?.let { adList ->
                    adList.firstOrNull()?.let {
                        mTTAd = it
                        // The interval is given in milliseconds, here 30 seconds between banner
                        // slides.
                        it.setSlideIntervalTime(30 * 1000)
                        bindExpressAdListener(it)
                        // Rendering starts after the interaction listener is bound, so
                        // onRenderSuccess is received.
                        mTTAd?.render()
                    }
                }
            }

        })
    }


    private fun bindExpressAdListener(bannerAd: TTNativeExpressAd) {
        bannerAd.setExpressInteractionListener(object :
            TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View?, type: Int) {

            }

            override fun onAdShow(view: View?, type: Int) {

            }

            override fun onRenderFail(view: View?, msg: String?, code: Int) {
            }

            override fun onRenderSuccess(view: View?, width: Float, height: Float) {

                // Clearing first keeps at most one ad view in the container when a render succeeds
                // again.
                mDatabind.bannerContainer.removeAllViews()
                mDatabind.bannerContainer.addView(view)
            }

        })
        bindDislikeCallback(bannerAd, false)
        if (bannerAd.interactionType != 4) {
            return
        }

    }



    @SuppressLint("SetTextI18n")
    override fun observeViewModel() {
        // A null item shows the zero time instead of the last value.
        mobileirdcViewModel.getUseDetailData().observe(this
        ) { item: UseDetailData? ->
            item?.let {
                // timeValue is in seconds, hence the multiplication to milliseconds.
                mDatabind.currentControlOnlineTime.text =
                    TimeUtils.millis2String(it.timeValue * 1000L, defaultFormat)
            } ?: run {
                mDatabind.currentControlOnlineTime.text = "00:00:00"
            }
        }
    }

    override fun initListeners() {
        mDatabind.setClickHandler(ClickHandler())
    }

    override fun getBackgroundColor(): Int {
        return R.color.transparent
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_off_machine_settlement
    }

    /** The ad is destroyed with the view, however the dialog closes (its buttons, back or outside). */
    override fun onDestroyView() {
        super.onDestroyView()
        mTTAd?.destroy();
    }

    /**
     * Removes the observers here, so they do not outlive the dialog.
     */
    override fun dismiss() {
        super.dismiss()
        mobileirdcViewModel.getUseDetailData().removeObservers(this)
    }


    inner class ClickHandler {
        fun onViewClick(v: View) {
            when (v.id) {
                R.id.confirm -> {
                    offDialogListener.onAction(2)
                    // Falls back to 0 when no use-detail data has been posted yet, so settlement
                    // still proceeds.
                    val time = mobileirdcViewModel.getUseDetailData().value?.timeValue ?: 0L
                    // Stored as a string under this key, so readers must parse it back to a
                    // number.
                    SPStaticUtils.put("mobileirdc_time", time.toString())
                    offDialogListener.onSettle(time)

                    // When there is no current connect config, the log carries only gameName and
                    // playgame_time.
                    val currentConnect = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
                    val map: HashMap<String, Any> = HashMap()
                    currentConnect?.also {
                        map["game_id"] = it.cloudGameId
                    }
                    map["gameName"] = ""
                    currentConnect?.run {
                        // gametype is "1" for a non-cloud connection and "2" for a cloud game.
                        if (!isCloudGame) {
                            map["gametype"] = "1"
                        } else {
                            map["gametype"] = "2"
                        }
                    }

                    currentConnect?.also {
                        map["computer_room"] = it.serverName
                    }
                    currentConnect?.also {
                        map["machine_name"] = it.hostname
                    }
                    currentConnect?.also {
                        // Logged as "true" when the config has no dispatchData and "false"
                        // otherwise.
                        map["is_reconnection"] = (
                                it.dispatchData == null
                                ).toString()
                    }
                    // Uses the same UTC formatter as the on-screen time, so the logged value
                    // matches what the user saw.
                    val playTime = TimeUtils.millis2String(
                        (time * 1000L),
                        defaultFormat
                    )
                    map["playgame_time"] = playTime
                    logViewModel.sendCustomLog("machine_over", map)
                    // The log and settlement callbacks run before dismiss, so the listener sees
                    // the settled time while the dialog is still attached.
                    dismiss()
                }

                R.id.cancel -> {
                    // Cancel reports its own action code and skips settlement; nothing is stored
                    // or logged.
                    offDialogListener.onAction(3)
                    offDialogListener.onCancel()
                    dismiss()
                }
            }
        }
    }

    /**
     * The host implements this to receive action codes and the settle or cancel outcome; onSettle
     * receives the time in seconds.
     */
    interface OffDialogListener {
        fun onAction(code: Int)
        fun onSettle(playTime: Long)
        fun onCancel()
    }
}
