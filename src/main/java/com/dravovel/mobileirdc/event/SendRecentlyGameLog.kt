/*
 * Reports a jump from a recent game record to game detail, tagged with module 100005 and the
 * current sparead id, at position 0.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.model.bean.v2.GameRecord
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.ui.adapter.item_binder.home.HomeSpareadIds

suspend fun sendRecentlyGameLog(record: GameRecord) {
    val data = HashMap<String, Any>()
    data["spareadModuleId"] = 100005
    data["spareadId"] = HomeSpareadIds.currentSpareadId()
    // The game id is sent in its string form.
    data["gameId"] = "${record.gameId}"
    HttpRequestManger.getInstance().reportLog("cloud_game_home_to_game_detail", 0, data)
}
