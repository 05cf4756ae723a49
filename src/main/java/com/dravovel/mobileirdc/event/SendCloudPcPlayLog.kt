/*
 * Reports a fast game play event: the game and server beans are serialized to JSON strings and
 * sent with the caller's type through reportLog.
 */
package com.dravovel.mobileirdc.event

import com.blankj.utilcode.util.GsonUtils
import com.dravovel.mobileirdc.data.model.bean.MachineDataBean
import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * 用于提交云计算机类型，游戏和服务器数据
 */
internal suspend fun sendCloudPcPlayLog(gameListData: MachineDataBean?, serverListBean: ServerListBean?, type: Int) {
    val map = hashMapOf<String, Any>()
    // JSON for both beans is attached only when neither is null.
    gameListData?.let { game ->
        serverListBean?.let { server ->
            map["gameListData"] = GsonUtils.toJson(gameListData)
            map["serverListBean"] = GsonUtils.toJson(serverListBean)
        }
    }
    // This field is added even when the beans are skipped, so the payload is never empty; its
    // value is always 0 here.
    map["irdc_type"] = 0
    HttpRequestManger.getInstance().reportLog("fast_game_play", type, map)
}
