/*
 * Reports the control side's first frame status. It combines a cached reconnect hostname,
 * caller-supplied connection facts and server info from the stored connect config, and passes the
 * caller's newState as the log type.
 */
package com.dravovel.mobileirdc.event

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * 上报控制端首帧状态
 */
internal suspend fun sendControlFirstFrameStatus(
    mobileirdcUUId: String,
    newWebRTCState: Boolean,
    isCloudpc: Boolean,
    connectTime: Long,
    gameId: Int,
    newState: Int
) {

    val map = hashMapOf<String, Any>()
    // Falls back to an empty string when no hostname is cached, so room_hostname is always
    // present.
    val reconnectHostname = CacheDoubleStaticUtils.getString("reconnect_hostname", "")
    map["room_hostname"] = reconnectHostname
    map["mobileirdcUUId"] = mobileirdcUUId
    map["newWebRTCState"] = newWebRTCState
    map["isCloudpc"] = isCloudpc
    map["connectTime"] =  connectTime
    // 仅非云电脑且 gameId 有效时上报
    if (!isCloudpc && gameId != -1) {
        map["gameId"] = gameId
    }
    val dispatchData = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()?.dispatchData
    // The value is true when there is no stored config or its dispatchData is null; for example, a
    // config with dispatchData set gives false.
    map["isReconnect"] = dispatchData == null
    // The config is read again, and the server fields appear only when serverName is non-empty.
    AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()?.let {
        if (it.serverName.isNotEmpty()) {
            map["serverName"] = it.serverName
            map["serverId"] = it.serverId
        }
    }

    HttpRequestManger.getInstance().reportLog("control_first_frame_status", newState, map)
}
