/*
 * Shows a bottom payment sheet for one product and takes an order through Alipay or WeChat Pay. A
 * create overload builds the sheet through XPopup, shows it and returns it. onCreate wires the
 * channel cards, which record the choice in PayState and payType, and a debounced confirm button
 * that sets ordered and asks the view model for an order. The order result reaches the observer
 * from observePayResult, which hands the returned data to dispatchPayment and on to the matching
 * pay client. Each client callback reports to dismissCallback; on success launchPayment reports
 * the amount and the sheet closes, and dismiss drops the result observers.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.channel.sdk.ChannelSdk
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.PayState
import com.dravovel.mobileirdc.pay.AliPayClient
import com.dravovel.mobileirdc.data.common.VipStatus
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.PayDto
import com.dravovel.mobileirdc.data.model.bean.PaySetMealBean
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.ui.dialog.common.PayDialogCallback
import com.dravovel.mobileirdc.wxapi.WeChatPayClient
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView

/**
 * The sheet is built in code with extra constructor arguments, so it has no constructor a layout
 * inflater could call; that is the case the suppressed lint check flags.
 */
@SuppressLint("ViewConstructor")
class PayDialog constructor(
    context: Context,
    private var productData: PaySetMealBean,
    private var viewModel: AppViewModel,
    private var viewLifecycleOwner: LifecycleOwner,
    private var dismissCallback: PayDialogCallback?,
    private var connectId: String = ""
) : BottomPopupView(context) {
    companion object {
        /**
         * Same as the overload below, but connectId keeps its default, so the order request gets
         * that default as its id.
         */
        fun create(
            context: Context,
            productData: PaySetMealBean,
            viewModel: AppViewModel,
            viewLifecycleOwner: LifecycleOwner,
            dismissCallback: PayDialogCallback?,

        ): PayDialog {
            // The cast relies on show returning the view given to asCustom. Back press and outside
            // taps are turned off, so inside the sheet only the close button and a successful
            // payment call dismiss.
            return XPopup.Builder(context)
                .Y(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(
                    PayDialog(
                        context,
                        productData,
                        viewModel,
                        viewLifecycleOwner,
                        dismissCallback
                    )
                ).show() as PayDialog
        }

        fun create(
            context: Context,
            productData: PaySetMealBean,
            viewModel: AppViewModel,
            viewLifecycleOwner: LifecycleOwner,
            dismissCallback: PayDialogCallback?,
            connectId: String
        ): PayDialog {
            return XPopup.Builder(context)
                .Y(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(
                    PayDialog(
                        context,
                        productData,
                        viewModel,
                        viewLifecycleOwner,
                        dismissCallback,
                        connectId
                    )
                ).show() as PayDialog
        }
    }

    /**
     * payType is only what callbacks and logs receive; the channel used for the order and the pay
     * client is read from PayState, so every selection path sets both.
     */
    private var payType: Int = 2//（1=支付宝支付，2=微信支付）
    private val wxPay = "wxpay"
    private val aliPay = "alipay"

    /** Set by 确认支付: the app-wide order result seen before it is an earlier order's, not this sheet's. */
    private var ordered = false

    private fun observePayResult() {
        // Registered on each onCreate against viewLifecycleOwner, so it lives until that owner is
        // destroyed or dismiss removes it.
        viewModel.getPayOrderResult().observe(viewLifecycleOwner, object : Observer<BaseResult<PayDto>> {
            override fun onChanged(t: BaseResult<PayDto>) {
                if (!ordered) return
                // Only a result with code 0 starts a payment; any other code shows the failure
                // toast, with no callback.
                if (t.code == 0) {
                    // The resignData field of the returned PayDto becomes the parameter string
                    // passed to whichever pay client dispatchPayment picks.
                    dispatchPayment(t.data)
                } else {
                    ToastUtils.showShort(R.string.pay_failure)
                }
            }
        })

    }

    /**
     * 支付宝支付
     */
    private fun payByAlipay(payParam: String) {
        AliPayClient(context, payParam, object : AliPayClient.AliPayCallback {
            override fun onSuccess() {
                // On success the result code goes to the callback and the log before onPaySuccess,
                // and the amount is reported through launchPayment before the sheet closes.
                dismissCallback?.onPayResult(payType, PayResultCode.getSuccessCode())
                sendPayResultLog(payType, productData.id, PayResultCode.getSuccessCode())
                dismissCallback?.onPaySuccess()
                ToastUtils.showShort(R.string.pay_success)
                launchPayment()
                dismiss()
            }

            // Cancel leaves the sheet open and ordered still true, so the user can pick a channel
            // again and confirm a new order.
            override fun onCancel() {
                dismissCallback?.onPayResult(payType, PayResultCode.getCancelCode())
                sendPayResultLog(payType, productData.id, PayResultCode.getCancelCode())
                ToastUtils.showShort("支付取消")
            }

            // Processing only shows a toast: there is no callback, no log and no dismiss.
            override fun onProcessing() {
                ToastUtils.showShort("支付处理中...")
            }

            override fun onFailure(errorCode: Int) {
                dismissCallback?.onPayFailure(payType, PayResultCode.getFailureCode(), errorCode)
                sendPayResultLog(payType, productData.id, PayResultCode.getFailureCode(), errorCode)
                // Known codes 1, 2 and 3 get their own message; any other code falls through to
                // the generic error toast.
                when (errorCode) {
                    2 -> {
                        ToastUtils.showShort("支付错误:支付码支付失败")
                    }
                    1 -> {
                        ToastUtils.showShort("支付失败:支付结果解析错误")
                    }
                    3 -> {
                        ToastUtils.showShort("支付失败:网络连接错误")
                    }
                    else -> {
                        ToastUtils.showShort("支付错误")
                    }

                }
            }

        }).startPay()
    }

    /**
     * 微信支付
     */
    private fun payByWeChat(payParam: String) {
        // The client is fetched through getInstance on every payment, and the callback is given
        // per call.
        WeChatPayClient.getInstance(context, "").pay(
            payParam,
            object : WeChatPayClient.WeChatPayCallback {
                override fun onSuccess() {
                    dismissCallback?.onPayResult(payType, PayResultCode.getSuccessCode())
                    sendPayResultLog(payType, productData.id, PayResultCode.getSuccessCode())
                    dismissCallback?.onPaySuccess()
                    ToastUtils.showShort(R.string.pay_success)
                    launchPayment()
                    dismiss()
                }

                // Unlike the Alipay cancel, this shows the pay_failure string, while still
                // reporting the cancel code.
                override fun onCancel() {
                    dismissCallback?.onPayResult(payType, PayResultCode.getCancelCode())
                    sendPayResultLog(payType, productData.id, PayResultCode.getCancelCode())
                    ToastUtils.showShort(R.string.pay_failure)
                }

                override fun onFailure(errorCode: Int) {
                    dismissCallback?.onPayFailure(payType, PayResultCode.getFailureCode(), errorCode)
                    sendPayResultLog(payType, productData.id, PayResultCode.getFailureCode(), errorCode)
                    // This when has no else branch, so a code other than 1, 2 or 3 shows no toast,
                    // though the callback and log have already run.
                    when (errorCode) {
                        1 -> {
                            ToastUtils.showShort("未安装微信或微信版本过低")
                        }
                        2 -> {
                            ToastUtils.showShort("参数错误")
                        }

                        3 -> {
                            ToastUtils.showShort(R.string.pay_failure)
                        }
                    }

                }

            }
        )

    }

    /**
     * The same PayState test chose "alipay" or "wxpay" in the order request, so the order and the
     * client match as long as PayState is unchanged between confirm and result; any state other
     * than getPaid goes to WeChat.
     */
    private fun dispatchPayment(payDto: PayDto) {
        if (PayState.getPayState() == PayState.getPaid()) {
            payByAlipay(payDto.resignData)
        } else {
            payByWeChat(payDto.resignData)
        }
    }

    /**
     * Runs only from a client's success callback. The default channel reports the price in whole
     * cents to the view model; any other channel reports the full product details to the channel
     * SDK.
     */
    private fun launchPayment() {
        val client = ChannelSdk.getInstance()
        if (client.isDefaultChannel()) {
            var price = productData.productPrice.toDouble()
            price = price * 100
            // 以分为单位，四舍五入避免浮点误差
            viewModel.reportPayAmount(Math.round(price).toInt())
        } else {
            // The user row is read from the database on the thread that delivers the success
            // callback.
            val user = AppDatabase.getInstance().userInfoDao().getUserInfo()
            val uid = user.userId
            val isVip = VipStatus.isPaidAfter2020(user)
            // This call passes the product name twice, the id as text, the bean's toString and the
            // unrounded price.
            client.reportPay(
                productData.productName,
                productData.productName,
                productData.id.toString(),
                productData.toString(),
                productData.productPrice.toDouble(),
                true,
                uid,
                isVip
            )
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_pay
    }

    override fun onCreate() {
        super.onCreate()
        //当前金额
        findViewById<TextView>(R.id.dialog_pay_price_tv).text = productData.productPrice
        // The tag keeps the same price string as the displayed text.
        findViewById<TextView>(R.id.dialog_pay_price_tv).tag = productData.productPrice
        // Resets the shared channel state each time the sheet opens, while payType keeps its
        // default of 2 until a card is tapped.
        PayState.clearPayState()
        //关闭页面
        findViewById<ImageView>(R.id.dialog_pay_close_iv).setOnClickListener {
            // Closing reports the close code together with whichever payType is current at that
            // moment.
            dismissCallback?.onPayResult(payType, PayResultCode.getCloseCode())
            sendPayResultLog(payType, productData.id, PayResultCode.getCloseCode())
            dismiss()
        }
        //选择支付宝
        findViewById<CardView>(R.id.dialog_pay_ali_cv).setOnClickListener {
            findViewById<ImageView>(R.id.dialog_pay_ali_iv).setImageDrawable(
                VectorDrawableCompat.create(
                    resources,
                    R.drawable.ic_icon_selected_yes,
                    context.theme
                )
            )
            findViewById<ImageView>(R.id.dialog_pay_we_chat_iv).setImageDrawable(
                VectorDrawableCompat.create(
                    resources,
                    R.drawable.ic_icon_selected_not,
                    context.theme
                )
            )
            // savePaid and payType 1 are set together, so the order, the dispatch and the
            // callbacks all name Alipay.
            PayState.savePaid()
            payType = 1
        }
        //选择微信
        findViewById<CardView>(R.id.dialog_pay_we_chat_cv).setOnClickListener {
            payType = 2
            PayState.saveUnpaid()
            findViewById<ImageView>(R.id.dialog_pay_ali_iv).setImageDrawable(
                VectorDrawableCompat.create(
                    resources,
                    R.drawable.ic_icon_selected_not,
                    context.theme
                )
            )
            findViewById<ImageView>(R.id.dialog_pay_we_chat_iv).setImageDrawable(
                VectorDrawableCompat.create(
                    resources,
                    R.drawable.ic_icon_selected_yes,
                    context.theme
                )
            )
        }
        //点击支付按钮
        ClickUtils.applySingleDebouncing(findViewById<CardView>(R.id.dialog_pay_confirm_cv), 500L) {
            // The exact connectId text "not find SDev" is replaced by an empty id; any other value
            // is sent unchanged.
            val uuid = if (connectId == "not find SDev") {
                ""
            } else {
                connectId
            }
            // Set before the request, so the result it triggers gets past the guard in the
            // observer.
            ordered = true
            viewModel.createPayOrder(
                if (PayState.getPayState() == PayState.getPaid()) aliPay else wxPay,
                productData.id, uuid, 0, 0
            )
        }
        // Attached after the listeners; until confirm sets ordered, any value it receives is
        // ignored.
        observePayResult()
        //隐藏微信
        if (SPStaticUtils.getInt("close_weixin_pay", 0) == 1) {
            // CardView is a FrameLayout, so this lookup finds the same WeChat card used above.
            // Hiding it forces the Alipay selection in the same way the Alipay card's tap does.
            findViewById<FrameLayout>(R.id.dialog_pay_we_chat_cv).visibility = View.GONE
            findViewById<ImageView>(R.id.dialog_pay_ali_iv).setImageDrawable(
                VectorDrawableCompat.create(
                    resources,
                    R.drawable.ic_icon_selected_yes,
                    context.theme
                )
            )
            findViewById<ImageView>(R.id.dialog_pay_we_chat_iv).setImageDrawable(
                VectorDrawableCompat.create(
                    resources,
                    R.drawable.ic_icon_selected_not,
                    context.theme
                )
            )
            PayState.savePaid()
            payType = 1
        }
    }

    override fun dismiss() {
        super.dismiss()
        // removeObservers takes off every observer this owner has on the order result, not only
        // the one added by observePayResult.
        viewModel.getPayOrderResult().removeObservers(viewLifecycleOwner)
    }
}
