/*
 * Sends the notify_message log event with the given tag and no payload.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

/***
 * 消息通知 日志
 * */
suspend fun sendNotifyMessageLog(tag: Int) {
    HttpRequestManger.getInstance().sendLogEvent(
        "notify_message",
        tag
    )
}
