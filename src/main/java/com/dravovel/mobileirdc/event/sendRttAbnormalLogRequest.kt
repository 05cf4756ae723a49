/*
 * Builds the report for the one_minute_rtt_abnormal event. The status code is first turned into a
 * state value, then fields from the current connect config, if one exists, are added to the map
 * sent through reportLog.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendRttAbnormalLogRequest(connectStatus: Int) {
    // Map the status code to the value reported with the log
    val state: Int =
        when (connectStatus) {
            // Codes 16385 to 16388 map downward to 4 through 1, so 16386 gives 3, and any other
            // code gives 0.
            16385 -> 4
            16386 -> 3
            16387 -> 2
            16388 -> 1
            else -> 0
        }
    val map = hashMapOf<String, Any?>()
    AppDatabase.getDatabase().connectConfigDao().getCurrentConnectConfig()?.let {
        map["isCloudGame"] = it.isCloudGame
        if (it.isCloudGame) {
            map["gameId"] = it.cloudGameId
        }
        if(it.hostname.isNotEmpty()) {
            map["hostname"] = it.hostname
        }
        if(it.serverName.isNotEmpty()) {
            map["serverName"] = it.serverName
            map["serverId"] = it.serverId
        }
    }

    HttpRequestManger.getInstance().reportLog("one_minute_rtt_abnormal", state, map)
}
