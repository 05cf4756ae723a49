/*
 * Reports packet loss over one minute through reportLog under "packets_lost_in_one_minute" with
 * game id 0. The map combines the caller's loss count with the cached reconnect host name, the
 * stored picture-quality value (default 10000) sent as the remote bitrate, the fps limit, and
 * server details from the current connect config when present.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.CommonUtils
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun MobileirdcViewModel.sendPacketsLostInOneMinuteTask(oneMinutePacketsLost: Int, game_id: Int) {
    val map: MutableMap<String, Any> = java.util.HashMap()
    map["oneMinutePacketsLost"] = oneMinutePacketsLost
    // A zero game_id leaves the gameId key out entirely.
    if (game_id != 0) {
        map["gameId"] = game_id
    }
    val reconnectHostName = CacheDoubleStaticUtils.getString("reconnect_hostname", "")
    map["room_hostname"] = reconnectHostName
    val picture_quality = SPStaticUtils.getInt("picture_quality", 10000)
    map["remoteBitRate"] = picture_quality
    val remoteFps = CommonUtils.getFpsLimit()
    map["remoteFps"] = remoteFps
    // The count is fixed at 1 per report, whatever the loss value is.
    map["packetsLostCount"] = 1
    val gameInfo = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
    if (gameInfo!=null){
            // The server name and id are added together, only when a config exists and its name is
            // non-empty.
            if (gameInfo.serverName.length>0){
                map["serverName"] = gameInfo.serverName
                map["serverId"] = gameInfo.serverId
            }
    }
    HttpRequestManger.getInstance().reportLog("packets_lost_in_one_minute", 0,map)
}
