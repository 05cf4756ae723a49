/*
 * Reports a run_out_of_time event with the caller's showCode and queue stage, plus cloud-game
 * details from the current connect config, always using result code 0.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendRunOutOfTimeLogRequest(showCode: Int, userQueueStage: Int) {
    val map = hashMapOf<String, Any?>()
    val config = AppDatabase.getDatabase().connectConfigDao().getCurrentConnectConfig()
    val isCloudGame = config?.isCloudGame ?: false
    map["isCloudGame"] = isCloudGame
    if (isCloudGame) {
        val cloudGameId = config?.cloudGameId ?: 0
        map["cloudGameId"] = cloudGameId
    }
    map["showCode"] = showCode
    // True when there is no config or its dispatchData is null.
    map["isReconnect"] = config?.dispatchData == null
    map["userQueueStage"] = userQueueStage

    HttpRequestManger.getInstance().reportLog("run_out_of_time", 0, map)
}
