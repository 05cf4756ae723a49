/*
 * Sends a "close_game_detail" log report; the game_id entry is added only when a game id is given.
 */
package com.dravovel.mobileirdc.ui.activity

import com.dravovel.mobileirdc.data.request.HttpRequestManger
import java.util.HashMap

suspend fun exitGameDetailReport(gameId: Int?) {
    val hashMap = HashMap<String, Any>()
    gameId?.let { hashMap["game_id"] = it }
    HttpRequestManger.getInstance().reportLog("close_game_detail", 0, hashMap)
}
