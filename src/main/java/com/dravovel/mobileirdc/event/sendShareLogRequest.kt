/*
 * Reports a share event whose only fields are the share medium and page, always using result code
 * 0.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendShareLogRequest(shareMedia: String, sharePage: String) {
    val map = hashMapOf<String, Any?>()
    map["shareMedia"] = shareMedia
    map["sharePage"] = sharePage
    HttpRequestManger.getInstance().reportLog("share", 0, map)
}
