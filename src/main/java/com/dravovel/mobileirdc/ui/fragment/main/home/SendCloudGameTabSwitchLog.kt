/*
 * Reports a cloud_game_tab_switch log carrying the tab's position, id and name.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun CloudGameViewModel.sendCloudGameTabSwitchLog(
    isDefault: Boolean,
    position: Int,
    id: Int,
    tabName: String
) {
    val map = HashMap<String, Any>().apply {
        // The isDefault key is present only when it is true; a false value leaves the key out of
        // the map.
        if (isDefault) {
            put("isDefault", isDefault)
        }
        put("position", position)
        put("id", id)
        put("tab_name", tabName)
    }
    HttpRequestManger.getInstance()
        .reportLog("cloud_game_tab_switch", 1, map)
}
