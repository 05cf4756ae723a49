/*
 * Sends a "mobile_irdc_caton_start" log for gameId with the current fps and picture-quality
 * settings.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun setMobileIRDCCatonStartLogTask(currentUserSettingFps: Int,currentSettingPictureQuality: Int,gameId: Int) {
    val map: MutableMap<String, Any> = java.util.HashMap()
    map["currentUserSettingFps"] = currentUserSettingFps
    map["currentSettingPictureQuality"] = currentSettingPictureQuality
    // The empty-string fallback keeps room_hostname present even when nothing is cached.
    val reconnectHostName = CacheDoubleStaticUtils.getString("reconnect_hostname", "")
    map["room_hostname"] = reconnectHostName
    HttpRequestManger.getInstance().reportLog("mobile_irdc_caton_start",gameId,map)
}
