/*
 * Sends a "mobile_irdc_caton_end" log under the given gameId. It carries the starting and current
 * fps and picture-quality settings, the caton time and the cached reconnect host name.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun setMobileIRDCCatonEndLogTask(startSettingPictureQuality: Int,startSettingFps: Int,currentUserSettingFps: Int,currentSettingPictureQuality: Int,catonTime: Long,gameId: Int) {
    val map: MutableMap<String, Any> = java.util.HashMap()
    map["startSettingPictureQuality"] = startSettingPictureQuality
    map["startSettingFps"] = startSettingFps
    map["currentUserSettingFps"] = currentUserSettingFps
    map["currentSettingPictureQuality"] = currentSettingPictureQuality
    // Integer division truncates, so a catonTime of 2500 is sent as 2.
    map["catonTime"] = catonTime/1000
    val reconnectHostName = CacheDoubleStaticUtils.getString("reconnect_hostname", "")
    map["room_hostname"] = reconnectHostName
    HttpRequestManger.getInstance().reportLog("mobile_irdc_caton_end", gameId,map)
}
