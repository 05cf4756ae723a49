/*
 * Reports a "mobile_game" log through HttpRequestManger with the given code, which defaults to 0;
 * a null selection sends an empty map, otherwise the selection is attached as a Gson JSON string.
 */
package com.dravovel.mobileirdc.event

import com.blankj.utilcode.util.GsonUtils
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.ui.dialog.MobileGameServerData

suspend fun sendMobileGameLog(
        currentMobileGameSelectData: MobileGameServerData?, code: Int = 0
) {
    val map = HashMap<String, Any>()
    currentMobileGameSelectData?.let {
        val currentMobileGameSelectDataJson = GsonUtils.toJson(currentMobileGameSelectData)
        map["currentMobileGameSelectData"] = currentMobileGameSelectDataJson
    }
    HttpRequestManger.getInstance().reportLog("mobile_game", code, map)
}
