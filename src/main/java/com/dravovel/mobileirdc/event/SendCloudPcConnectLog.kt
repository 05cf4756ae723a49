/*
 * Builds a payload for a cloud PC connect event and passes it to the shared request manager's
 * reportLog along with the caller's type code.
 */
package com.dravovel.mobileirdc.event

import com.blankj.utilcode.util.GsonUtils
import com.dravovel.mobileirdc.data.model.bean.MachineDataBean
import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * 上报云计算机(cloud pc) 连接日志, 游戏和服务器数据都存在时以 json 形式附带
 */
internal suspend fun sendCloudPcConnectLog(gameListData: MachineDataBean?, serverListBean: ServerListBean?, type: Int) {
    val map = hashMapOf<String, Any>()
    // Both beans must be non-null for their JSON to be attached; if either is null, the map stays
    // empty and only the event name and type are reported.
    gameListData?.let { game ->
        serverListBean?.let { server ->
            map["gameListData"] = GsonUtils.toJson(gameListData)
            map["serverListBean"] = GsonUtils.toJson(serverListBean)
        }
    }
    HttpRequestManger.getInstance().reportLog("cloud_pc_connect", type, map)
}
