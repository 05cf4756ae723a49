/*
 * Builds the mobileirdc_switch payload for a move from one game and cloud server to another, then
 * reports it with the caller's tag. A null game or server leaves its keys out of the map.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.request.HttpRequestManger

/***
 * 统计切换游戏事件
 * @param oldServerListBean 切换的旧游戏服务器对象
 * @param newServerListBean 切换的新游戏服务器对象
 * @param pageCount 游戏页码，为0时不上报
 * @param gameId 所选游戏id，仅在pageCount不为0时上报
 * @param tag 上报的事件标记
 * */
suspend fun sendMobileirdcSwitch(
    oldGame: SpareadGame?,
    newGame: SpareadGame?,
    oldServerListBean: ServerListBean?,
    newServerListBean: ServerListBean?,
    pageCount: Int,
    gameId: Int,
    tag: Int
) {
    // The map's value type is nullable, so ids and names are inserted without null checks.
    val data = hashMapOf<String, Any?>()
    oldGame?.let {
        data["oldGameId"] = it.id
        data["oldGameName"] = it.name
    }
    newGame?.let {
        data["newGameId"] = it.id
        data["newGameName"] = it.name
    }
    oldServerListBean?.let {
        data["oldCloudpcServerName"] = it.name
        data["oldCloudpcServerId"] = it.id
    }
    newServerListBean?.let {
        data["newCloudpcServerName"] = it.name
        data["newCloudpcServerId"] = it.id
    }
    // A pageCount of 0 drops both pageCount and gameId; for example, pageCount 0 with gameId 5
    // sends neither key.
    if (pageCount != 0) {
        data["pageCount"] = pageCount
    }
    if (pageCount != 0) {
        data["gameId"] = gameId
    }

    HttpRequestManger.getInstance().reportLog("mobileirdc_switch", tag, data)
}
