/*
 * Reports a received remote ICE candidate as a webrtc_on_remote_ice_candidate log, with the same
 * config fields as the session-description report.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import org.webrtc.IceCandidate

suspend fun sendOnRemoteIceCandidate(uuid: String,candidate: IceCandidate?) {
    val map = HashMap<String,Any>()
    // Server fields need a non-empty serverName, gameId needs isCloudGame, and hostname is added
    // only when non-empty.
    AppDatabase.getDatabase().connectConfigDao().getCurrentConnectConfig()?.let {
        if (it.serverName.isNotEmpty()){
            map["serverName"] = it.serverName
            map["serverId"] = it.serverId
        }
        map["isCloudGame"] = it.isCloudGame
        if (it.isCloudGame){
            map["gameId"] = it.cloudGameId
        }
        if (it.hostname.isNotEmpty()){
            map["hostname"] = it.hostname
        }
    }

    map["mobileirdcUUId"] = uuid
    // The candidate's toString text is sent, or an empty string when the candidate is null.
    map["candidate"] = candidate?.toString() ?: ""
    // 1 when the current config has no dispatch data, else 0
    val code = if (AppDatabase.getDatabase().connectConfigDao().getCurrentConnectConfig()?.dispatchData == null) 1 else 0
    HttpRequestManger.getInstance().reportLog("webrtc_on_remote_ice_candidate",code,map)
}
