/*
 * Reports a "webrtc_on_background" log with code 0, combining fields from the stored current
 * connect config, when one exists, with the caller's UUID and progress.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.request.HttpRequestManger

// 挂后台
suspend fun sendMobileirdcOnBackground(mobileirdcUUId: String, mobileirdcProgress: Int) {
    val map = HashMap<String, Any>()
    val config = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
    config?.let {
        // serverName and serverId are sent together, and only when serverName is non-empty.
        if (it.serverName.isNotEmpty()) {
            map["serverName"] = it.serverName
            map["serverId"] = it.serverId
        }
        map["isCloudGame"] = it.isCloudGame
        // isCloudGame is always sent with a config, and gameId only for cloud games.
        if (it.isCloudGame) {
            map["gameId"] = it.cloudGameId
        }
        if (it.hostname.isNotEmpty()) {
            map["hostname"] = it.hostname
        }
    }
    map["mobileirdcUUId"] = mobileirdcUUId
    map["mobileirdcProgress"] = mobileirdcProgress
    HttpRequestManger.getInstance().reportLog("webrtc_on_background", 0, map)
}
