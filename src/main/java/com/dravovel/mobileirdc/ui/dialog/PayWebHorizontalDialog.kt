/*
 * A centred dialog, 80% of the screen width, that hosts an AgentWeb pay page over the game screen.
 * onCreate binds the layout, builds the pay URL with the current game id and free flag, and loads
 * it into webContainer. onDismiss destroys the web view, logs a close result (code 3) and then
 * runs the caller's callback.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.databinding.DialogPayWebHorizontalBinding
import com.dravovel.mobileirdc.network.api.AppUrls
import com.just.agentweb.AgentWeb
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

/**
 * 横屏网页支付弹窗：在游戏画面上展示商城的支付页面（带上当前游戏）
 */
@SuppressLint("ViewConstructor")
class PayWebHorizontalDialog(
    context: Context,
    private val bean: PayEntranceAppBean,
    private val onDismiss: (() -> Unit)?,
    private val isGameFree: Boolean,
    private val gameId: Int
) : CenterPopupView(context) {

    private var agentWeb: AgentWeb? = null

    override fun getImplLayoutId() = R.layout.dialog_pay_web_horizontal

    /**
     * E.g. a landscape screen 2400 px wide gives a dialog 1920 px wide.
     */
    override fun getPopupWidth() = (resources.displayMetrics.widthPixels * 0.8).toInt()

    override fun onCreate() {
        // The !! throws if the inflated content view has no data binding.
        val binding = DataBindingUtil.bind<DialogPayWebHorizontalBinding>(contentView)!!
        // E.g. gameId 42 on a free game appends ?game_id=42&is_game_free=1 to the resolved pay
        // URL.
        val url = AppUrls.resolve(bean.payUrl ?: "") + "?game_id=$gameId&is_game_free=${if (isGameFree) 1 else 0}"
        // The context must be an Activity because of the cast. The -1, -1 layout params make the
        // web view fill webContainer.
        agentWeb = AgentWeb.with(context as Activity)
            .setAgentWebParent(binding.webContainer, FrameLayout.LayoutParams(-1, -1))
            .useDefaultIndicator(Color.BLUE, 3)
            .createAgentWeb()
            .ready()
            .go(url)
    }

    override fun onDismiss() {
        agentWeb?.webLifeCycle?.onDestroy()
        // The page pays by itself: the dialog knows only that it was closed.
        sendPayResultLog(null, null, PayResultCode.close())
        onDismiss?.invoke()
    }

    companion object {
        /**
         * Returns the shown popup, cast back to this class so the caller can keep a reference to
         * it.
         */
        fun show(
            context: Context, bean: PayEntranceAppBean, onDismiss: (() -> Unit)?, isGameFree: Boolean, gameId: Int
        ): PayWebHorizontalDialog =
            XPopup.Builder(context).asCustom(PayWebHorizontalDialog(context, bean, onDismiss, isGameFree, gameId)).show() as PayWebHorizontalDialog
    }
}
