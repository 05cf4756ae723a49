/*
 * Reports a peer connection error under peer_connection_error, with server and host fields from
 * the current config and a dispatch-based code.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendPeerConnectionErrorLog(description: String) {
    val map = HashMap<String,Any>()
    // Unlike the WebRTC reports, this report never adds isCloudGame or gameId.
    AppDatabase.getDatabase().connectConfigDao().getCurrentConnectConfig()?.let {
        if (it.serverName.isNotEmpty()){
            map["serverName"] = it.serverName
            map["serverId"] = it.serverId
        }
        if (it.hostname.isNotEmpty()){
            map["hostname"] = it.hostname
        }
    }
    map["description"] = description
    // 1 when the current config has no dispatch data, else 0
    val code = if (AppDatabase.getDatabase().connectConfigDao().getCurrentConnectConfig()?.dispatchData == null) 1 else 0
    HttpRequestManger.getInstance().reportLog("peer_connection_error",code,map)

}
