/*
 * Reports a received WebRTC remote session description as a webrtc_on_remote_description log,
 * adding fields from the current connect config when there is one.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import org.webrtc.SessionDescription

suspend fun sendOnRemoteDescription(uuid: String,description: SessionDescription?) {
    val map = HashMap<String,Any>()
    // With no current config, only the UUID and SDP are sent. Server fields are added only when
    // serverName is non-empty, and gameId only for cloud games.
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
    // A null description is sent as an empty string, so the key is always present.
    map["sdp_description"] = description?.description ?: ""
    // 1 when the current config has no dispatch data, else 0
    val code = if (AppDatabase.getDatabase().connectConfigDao().getCurrentConnectConfig()?.dispatchData == null) 1 else 0
    HttpRequestManger.getInstance().reportLog("webrtc_on_remote_description",code,map)

}
