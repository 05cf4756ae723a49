/*
 * Reports a websocket reconnect attempt with its IP, count and time, and classifies the session by
 * whether a cloud game is cached under SELECT_CLOUD_GAME.
 */
package com.dravovel.mobileirdc.event

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.dravovel.mobileirdc.data.common.AppConfig
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendReconnectLog(connectIP: String, reconnectCount: Int, reconnectTime: Long) {
    val data = HashMap<String, Any>()
    data["connectIP"] = connectIP
    data["reconnectCount"] = reconnectCount
    data["reconnectTime"] = reconnectTime
    // Reading the cached parcelable with a null default sends a missing entry to the non-cloud
    // branch.
    val cloudGame: SpareadGame? =
        CacheDoubleStaticUtils.getParcelable(
            "SELECT_CLOUD_GAME",
            AppConfig.getSpareadGameCreator(),
            null
        )
    if (cloudGame == null) {
        data["irdc_type"] = 0
    } else {
        data["irdc_type"] = 1
        data["gamePlatformType"] = cloudGame.gamePlatformType
        data["gameId"] = cloudGame.id
    }
    // The position argument is always 0 here.
    HttpRequestManger.getInstance().reportLog("mobileirdc_websock_reconnect", 0, data)
}
