/*
 * Sends the webrtc_on_publisher_left log event with report id 0. Its map holds the stored
 * connection config fields, built the same way as the timeout report, plus the caller's UUID and
 * two state flags.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun onPublisherLeftLog(
 mobileirdcUUId:String,
 onFirstFrameRenderedSuccess:Boolean,
 cloudGameStartState:Boolean
){
    val map = hashMapOf<String, Any>()
    val currentConnectConfig = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
    currentConnectConfig?.run {
        if (serverName.isNotEmpty()) {
            map["serverName"] = serverName
            map["serverId"] = serverId
        }

        map["isCloudGame"] = isCloudGame
        // isCloudGame is always sent when a config exists, but gameId only when it is true.
        if (isCloudGame) {
            map["gameId"] = cloudGameId
        }

        if (hostname.isNotEmpty()) {
            map["hostname"] = hostname
        }
    }
    map["mobileirdcUUId"]=mobileirdcUUId
    map["onFirstFrameRenderedSuccess"]=onFirstFrameRenderedSuccess
    map["cloudGameStartState"]=cloudGameStartState
    HttpRequestManger.instance.reportLog(
        "webrtc_on_publisher_left",
        0,
        map,
    )

}
