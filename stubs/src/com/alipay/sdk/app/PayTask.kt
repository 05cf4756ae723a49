// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk, not served): pays nothing. Every order ends
// with the status in [answer], 6001 (cancelled by the user) unless a test's own call sets another; an
// order that ends paid (9000) is noted in [paidOrders], which the backend stand-in reads as Alipay's
// notice to the merchant's server.
package com.alipay.sdk.app

import android.app.Activity

class PayTask(private val activity: Activity) {
    /** Pays [orderInfo]; the answer holds resultStatus, result and memo. */
    fun payV2(orderInfo: String, isShowPayLoading: Boolean): Map<String, String> {
        if (answer == PAID) Regex("out_trade_no=([^&]*)").find(orderInfo)?.let { paidOrders.add(it.groupValues[1]) }
        return mapOf("resultStatus" to answer, "result" to "", "memo" to if (answer == CANCELLED) "用户取消" else "")
    }

    companion object {
        const val CANCELLED = "6001"
        const val PAID = "9000"

        /** The out_trade_no of every order paid. */
        val paidOrders: MutableSet<String> = java.util.Collections.synchronizedSet(mutableSetOf())

        /** The status every order ends with. */
        @Volatile
        var answer = CANCELLED
    }
}
