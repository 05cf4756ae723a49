/*
 * Sends the base64 mouse icon as a "mobile_irdc_mouse_icon" log with game id 0.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun uploadMouseBase64Task(mouseBase64: String) {
    val map: MutableMap<String, Any> = HashMap()
    map["mouseIcon"] = mouseBase64
    val gameInfo =  AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
    // With no current connect config, only mouseIcon is sent, without the cloud-game flag or cloud
    // game id.
    if (gameInfo !=null){
        map["isCloudGame"] = gameInfo.isCloudGame
        map["gameId"] = gameInfo.cloudGameId
    }
    HttpRequestManger.getInstance().reportLog("mobile_irdc_mouse_icon", 0,map)
}
