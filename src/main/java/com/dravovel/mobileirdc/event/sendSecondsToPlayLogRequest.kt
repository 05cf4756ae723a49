/*
 * Forwards a map built by the caller as a seconds_to_play event with result code 0.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendSecondsToPlayLogRequest(map: HashMap<String, Any?>) {
    HttpRequestManger.getInstance().reportLog("seconds_to_play", 0, map)
}
