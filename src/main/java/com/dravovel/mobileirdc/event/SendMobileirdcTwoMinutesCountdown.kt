/*
 * Reports the mobileirdc_two_minutes_countdown event with the caller's tag, adding payType,
 * payCode and an error code only when each is present.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

/***
 * 统计支付倒计时事件
 * @param payType 支付类型
 * @param payCode 支付道具服务端的id
 * @param payErrorCode 支付的错误码，为-1时不上报
 * @param tag 上报的事件标记
 * */
suspend fun sendMobileirdcTwoMinutesCountdown(
        payType: Int?,
        payCode: Int?,
        payErrorCode: Int?,
        tag: Int) {
    val data = hashMapOf<String, Any>()
    if (payType != null) {
        data["payType"] = payType
    }
    if (payCode != null) {
        data["payCode"] = payCode
    }
    // An error code of -1 is dropped just like null; note the key is spelled pay_errorCode.
    if (payErrorCode != null && payErrorCode != -1) {
        data["pay_errorCode"] = payErrorCode
    }
    HttpRequestManger.getInstance().reportLog(
            "mobileirdc_two_minutes_countdown",
            tag,
            data
    )
}
