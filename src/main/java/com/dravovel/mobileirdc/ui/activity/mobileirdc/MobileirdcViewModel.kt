package com.dravovel.mobileirdc.ui.activity.mobileirdc

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.v0
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.CommonUtils
import com.dravovel.mobileirdc.data.model.bean.db.CurrentConnectConfig
import com.dravovel.mobileirdc.data.request.HttpRequestManger

class MobileirdcViewModel {

    /**
     * 获取并保存当前云游戏的键位配置（1 为键盘，其他为手柄）
     */
    suspend fun saveCurrentCloudGameKeyboard(gameId: Int, keybroadType: Int) {
        val httpResponse = HttpRequestManger.getInstance().getHotKeyDetail(gameId)
        var customKeyboard = httpResponse.data.keyboard
        // An empty keyboard still overwrites the cached entry with "", so a config saved for an
        // earlier game does not stay in the cache.
        if (customKeyboard.isNotEmpty()) {
            // Only keybroadType 1 selects "keyboard_config". Every other value, including 0 or a
            // negative one, selects "hand_key_config".
            if (keybroadType == 1) {
                CacheDoubleStaticUtils.put("keyboard_config", customKeyboard)
            } else {
                CacheDoubleStaticUtils.put("hand_key_config", customKeyboard)
            }
        } else {
            if (keybroadType == 1) {
                CacheDoubleStaticUtils.put("keyboard_config", "")
            } else {
                CacheDoubleStaticUtils.put("hand_key_config", "")
            }
        }
    }

    suspend fun sendFPSAbnormalLog(fpsStatus: Int) {
        // Codes 20481 to 20484 map to levels 1 to 4 in order. Any other status is reported as
        // level 0, so an unrecognised code still sends a log.
        var fpsLevel: Int = when (fpsStatus) {
            20481 -> { 1 }
            20482 -> { 2 }
            20483 -> { 3 }
            20484 -> { 4 }
            else -> { 0 }
        }
        val map: HashMap<String, Any> = HashMap()
        // When no hostname is cached, room_hostname is sent as an empty string.
        val roomHostname = CacheDoubleStaticUtils.getString("reconnect_hostname", "")
        map["room_hostname"] = roomHostname //主机名称
        HttpRequestManger.getInstance()
            .reportLog("fpsAbnormalLog", fpsLevel, map)
    }


    /**
     * 上报最近1分钟丢包
     */
    suspend fun sendOneMinutePacketsLost(oneMinutePacketsLost: Int, gameId: Int) {
        val map: HashMap<String, Any> = HashMap()
        map["oneMinutePacketsLost"] = oneMinutePacketsLost //最近一分钟丢包数
        val roomHostname = CacheDoubleStaticUtils.getString("reconnect_hostname", "")
        map["room_hostname"] = roomHostname //主机名称
        // A gameId of 0 counts as absent, so the key is omitted.
        if (gameId != 0){
            map["gameId"] = gameId
        }
        map["remoteBitRate"] = v0.s("picture_quality", 10000) //清晰度
        map["remoteFps"] = CommonUtils.getRemoteFps()  //选择帧率
        // This overload always reports a count of 1 and sends no continuousPacketsLostCount.
        map["packetsLostCount"] = 1

        // serverName and serverId are sent only when a current connect config exists and its
        // serverName is non-empty. Otherwise both keys are left out rather than sent empty.
        val checkConnectConfig: CurrentConnectConfig? = AppDatabase.getInstance().connectConfigDao().getCurrentConnectConfig()
        if (checkConnectConfig != null && checkConnectConfig.serverName.isNotEmpty() ){
            map["serverName"] = checkConnectConfig.serverName
            map["serverId"] = checkConnectConfig.serverId
        }

        HttpRequestManger.getInstance().reportLog("one_minute_packets_lost", 0, map)

    }


    /**
     * 上报最近1分钟丢包
     */
    suspend fun sendOneMinutePacketsLost(oneMinutePacketsLost: Int, gameId: Int,packetsLostCount:Int,continuousPacketsLostCount :Int) {
        val map: HashMap<String, Any> = HashMap()
        map["oneMinutePacketsLost"] = oneMinutePacketsLost //最近一分钟丢包数
        val roomHostname = CacheDoubleStaticUtils.getString("reconnect_hostname", "")
        map["room_hostname"] = roomHostname //主机名称
        if (gameId != 0){
            map["gameId"] = gameId
        }
        map["remoteBitRate"] = v0.s("picture_quality",10000) //清晰度
        map["remoteFps"] = CommonUtils.getRemoteFps()  //选择帧率
        map["packetsLostCount"] = packetsLostCount
        map["continuousPacketsLostCount"] = continuousPacketsLostCount

        val checkConnectConfig: CurrentConnectConfig? = AppDatabase.getInstance().connectConfigDao().getCurrentConnectConfig()
        if (checkConnectConfig != null && checkConnectConfig.serverName.isNotEmpty() ){
            map["serverName"] = checkConnectConfig.serverName
            map["serverId"] = checkConnectConfig.serverId
        }

        HttpRequestManger.getInstance().reportLog("one_minute_packets_lost", 0, map)

    }

    suspend fun sendOneMinuteZeroFps(localSettingFps: Int, oneMinuteZeroFps: Int, highFpsCatonCount: Int, lowFpsCatonCount: Int) {
        val map: HashMap<String, Any> = HashMap()
        map["localSettingFps"] = localSettingFps
        map["oneMinuteZeroFps"] = oneMinuteZeroFps
        // Both keys carry the same oneMinuteZeroFps value.
        map["oneMinuteZeroFpsCount"] = oneMinuteZeroFps //0FPS计数
        val roomHostname = CacheDoubleStaticUtils.getString("reconnect_hostname", "")
        map["room_hostname"] = roomHostname //主机名称
        val checkConnectConfig: CurrentConnectConfig? = AppDatabase.getInstance().connectConfigDao().getCurrentConnectConfig()
        if (checkConnectConfig != null && checkConnectConfig.serverName.isNotEmpty() ){
            map["serverName"] = checkConnectConfig.serverName
            map["serverId"] = checkConnectConfig.serverId
        }
        map["highFpsCatonCount"] = highFpsCatonCount //高帧卡顿次数
        map["lowFpsCatonCount"] = lowFpsCatonCount //低帧卡顿次数
        HttpRequestManger.getInstance().reportLog("one_minute_zero_fps", 0, map)

    }

}
