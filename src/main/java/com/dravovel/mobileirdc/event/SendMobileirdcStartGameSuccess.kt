/*
 * Reports a start_game_success log event with code 0, carrying the reconnect flag, game id, UUID
 * and, when stored, the current connection's server details.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendMobileirdcStartGameSuccess(
    isReconnect: Boolean,
    gameId: Int?,
    mobileirdcUUId: String
) {
    val data = hashMapOf<String, Any>()
    data["isReconnect"] = isReconnect
    // A null game id is sent as 0, because the map accepts only non-null values.
    data["gameId"] = gameId ?: 0
    data["mobileirdcUUId"] = mobileirdcUUId
    var server = AppDatabase.getDatabase().currentConnectConfigDao().getCurrentConnectConfig()
    // Server fields are added only when a config exists and its name is non-empty.
    if(server!=null && server.serverName.isNotEmpty()){
        data["serverName"] = server.serverName
        data["serverId"] = server.serverId
    }
    HttpRequestManger.getInstance().reportLog(
        "start_game_success",
        0,
        data
    )
}
