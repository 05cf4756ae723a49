/*
 * Builds a map from the stored current connection config, when one exists, plus the caller's
 * arguments. It then sends the map as the connect_webrtc_ws_timeout log event under the caller's
 * reportId.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun connectWebrtcWsTimeOut(
    reason: String,
    isMainDomain: Boolean,
    mobileirdcUUId: String,
    currentTrTryConnectCount: Int,
    reportId: Int,
){
    val map = hashMapOf<String, Any>()
    val currentConnectConfig = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
    // With no stored config, only the four argument fields are sent. serverId goes in only
    // alongside a non-empty serverName, and gameId only when isCloudGame is true.
    currentConnectConfig?.run {
        if (serverName.isNotEmpty()) {
            map["serverName"] = serverName
            map["serverId"] = serverId
        }

        map["isCloudGame"] = isCloudGame
        if (isCloudGame) {
            map["gameId"] = cloudGameId
        }

        if (hostname.isNotEmpty()) {
            map["hostname"] = hostname
        }
    }
    map["reason"]=reason
    map["isMainDomain"]=isMainDomain
    map["mobileirdcUUId"]=mobileirdcUUId
    map["currentTrTryConnectCount"]=currentTrTryConnectCount
    HttpRequestManger.instance.reportLog(
        "connect_webrtc_ws_timeout",
        reportId,
        map,
    )

}
