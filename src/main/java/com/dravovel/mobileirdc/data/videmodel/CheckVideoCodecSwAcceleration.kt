/*
 * Asks the server for a list of device models and stores 1 under video_codec_sw_acceleration if
 * this device's model is in it, otherwise 0.
 */
package com.dravovel.mobileirdc.data.videmodel

import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.DeviceUtils
import com.dravovel.mobileirdc.data.request.HttpRequestManger

internal suspend fun checkVideoCodecSwAcceleration() {
    val videoCodecList = HttpRequestManger.getInstance().getVideoCodecList()
    // If the model is not found, including when the list is empty, the else branch stores 0.
    if (videoCodecList.contains(DeviceUtils.getModel())) {
        SPStaticUtils.put("video_codec_sw_acceleration", 1)
    } else {
        SPStaticUtils.put("video_codec_sw_acceleration", 0)
    }
}
