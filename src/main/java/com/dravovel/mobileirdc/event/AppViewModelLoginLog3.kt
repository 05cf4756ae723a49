/*
 * Reports the map through the shared HttpRequestManger instance under the stringified log id, with
 * 0.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

import java.util.HashMap

private suspend fun AppViewModel.loginLog3(logId: Int, map: HashMap<String, Any?>) {
    HttpRequestManger.getInstance().reportLog(logId.toString(), 0, map)
}
