/*
 * Sends a banner event carrying the banner index through sendLogEvent rather than reportLog.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendBannerLog(
    bannerIndex:Int
){
    HttpRequestManger.instance.sendLogEvent(
        "banner",
        bannerIndex
    )
}
