/*
 * Sends a cloud PC config switch event to the log reporter, with the chosen config name as its
 * only field.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * 上报云电脑配置切换日志
 */
internal suspend fun sendCloudPcConfigSwitchLog(configName: String) {

    val map = hashMapOf<String, Any>()
    map["config_name"] = configName
    HttpRequestManger.getInstance().reportLog("cloud_pc_config_switch", 0, map)
}
