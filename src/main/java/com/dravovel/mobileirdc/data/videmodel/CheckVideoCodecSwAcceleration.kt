package com.dravovel.mobileirdc.data.videmodel

import com.blankj.utilcode.util.v0
import com.blankj.utilcode.util.x
import com.dravovel.mobileirdc.data.request.HttpRequestManger

internal suspend fun checkVideoCodecSwAcceleration() {
    val videoCodecList = HttpRequestManger.getInstance().getVideoCodecList()
    // Both branches write the same key, so a stored 1 becomes 0 when the value is missing.
    if (videoCodecList.contains(x.k())) {
        v0.L("video_codec_sw_acceleration", 1)
    } else {
        v0.L("video_codec_sw_acceleration", 0)
    }
}
