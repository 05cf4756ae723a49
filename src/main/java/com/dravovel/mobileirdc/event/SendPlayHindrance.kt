/*
 * Adds reconnect and game fields to the caller's map, which is changed in place, and reports it as
 * play_hindrance with the given code.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendPlayHindrance(map: HashMap<String, Any>,code: Int) {
    AppDatabase.getDatabase().connectConfigDao().getCurrentConnectConfig()?.let {
        // This is true when the config has no dispatch data. With no current config, neither key
        // is added.
        map["is_reconnect"] = it.dispatchData == null
        map["game_id"] = it.cloudGameId
    }
    HttpRequestManger.getInstance().reportLog("play_hindrance",code,map)
}
