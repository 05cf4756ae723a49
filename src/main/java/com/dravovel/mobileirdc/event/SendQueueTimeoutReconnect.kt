/*
 * Reports a queue timeout reconnect at the given position, adding isCloudGame only when the caller
 * passes a non-null value.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendQueueTimeoutReconnect(isCloudGame: Boolean?, position: Int) {
    val data = HashMap<String, Any>()
    isCloudGame?.let {
        data["isCloudGame"] = isCloudGame
    }
    HttpRequestManger.getInstance().reportLog("queue_timeout_reconnect", position, data)
}
