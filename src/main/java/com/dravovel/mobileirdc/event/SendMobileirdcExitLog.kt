package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * Webrtc页面退出日志
 * @param code Int
 * @param map HashMap<String, Any>
 */
suspend fun sendMobileirdcExitLog(
        code: Int,//标记在哪里退出
        map: HashMap<String, Any>//需要上传的Map数据

) {
    // The map is passed on as given; no fields are added here.
    HttpRequestManger.getInstance().reportLog("mobileirdc_exit", code, map)
}
