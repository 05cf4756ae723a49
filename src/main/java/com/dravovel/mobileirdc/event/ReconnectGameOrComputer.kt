/*
 * Sends the reconnect_game_or_computer log event with report id 0. The payload depends on whether
 * a SpareadGame is cached under SELECT_CLOUD_GAME.
 */
package com.dravovel.mobileirdc.event

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.dravovel.mobileirdc.data.common.AppConfig
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun reconnectGameOrComputer(){
    val map = hashMapOf<String, Any>()
    val game: SpareadGame? = CacheDoubleStaticUtils.getParcelable(
        "SELECT_CLOUD_GAME",
        AppConfig.getSpareadGameCreator(),
        null
    )
    // With no cached game, only irdc_type 0 is sent. With one, irdc_type is 1 and the game's
    // platform type and id are added.
    if (game ==null) {
        map["irdc_type"] = 0
    } else {
        map["irdc_type"] = 1
        map["gamePlatformType"] = game.gamePlatformType
        map["gameId"] = game.id
    }
    HttpRequestManger.instance.reportLog(
        "reconnect_game_or_computer",
        0,
        map,
    )

}
