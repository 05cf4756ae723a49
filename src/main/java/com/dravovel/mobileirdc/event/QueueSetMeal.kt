/*
 * Sends the queue_set_meal log event under the caller's reportId, holding only the fields that
 * carry a value.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun queueSetMeal(
    payType:Int?,
    payCode:Int?,
    payErrorCode:Int,
    reportId: Int,
){
    val map = hashMapOf<String, Any>()
    payType?.let {
        map["payType"] = it
    }
    payCode?.let {
        map["payCode"] = it
    }
    // An error code of -1 leaves pay_errorCode out of the map, while any other value, 0 included,
    // is sent.
    if (payErrorCode != -1) {
        map["pay_errorCode"] = payErrorCode
    }
    HttpRequestManger.instance.reportLog(
        "queue_set_meal",
        reportId,
        map,
    )

}
