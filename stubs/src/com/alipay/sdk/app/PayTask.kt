// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk, not served): pays nothing. Every order ends
// with the status in [answer], 6001 (cancelled by the user) unless a test's own call sets another.
package com.alipay.sdk.app

import android.app.Activity

class PayTask(private val activity: Activity) {
    /** Pays [orderInfo]; the answer holds resultStatus, result and memo. */
    fun payV2(orderInfo: String, isShowPayLoading: Boolean): Map<String, String> =
        mapOf("resultStatus" to answer, "result" to "", "memo" to if (answer == CANCELLED) "用户取消" else "")

    companion object {
        const val CANCELLED = "6001"

        /** The status every order ends with. */
        @Volatile
        var answer = CANCELLED
    }
}
