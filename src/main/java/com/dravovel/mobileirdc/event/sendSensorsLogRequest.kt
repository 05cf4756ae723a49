/*
 * Passes any event name, nullable result code and map straight to reportLog, adding no fields.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendSensorsLogRequest(
    eventName: String,
    resultCode: Int?,
    map: HashMap<String, Any?>,
) {
    HttpRequestManger.getInstance().reportLog(
        eventName, resultCode, map
    )
}
