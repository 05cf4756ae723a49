/*
 * Builds a queue report from the optional queue event, the stored connect config and the user
 * info, then sends it as queue with position kept separate from data.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.event.QueueInfoEvent
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendQueueLog(event: QueueInfoEvent?, queueStage: Int, position: Int) {
    val data = HashMap<String, Any>()
    event?.let {
        // Both keys hold whole seconds since queueStartTime, e.g. 2500 ms elapsed gives 2 and "2".
        data["queueTime_int"] = (System.currentTimeMillis() - event.queueStartTime) / 1000L
        data["queueTime"] =
            ((System.currentTimeMillis() - event.queueStartTime) / 1000L).toString()
    }
    val config = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
    // True when no config exists or its dispatchData is null.
    data["isReconnect"] = config?.dispatchData == null
    // Without a stored connect config the session counts as a non-cloud-game one
    val isCloudGame = config?.isCloudGame ?: false
    if (isCloudGame) {
        data["irdc_type"] = 1
        data["isCloudGame"] = true
        val platformType = config?.gamePlatformType ?: -1
        data["gamePlatformType"] = platformType
        val gameId = config?.cloudGameId ?: -1
        data["gameId"] = gameId

    } else {
        data["isCloudGame"] = false
        data["irdc_type"] = 0
    }
    config?.run {
        // Server fields are added only when serverName is non-empty.
        if (this.serverName.isNotEmpty()) {
            data["serverName"] = this.serverName
            data["serverId"] = this.serverId
        }
    }
    AppDatabase.getInstance().userInfoDao().getUserInfo().apply {
        data["userType"] = this.userType
        // Free time outranks VIP time: freeTime 0 and vipTime 10 gives 2; neither positive gives
        // 1.
        if(freeTime > 0){
            data["userIdentity"]=3
        }else if(vipTime>0){
            data["userIdentity"]=2
        }else{
            data["userIdentity"]=1
        }
    }
    // Stage 0 omits the key.
    if(queueStage != 0){
        data["userQueueStage"]=queueStage
    }

    HttpRequestManger.getInstance().reportLog("queue", position, data)
}
