/*
 * Shows a centered popup where the user picks AliPayClient or WeChatPayClient, asks AppViewModel
 * to create an order for productId and connectId, and passes the returned PayDto.resignData to the
 * chosen client. The choice is not held in the dialog but in the shared PayState. The two cards
 * and the close_weixin_pay preference write it, while confirm, dispatchPay and payType read it.
 * The order result comes back through the observer that onCreate registers on getPayOrderResult(),
 * and that observer ignores values until confirm has run. Each client callback reports to
 * DismissCallback and sendPayResultLog. Only success dismisses the dialog, so a failure or cancel
 * leaves it open for another try.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.utils.PayState
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.PayDto
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.pay.AliPayClient
import com.dravovel.mobileirdc.wxapi.WeChatPayClient
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

/**
 * The constructor only stores its arguments, and create is the entry point that wraps and shows
 * it. price is put into the TextView as given, so it must already be display text.
 */
@SuppressLint("ViewConstructor")
class PayCloudDialog(
    context: Context,
    private val price: String,
    private val productId: Int,
    private val connectId: String,
    private val viewModel: AppViewModel,
    private val viewLifecycleOwner: LifecycleOwner,
    private val dismissCallback: DismissCallback?
) : CenterPopupView(context) {

    companion object {
        fun create(
            context: Context,
            price: String,
            productId: Int,
            connectId: String,
            viewModel: AppViewModel,
            viewLifecycleOwner: LifecycleOwner,
            dismissCallback: DismissCallback?
        ): PayCloudDialog {
            // Back press is turned off for this popup. asCustom returns the popup typed as the
            // base class, which is why the result of show() is cast back.
            return XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .asCustom(
                    PayCloudDialog(
                        context,
                        price,
                        productId,
                        connectId,
                        viewModel,
                        viewLifecycleOwner,
                        dismissCallback
                    )
                )
                .apply { show() } as PayCloudDialog
        }
    }

    /**
     * createPayOrder receives these strings as the pay type, while DismissCallback and
     * sendPayResultLog receive the Int from PayState.
     */
    private val wxPayType = "wxpay"
    private val aliPayType = "alipay"

    /**
     * The value is read fresh on every access, so callbacks report the selection as it is when the
     * payment returns, not as it was when the order was placed.
     */
    private val payType: Int
        get() = PayState.getPayState()

    /**
     * Every hook does nothing by default, so callers override only what they need.
     */
    open class DismissCallback {
        open fun onPaySuccess() {}

        // Success and cancel leave errorCode at -1, and only failure passes the client's result
        // code.
        open fun onPayResult(payType: Int, code: Int, errorCode: Int = -1) {}
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_cloud_computing_pay
    }

    /** Set by confirm: the app-wide order result seen before it is an earlier order's, not this dialog's. */
    private var ordered = false

    private fun observePayResult() {
        // The observer is tied to viewLifecycleOwner, which outlives the dialog, so dismiss() has to
        // remove it.
        viewModel.getPayOrderResult().observe(viewLifecycleOwner, object : Observer<Any> {

            override fun onChanged(it: Any) {
                // ordered is never reset, so after the first confirm every later value this
                // observer receives starts a payment.
                if (!ordered) return
                // Any other value type throws here; a result with non-zero code shows the failure
                // toast.
                val result = it as BaseResult<*>
                if (result.code == 0) {
                    // data is cast with no null check, so a zero code must come with a PayDto.
                    val dto = result.data as PayDto
                    dispatchPay(dto)
                } else {
                    ToastUtils.showShort(R.string.pay_failure)
                }
            }
        })
    }

    /**
     * pay() runs once the callback object is built. Failure and cancel leave the dialog open.
     * onResult gives codes 1, 2 and 3 their own toasts, and any other code gets a generic one.
     */
    private fun startAliPay(payParam: String) {
        AliPayClient(context, payParam, object : AliPayClient.AliPayCallback {

            override fun onResult(code: Int) {
                dismissCallback?.onPayResult(payType, PayResultCode.failure(), code)
                sendPayResultLog(payType, productId, PayResultCode.failure(), code)
                when (code) {
                    1 -> ToastUtils.showShort("支付失败:支付结果解析错误")
                    2 -> ToastUtils.showShort("支付错误:支付码支付失败")
                    3 -> ToastUtils.showShort("支付失败:网络连接错误")
                    else -> ToastUtils.showShort("支付错误")
                }
            }

            override fun onSuccess() {
                dismissCallback?.onPayResult(payType, PayResultCode.success())
                sendPayResultLog(payType, productId, PayResultCode.success())
                // The dialog is dismissed before onPaySuccess, so the callback runs with the
                // observers already removed.
                dismiss()
                dismissCallback?.onPaySuccess()
                ToastUtils.showShort(R.string.pay_success)
            }

            // Processing is neither reported to DismissCallback nor logged, and the dialog stays
            // open.
            override fun onProcessing() {
                ToastUtils.showShort("支付处理中...")
            }

            override fun onCancel() {
                dismissCallback?.onPayResult(payType, PayResultCode.cancel())
                sendPayResultLog(payType, productId, PayResultCode.cancel())
                ToastUtils.showShort("支付取消")
            }
        }).pay()
    }

    private fun startWeChatPay(payParam: String) {
        // Unlike the AliPayClient path, this callback has no processing case.
        WeChatPayClient.getInstance(context, "").pay(payParam, object : WeChatPayClient.WeChatPayCallback {

            override fun onResult(code: Int) {
                dismissCallback?.onPayResult(payType, PayResultCode.failure(), code)
                sendPayResultLog(payType, productId, PayResultCode.failure(), code)
                // Codes other than 1, 2 and 3 are still reported and logged but show no toast.
                when (code) {
                    1 -> ToastUtils.showShort("未安装微信或微信版本过低")
                    2 -> ToastUtils.showShort("参数错误")
                    3 -> ToastUtils.showShort(R.string.pay_failure)
                    else -> {
                    }
                }
            }

            override fun onSuccess() {
                dismissCallback?.onPayResult(payType, PayResultCode.success())
                sendPayResultLog(payType, productId, PayResultCode.success())
                dismiss()
                dismissCallback?.onPaySuccess()
                ToastUtils.showShort(R.string.pay_success)
            }

            override fun onCancel() {
                dismissCallback?.onPayResult(payType, PayResultCode.cancel())
                sendPayResultLog(payType, productId, PayResultCode.cancel())
                ToastUtils.showShort("支付取消")
            }
        })
    }

    /**
     * This uses the same test as the confirm click: a PayState equal to getPaid() takes the
     * AliPayClient path, and any other value takes the WeChatPayClient path. The client therefore
     * matches the type string sent with the order as long as the selection has not changed between
     * confirm and the result.
     */
    private fun dispatchPay(dto: PayDto) {
        if (PayState.getPayState() == PayState.getPaid()) {
            startAliPay(dto.resignData)
        } else {
            startWeChatPay(dto.resignData)
        }
    }

    override fun onCreate() {
        super.onCreate()
        LogUtils.d("PayCloudDialog")
        val priceTv = findViewById<TextView>(R.id.dialog_pay_price_tv)
        priceTv.text = price
        // Clears any selection left by an earlier dialog before a card is tapped. The
        // close_weixin_pay check further down runs after this and can set it again.
        PayState.clearPayState()
        findViewById<RelativeLayout>(R.id.rl_cancel).setOnClickListener {
            dismiss()
        }
        // Tapping the AliPayClient card swaps the two icons and stores the selection with
        // savePaid. The WeChat card below does the reverse with saveUnpaid.
        findViewById<CardView>(R.id.dialog_pay_ali_cv).setOnClickListener {
            findViewById<ImageView>(R.id.dialog_ali_pay_iv).setImageDrawable(
                VectorDrawableCompat.create(
                    resources,
                    R.drawable.ic_icon_selected_yes, context.theme
                )
            )
            findViewById<ImageView>(R.id.dialog_pay_we_chat_iv).setImageDrawable(
                VectorDrawableCompat.create(
                    resources,
                    R.mipmap.icon_cloud_unselect_pay, context.theme
                )
            )
            PayState.savePaid()
        }
        findViewById<CardView>(R.id.dialog_pay_we_chat_cv).setOnClickListener {
            PayState.saveUnpaid()
            findViewById<ImageView>(R.id.dialog_ali_pay_iv).setImageDrawable(
                VectorDrawableCompat.create(
                    resources,
                    R.mipmap.icon_cloud_unselect_pay, context.theme
                )
            )
            findViewById<ImageView>(R.id.dialog_pay_we_chat_iv).setImageDrawable(
                VectorDrawableCompat.create(
                    resources,
                    R.drawable.ic_icon_selected_yes, context.theme
                )
            )
        }
        // A tap on the confirm card within 500 ms of an earlier one is dropped, so a double tap
        // does not create two orders.
        com.blankj.utilcode.util.ClickUtils.applySingleDebouncing(
            findViewById<CardView>(R.id.dialog_pay_confirm_cv),
            500,
            object : View.OnClickListener {

                override fun onClick(v: View?) {
                    // Set before the request, so the observer accepts the result that this call
                    // produces.
                    ordered = true
                    viewModel.createPayOrder(
                        if (PayState.getPayState() == PayState.getPaid()) aliPayType else wxPayType,
                        productId,
                        connectId,
                        0,
                        0
                    )
                }
            }
        )
        observePayResult()

        // The preference is 0 when absent. Only the value 1 hides the WeChat card and preselects
        // AliPayClient; any other value leaves both cards shown and the cleared state in place.
        val isClose = SPStaticUtils.getInt("close_weixin_pay", 0)
        //如果关闭了微信支付,默认选中支付宝支付
        if (isClose==1) {
            findViewById<CardView>(R.id.dialog_pay_we_chat_cv).visibility = View.GONE
            findViewById<ImageView>(R.id.dialog_ali_pay_iv).setImageDrawable(
                VectorDrawableCompat.create(
                    resources,
                    R.drawable.ic_icon_selected_yes, context.theme
                )
            )
            findViewById<ImageView>(R.id.dialog_pay_we_chat_iv).setImageDrawable(
                VectorDrawableCompat.create(
                    resources,
                    R.mipmap.icon_cloud_unselect_pay, context.theme
                )
            )
            PayState.savePaid()
        }
    }

    /**
     * Called by the cancel row and by both success callbacks.
     */
    override fun dismiss() {
        super.dismiss()
        // This removes every observer of getPayOrderResult() bound to viewLifecycleOwner, not only this dialog's.
        viewModel.getPayOrderResult().removeObservers(viewLifecycleOwner)
    }
}
