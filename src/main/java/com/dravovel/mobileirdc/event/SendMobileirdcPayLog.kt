/*
 * Reports a "mobileirdc_pay" log under the caller's code, leaving out a null payType or payCode.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendMobileirdcPayLog(
        payType: Int?, payCode: Int?, errorCode: Int = -1, pageCount: Int, code: Int
) {
    val map = HashMap<String, Any>()
    payType?.run { map["payType"] = this }
    payCode?.run { map["payCode"] = this }
    // The default -1 means no error, so it is not sent.
    errorCode.let { if (it != -1) map["pay_errorCode"] = it }
    map["pageCount"] = pageCount
    HttpRequestManger.getInstance().reportLog("mobileirdc_pay", code, map)
}
