/*
 * Runs an Alipay payment for a server-signed order string and maps the SDK's resultStatus onto
 * AliPayCallback. startPay finds an Activity from the context, runs payV2 on a new thread, and
 * posts the mapped callback to the main thread. The callback's defaults chain: onProcessing falls
 * to onPaying, and onFailure to onError to onResult.
 */
package com.dravovel.mobileirdc.pay

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper
import com.alipay.sdk.app.PayTask

/**
 * 支付宝支付：以服务端签好的订单串拉起支付，并把结果交给回调（主线程）
 */
class AliPayClient(
    private val context: Context,
    private val payParam: String,
    private val callback: AliPayCallback
) {

    interface AliPayCallback {
        fun onSuccess()

        fun onCancel()

        /** The payment is still being processed. */
        fun onProcessing() = onPaying()

        fun onPaying() {}

        /** 1: the result could not be read, 2: the payment failed, 3: the network failed. */
        fun onFailure(errorCode: Int) = onError(errorCode)

        fun onError(code: Int) = onResult(code)

        fun onResult(code: Int) {}
    }

    fun startPay() {
        val activity = activity(context)
        Thread {
            // payV2 blocks until the cashier returns, so it runs off the main thread; a missing
            // resultStatus falls to onFailure(1).
            val status = PayTask(activity).payV2(payParam, true)["resultStatus"]
            Handler(Looper.getMainLooper()).post {
                when (status) {
                    "9000" -> callback.onSuccess()
                    "8000", "6004" -> callback.onProcessing()
                    "6001" -> callback.onCancel()
                    "4000" -> callback.onFailure(2)
                    "6002" -> callback.onFailure(3)
                    else -> callback.onFailure(1)
                }
            }
        }.start()
    }

    fun pay() = startPay()

    /**
     * Unwraps ContextWrapper layers until it reaches an Activity, and throws for anything else,
     * such as an Application context.
     */
    private fun activity(context: Context): Activity = when (context) {
        is Activity -> context
        is ContextWrapper -> activity(context.baseContext)
        else -> throw IllegalStateException("Alipay needs an activity's context")
    }
}
