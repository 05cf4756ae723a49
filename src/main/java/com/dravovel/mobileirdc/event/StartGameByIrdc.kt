package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun startGameByIrdc(isReconnect: Boolean, gameId: Int, mobileirdcUUId: String) {
    val map: HashMap<String, Any?> = HashMap()
    map["isReconnect"] = isReconnect
    map["gameId"] = gameId
    map["mobileirdcUUId"] = mobileirdcUUId
    val config = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
    // Server fields are added only when a stored connection exists and its server name is non-empty.
    if (config != null && config.serverName.isNotEmpty()) {
        map["serverName"] = config.serverName
        map["serverId"] = config.serverId
    }
    // The report passes gameId 0, so the real id travels only inside the map.
    HttpRequestManger.getInstance().reportLog("start_game", 0, map)
}
