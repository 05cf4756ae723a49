/*
 * Converts the log id to a string and reports it with 0 and the map.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

import java.util.HashMap

private suspend fun AppViewModel.loginLog2(logId: Int, map: HashMap<String, Any?>) {
    HttpRequestManger.getInstance().reportLog(logId.toString(), 0, map)
}
