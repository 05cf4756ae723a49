/*
 * Sends the new_user_product_key log event with the caller's tag and no payload data.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * 上报 "new_user_product_key" 日志
 */
suspend fun sendNewUserProductLog(tag: Int) {
    HttpRequestManger.getInstance().sendLogEvent(
        "new_user_product_key",
        tag
    )
}
