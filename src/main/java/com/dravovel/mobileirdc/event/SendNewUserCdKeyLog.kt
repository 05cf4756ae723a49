/*
 * Sends the new_cd_key log event with the given tag and no payload.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * 上报 "new_cd_key" 日志
 */
suspend fun sendNewUserCdKeyLog(tag: Int) {
    HttpRequestManger.getInstance().sendLogEvent(
        "new_cd_key",
        tag
    )
}
