/*
 * Reports a cloud game reconnect event with the same payload shape as the play log, using a
 * different event name and passing the caller's type through.
 */
package com.dravovel.mobileirdc.event

import com.blankj.utilcode.util.GsonUtils
import com.dravovel.mobileirdc.data.model.bean.MachineDataBean
import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * 用于提交游戏, 服务器数据, 上报云计算机重新连接日志
 */
internal suspend fun sendCloudPcReConnectLog(gameListData: MachineDataBean?, serverListBean: ServerListBean?, type: Int) {
    val map = hashMapOf<String, Any>()
    // Both beans are serialized only together; one null bean drops both.
    gameListData?.let { game ->
        serverListBean?.let { server ->
            map["gameListData"] = GsonUtils.toJson(gameListData)
            map["serverListBean"] = GsonUtils.toJson(serverListBean)
        }
    }
    // irdc_type is always 0 and is present in every report from this function.
    map["irdc_type"] = 0
    HttpRequestManger.getInstance().reportLog("cloud_game_reconnect", type, map)
}
