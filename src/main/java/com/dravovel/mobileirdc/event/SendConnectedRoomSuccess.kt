/*
 * Reports that a WebRTC room connection succeeded. It gathers the reconnect and cloud game flags,
 * a cached cloud game id and the server name and id from the connect config stored in the
 * database, then sends them through reportLog.
 */
package com.dravovel.mobileirdc.event

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.AppConfig
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * WebRTC 连接房间成功后上报, 附带云游戏 id 和服务器信息
 */
internal suspend fun sendConnectedRoomSuccess(
    isReconnect: Boolean,
    currentIsCloudGame: Boolean,
    mobileirdcUUId: String
) {
    val map = hashMapOf<String, Any>()
    map["isReconnect"] = isReconnect
    map["currentIsCloudGame"] = currentIsCloudGame
    if (currentIsCloudGame) {
        // Reads the selected game from the memory-and-disk cache; a missing entry yields null, and
        // gameId is then left out.
        val cloudGame: SpareadGame? = CacheDoubleStaticUtils.getParcelable(
            "SELECT_CLOUD_GAME",
            AppConfig.getSpareadGameCreator(),
            null
        )
        if (cloudGame != null) map["gameId"] = cloudGame.id
    }
    map["mobileirdcUUId"] = mobileirdcUUId
    // Server fields are added only when a config row exists and its serverName is not empty.
    AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()?.let {
        if (it.serverName.isNotEmpty()) {
            map["serverName"] = it.serverName
            map["serverId"] = it.serverId
        }
    }
    // The config is queried a second time; the type becomes 1 when there is no row or its
    // dispatchData is null, and 0 otherwise.
    val dispatchData = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()?.dispatchData
    HttpRequestManger.getInstance().reportLog("webrtc_connected_room_success", if (dispatchData == null) 1 else 0, map)
}
