/*
 * Reports a successful websocket reconnect under the same event name as reconnect attempts,
 * passing the reconnect count as position instead of putting it in data.
 */
package com.dravovel.mobileirdc.event

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.google.gson.Gson
import com.dravovel.mobileirdc.data.common.AppConfig
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendReconnectSuccessLog(reconnectCount: Int) {
    val data = HashMap<String, Any>()
    val cloudGame: SpareadGame? =
        CacheDoubleStaticUtils.getParcelable("SELECT_CLOUD_GAME", AppConfig.getSpareadGameCreator(), null)
    if (cloudGame == null) {
        data["irdc_type"] = 0
    } else {
        data["irdc_type"] = 1
        data["gamePlatformType"] = cloudGame.gamePlatformType
        data["gameId"] = cloudGame.id
    }
    // Logs the payload as JSON at error level before upload; data holds only the cloud-game
    // fields, not the count.
    LogUtils.e("重连成功:reconnectSuccess" + Gson().toJson(data))
    HttpRequestManger.getInstance().reportLog("mobileirdc_websock_reconnect", reconnectCount, data)
}
