package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger
import java.util.HashMap

/***
 * 消息通知 日志（带参数）
 */

suspend fun sendNotifyMessageLog(tag: Int,params: HashMap<String,Any?>) {
    // Same event name as sendNotifyMessageLog(tag), plus caller params whose values may be null.
    HttpRequestManger.getInstance().reportLog("notify_message",tag,params)
}
