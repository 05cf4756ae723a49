/*
 * A bottom sheet that hosts an AgentWeb page for a pay entrance. onCreate attaches the web view at
 * 70% of the screen height and loads the entrance's payUrl through AppUrls.resolve. onDismiss
 * destroys the web view, logs a close result and then runs the caller's callback.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.network.api.AppUrls
import com.just.agentweb.AgentWeb
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView

/**
 * 底部网页支付弹窗：展示支付入口的支付页面
 */
@SuppressLint("ViewConstructor")
class PayWebBottomDialog(
    context: Context,
    private val bean: PayEntranceAppBean,
    private val onDismiss: (() -> Unit)?
) : BottomPopupView(context) {

    private var agentWeb: AgentWeb? = null

    override fun onCreate() {
        // E.g. a screen 2400 px tall gives a web area 1680 px tall.
        val height = (resources.displayMetrics.heightPixels * 0.7).toInt()
        // The context must be an Activity, because of the cast; any other context throws
        // ClassCastException.
        agentWeb = AgentWeb.with(context as Activity)
            .setAgentWebParent(bottomPopupContainer, LayoutParams(LayoutParams.MATCH_PARENT, height))
            .useDefaultIndicator(Color.BLUE, 3)
            .createAgentWeb()
            .ready()
            .go(AppUrls.resolve(bean.payUrl ?: ""))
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
        fun show(context: Context, bean: PayEntranceAppBean, onDismiss: (() -> Unit)?): PayWebBottomDialog =
            XPopup.Builder(context).asCustom(PayWebBottomDialog(context, bean, onDismiss)).show() as PayWebBottomDialog
    }
}
