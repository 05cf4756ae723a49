/*
 * Reports a "mobileirdc_reconnect" log with code 0 that carries the caller's reconnect state
 * flags, try count and session UUID, plus a hostname read from the CacheDoubleStaticUtils cache.
 */
package com.dravovel.mobileirdc.event

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendMobileirdcReconnectLog(
        onFirstFrameRenderedSuccess: Boolean,
        requestReportDevTypeState: Boolean,
        currentIsCloudGame: Boolean,
        cloudGameStartState: Boolean,
        currentTrTryConnectCount: Int,
        mobileirdcUUId: String
) {
    val map = HashMap<String, Any>()
    map["onFirstFrameRenderedSuccess"] = onFirstFrameRenderedSuccess
    map["requestReportDevTypeState"] = requestReportDevTypeState
    map["currentIsCloudGame"] = currentIsCloudGame
    map["cloudGameStartState"] = cloudGameStartState
    map["currentTrTryConnectCount"] = currentTrTryConnectCount
    map["mobileirdcUUId"] = mobileirdcUUId
    // An empty string is the fallback when nothing is stored under "reconnect_hostname", so
    // room_hostname is always in the map.
    val hostname = CacheDoubleStaticUtils.getString("reconnect_hostname", "")
    map["room_hostname"] = hostname
    HttpRequestManger.getInstance().reportLog("mobileirdc_reconnect", 0, map)
}
