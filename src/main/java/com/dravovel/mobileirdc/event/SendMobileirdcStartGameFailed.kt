/*
 * Reports a "start_game_failed" log with code 0 that holds the reconnect flag, game id and session
 * UUID, plus server details from the stored connect config.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendMobileirdcStartGameFailed(
        isReconnect: Boolean, gameId: Int?, mobileirdcUUId: String, errorInfo: String
) {
    val map = HashMap<String, Any>()
    map["isReconnect"] = isReconnect
    // A null gameId is sent as 0.
    map["gameId"] = gameId ?: 0
    map["mobileirdcUUId"] = mobileirdcUUId
    val config = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
    config?.let {
        if (it.serverName.isNotEmpty()) {
            map["serverName"] = it.serverName
            map["serverId"] = it.serverId
        }
    }
    // An empty errorInfo is left out.
    errorInfo.let { if (it.isNotEmpty()) map["error_info"] = it }
    HttpRequestManger.getInstance().reportLog("start_game_failed", 0, map)
}
