/*
 * Sends a "get_off" log report for the given game, always carrying currentIsCloudGame.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun showGetOffLog(
    currentIsCloudGame: Boolean,
    gamePlatformType: Int,
    gameId: Int
) {
    val map: HashMap<String, Any?> = HashMap()
    map["currentIsCloudGame"] = currentIsCloudGame
    // For non-cloud games the gamePlatformType key is left out entirely.
    if (currentIsCloudGame) {
        map["gamePlatformType"] = gamePlatformType
    }
    HttpRequestManger.getInstance().reportLog("get_off", gameId, map)
}
