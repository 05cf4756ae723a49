/*
 * Sends the log id as a string, with 0 and the map, to reportLog.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

import java.util.HashMap

private suspend fun AppViewModel.loginLog1(logId: Int, map: HashMap<String, Any?>) {
    HttpRequestManger.getInstance().reportLog(logId.toString(), 0, map)
}
