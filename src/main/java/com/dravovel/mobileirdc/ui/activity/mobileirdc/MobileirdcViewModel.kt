/*
 * Backs the remote desktop streaming screen with observable state and network calls whose results
 * are not returned to the caller. Each public action launches a coroutine on rxLifeScope that
 * calls HttpRequestManger, then publishes the response to one of the LiveData or SingleLiveEvent
 * fields the screen observes. Most telemetry methods build a HashMap of stream statistics and add
 * context before sending it through reportLog under an event name. That context is the cached
 * reconnect hostname, the stored picture quality and fps limit, the codec setting, or the current
 * connect config from AppDatabase. The log methods read currentIsCloudGameLiveData and
 * currentCloudGameDetailLiveData when they run, so these must be set first for game fields to
 * appear.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.CommonUtils
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.CloudKeyboardConfig
import com.dravovel.mobileirdc.data.model.bean.JVkeyBean
import com.dravovel.mobileirdc.data.model.bean.MouseAbsEventState
import com.dravovel.mobileirdc.data.model.bean.UseDetailData
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.model.bean.UserSaveFileStatus
import com.dravovel.mobileirdc.data.model.bean.db.CurrentConnectConfig
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import org.json.JSONObject
import kotlin.math.roundToInt

class MobileirdcViewModel : BaseViewModel() {

    val isRealNameLiveEvent = SingleLiveEvent<UserInfoData>()
    val currentCloudKeyboardLiveData = MutableLiveData<CloudKeyboardConfig>()
    val usedDetailLiveData = MutableLiveData<UseDetailData>()
    fun getUseDetailData(): LiveData<UseDetailData> = usedDetailLiveData
    val volumeStateLiveData = MutableLiveData<Boolean>()
    val currentIsCloudGameLiveData = MutableLiveData<Boolean>()
    val currentCloudGameDetailLiveData = MutableLiveData<SpareadGame>()
    val getProductByGameIdLiveEvent = SingleLiveEvent<Boolean>()
    val hangUpLiveData = SingleLiveEvent<Boolean>()
    val userSaveFileStatusLiveData = SingleLiveEvent<BaseResult<UserSaveFileStatus>>()
    val fpsResult = SingleLiveEvent<JSONObject>()
    val currentNetworkDelayMsLevelLiveData = SingleLiveEvent<Int>()
    val saveSteamFileTimeLiveEvent = SingleLiveEvent<String>()
    /**
     * Kept private so only requestMouseAbsEventState writes it; observers get the read-only
     * mouseAbsEventLiveData view.
     */
    private val _mouseAbsEventLiveData = SingleLiveEvent<MouseAbsEventState>()
    val mouseAbsEventLiveData: LiveData<MouseAbsEventState>
        get() = _mouseAbsEventLiveData

    /**
     * Fetches the mouse absolute-event state and stores the whole response object in the event;
     * init starts it, so it runs as soon as the view model is created.
     */
    private fun requestMouseAbsEventState() {
        rxLifeScope.launch {
            _mouseAbsEventLiveData.value = HttpRequestManger.getInstance().getMouseAbsEventState()
        }
    }

    init {
        requestMouseAbsEventState()
    }
    /**
     * Maps the stored video_codec_sw_acceleration preference to whether hardware decoding is
     * reported as on. Values 0 and 3 and any unknown value give true; 1, 2 and 4 give false. A
     * missing preference reads as 0 and so yields true.
     */
    private fun isHwCodecEnabled(): Boolean {
        val codecState = SPStaticUtils.getInt("video_codec_sw_acceleration", 0)
        return when (codecState) {
            0 -> true
            1, 2 -> false
            3 -> true
            4 -> false
            else -> true
        }
    }

    /**
     * Runs saveCurrentCloudGameKeyboardTask, which only refreshes the cached key layout string and
     * publishes nothing.
     */
    fun saveCurrentCloudGameKeyboard(id: Int, type: Int) {
        rxLifeScope.launch {
            saveCurrentCloudGameKeyboardTask(id, type)
        }
    }

    /**
     * Publishes only the data part of the saveDisconnect response to saveSteamFileTimeLiveEvent.
     */
    fun saveSteamFileTime(gameId: Int) {
        rxLifeScope.launch {
            saveSteamFileTimeLiveEvent.value = HttpRequestManger.getInstance().saveDisconnect(gameId).data
        }
    }

    /**
     * Passes type to sendFPSAbnormalLogTask as the status code that picks the report level.
     */
    fun sendFPSAbnormalLog(fpsAbnormalCount: Int, type: Int) {
        rxLifeScope.launch {
            sendFPSAbnormalLogTask(type)
        }
    }

    /**
     * Reports a periodic video statistics sample as cloud_pc_video. Several arguments are not sent
     * as given. remoteBitRate is replaced by the stored picture_quality (default 10000), and
     * remoteFps by CommonUtils.getFpsLimit(). networkTimeout goes out under the key
     * googCurrentDelayMs.
     */
    fun sendJanusFpsLog(
        elapsedTimeNs: Long,
        framesReceived: Int,
        framesDropped: Int,
        rendered: Int,
        renderFps: Float,
        averageRender: String,
        swapBufferTime: String,
        cloudPcRateKbs: Long,
        networkTimeout: Long,
        remoteBitRate: Int,
        remoteFps: Int,
        dataChannelState: String
    ) {
        rxLifeScope.launch {
            val params = HashMap<String, Any>()
            params["elapsedTimeNs"] = elapsedTimeNs
            params["framesReceived"] = framesReceived
            params["framesDropped"] = framesDropped
            params["rendered"] = rendered
            // Rounded to the nearest Int, e.g. 59.4 becomes 59 and 59.5 becomes 60.
            params["renderFps"] = renderFps.roundToInt()
            params["averageRender"] = averageRender
            params["swapBufferTime"] = swapBufferTime
            params["cloudPcRateKbs"] = cloudPcRateKbs
            params["googCurrentDelayMs"] = networkTimeout
            params["remoteBitRate"] =
                SPStaticUtils.getInt("picture_quality", 10000)
            params["remoteFps"] = CommonUtils.getFpsLimit()
            params["dataChannelState"] = dataChannelState
            val roomHostname =
                CacheDoubleStaticUtils.getString("reconnect_hostname", "")
            params["room_hostname"] = roomHostname
            // Reads the LiveData value at send time, and null counts as false. So gameId is added
            // only when the flag is true and a game detail has been set.
            val isCloudGame = currentIsCloudGameLiveData.value == true
            params["is_cloud_game"] = isCloudGame
            params["hWCodecEnable"] = isHwCodecEnabled()
            if (isCloudGame) {
                currentCloudGameDetailLiveData.value?.let { game -> params["gameId"] = game.id }
            }
            HttpRequestManger.getInstance().reportLog("cloud_pc_video", 0, params)
        }
    }

    /**
     * Sends the first-frame report. The map first takes remoteBitRate and remoteFps from storage.
     * The later assignments then overwrite both keys with the caller's arguments, so the values
     * sent are the arguments.
     */
    fun sendOnFirstFrameLog(
        onFirstFrameCount: Int,
        networkTimeout: Long,
        remoteBitRate: Int,
        remoteFps: Int
    ) {
        rxLifeScope.launch {
            val params = HashMap<String, Any>()
            params["onFirstFrameCount"] = onFirstFrameCount
            params["googCurrentDelayMs"] = networkTimeout;
            params["remoteBitRate"] = SPStaticUtils.getInt("picture_quality", 10000)
            params["remoteFps"] = CommonUtils.getFpsLimit()
            val roomHostname =
                CacheDoubleStaticUtils.getString("reconnect_hostname", "")
            params["room_hostname"] = roomHostname
            params["is_cloud_game"] = currentIsCloudGameLiveData.value == true
            params["hWCodecEnable"] = isHwCodecEnabled()
            params["remoteBitRate"] = remoteBitRate
            params["remoteFps"] = remoteFps
            HttpRequestManger.getInstance()
                .reportLog("cloud_pc_video_first_frame", 0, params)
        }
    }

    /**
     * Sends a stats report under the event name logAct, nesting reportJson as a JSON object under
     * logAct plus _log1. Both strings are parsed with JSONObject, which throws on text that is not
     * a JSON object. The per-minute entry is parsed and added only when logByMinute is non-empty.
     * For example, logAct "stats" gives the keys stats_log1 and stats_log1_by_minute.
     */
    fun sendOnPeerConnectionStatsReadyLog(logAct: String, reportJson: String, logByMinute: String = "") {
        rxLifeScope.launch {
            val params = HashMap<String, Any>()
            params[logAct + "_log1"] = JSONObject(reportJson)
            if (logByMinute.isNotEmpty()) {
                params[logAct + "_log1_by_minute"] = JSONObject(logByMinute)
            }
            val roomHostname =
                CacheDoubleStaticUtils.getString("reconnect_hostname", "")
            params["room_hostname"] = roomHostname
            params["is_cloud_game"] = currentIsCloudGameLiveData.value == true
            params["hWCodecEnable"] = isHwCodecEnabled()
            HttpRequestManger.getInstance().reportLog(logAct, 0, params)
        }
    }

    /**
     * Two overloads share this name: this one sends packetsLostCount as a fixed 1, and the
     * four-argument one below forwards both counts. A gameId of 0 means no game and leaves the
     * gameId key out.
     */
    fun sendOneMinutePacketsLost(oneMinutePacketsLost: Int, gameId: Int = 0) {
        rxLifeScope.launch {
            sendOneMinutePacketsLostTask(oneMinutePacketsLost, gameId)
        }
    }

    fun sendOneMinutePacketsLost(
        oneMinutePacketsLost: Int,
        gameId: Int = 0,
        packetsLostCount: Int,
        continuousPacketsLostCount: Int
    ) {
        rxLifeScope.launch {
            sendOneMinutePacketsLostCountsTask(oneMinutePacketsLost, gameId, packetsLostCount, continuousPacketsLostCount)
        }
    }

    fun sendOneMinuteZeroFps(
        oneMinuteZeroFps: Int,
        localSettingFps: Int,
        highFpsCatonCount: Int,
        lowFpsCatonCount: Int
    ) {
        rxLifeScope.launch {
            // The task takes localSettingFps first, unlike this method, so the first two arguments
            // are reordered here.
            sendOneMinuteZeroFpsTask(
                localSettingFps,
                oneMinuteZeroFps,
                highFpsCatonCount,
                lowFpsCatonCount
            )
        }
    }

    fun sendPacketsLostInOneMinute(oneMinutePacketsLost: Int, gameId: Int = 0) {
        rxLifeScope.launch {
            sendPacketsLostInOneMinuteTask(oneMinutePacketsLost, gameId)
        }
    }

    /**
     * Uses postValue so callers off the main thread can publish; observers receive the value later
     * on the main thread.
     */
    fun postCurrentNetworkDelayMsLevel(googCurrentDelayMs: Int) {
        currentNetworkDelayMsLevelLiveData.postValue(googCurrentDelayMs)
    }


    // 本次卡顿开始时上传日志
    fun setMobileIRDCCatonStartLog(
        logCode: Int,
        currentUserSettingFps: Int,
        currentSettingPictureQuality: Int
    ) {
        rxLifeScope.launch {
            // Passes logCode last, matching the task's parameter order rather than this method's.
            setMobileIRDCCatonStartLogTask(currentUserSettingFps, currentSettingPictureQuality, logCode)
        }
    }

    // 本次卡顿结束时上传日志
    fun setMobileIRDCCatonEndLog(
        logCode: Int,
        startSettingPictureQuality: Int,
        startSettingFps: Int,
        currentUserSettingFps: Int,
        currentSettingPictureQuality: Int,
        catonTime: Long
    ) {
        rxLifeScope.launch {
            setMobileIRDCCatonEndLogTask(
                startSettingPictureQuality,
                startSettingFps,
                currentUserSettingFps,
                currentSettingPictureQuality,
                catonTime,
                logCode
            )
        }
    }

    fun uploadCloudGame(gameId: Int) {
        rxLifeScope.launch {
            uploadCloudGameTask(gameId)
        }
    }

    fun uploadMouseBase64(mouseIcon: String) {
        rxLifeScope.launch {
            uploadMouseBase64Task(mouseIcon)
        }
    }

    /**
     * Packs fps and bytesReceivedOnLine into a JSONObject under those key names and posts it with
     * postValue, so it may be called off the main thread.
     */
    fun postFpsResult(fps: Int, bytesReceivedOnLine: Long) {
        val jsonObj = JSONObject()
        jsonObj.put("fps", fps)
        jsonObj.put("bytesReceivedOnLine", bytesReceivedOnLine)
        fpsResult.postValue(jsonObj)
    }

    /**
     * Publishes the user info only when the response carries data; a null data field leaves
     * isRealNameLiveEvent untouched.
     */
    fun checkIsRealName() {
        rxLifeScope.launch {

            val data = HttpRequestManger
                .getInstance().getUserInfo().data
            data?.let {
                isRealNameLiveEvent.value = it
            }

        }
    }


    /**
     * Fetches the key layout for id. When its keyboard string is non-empty, the string is parsed
     * as a JSON list of JVkeyBean. The raw string is cached under keyboard_config for type 1, or
     * under hand_key_config for any other type. The parsed list is then published together with
     * type. An empty or null string caches an empty string under the same key.
     */
    fun getCurrentCloudGameKeyboard(id: Int, type: Int) {
        rxLifeScope.launch {
            //获取游戏键位配置
            val keyboard = HttpRequestManger
                .getInstance().getHotKeyDetail(id)
            keyboard.data!!.let {
                var config: List<JVkeyBean>? = null
                if (!it.keyboard.isNullOrEmpty()) {
                    config = GsonUtils.fromJson(it.keyboard, GsonUtils.getListType(
                        JVkeyBean::class.java))
                    if (type == 1) {
                        CacheDoubleStaticUtils.put("keyboard_config", it.keyboard)
                    } else {
                        CacheDoubleStaticUtils.put("hand_key_config", it.keyboard)
                    }
                } else {
                    if (type == 1) {
                        CacheDoubleStaticUtils.put("keyboard_config", "")
                    } else {
                        CacheDoubleStaticUtils.put("hand_key_config", "")
                    }
                }
                currentCloudKeyboardLiveData.value =
                    CloudKeyboardConfig(config!!, type)
            }


        }
    }


    /**
     * Publishes true when the product list for gameId has at least one entry and false when it is
     * empty, then logs the list.
     */
    fun getProductByGameId(gameId: Int) {
        rxLifeScope.launch {
            val data = HttpRequestManger
                .getInstance().getProductByGameId(gameId)
                .data!!
            getProductByGameIdLiveEvent.value = data.isNotEmpty()
            LogUtils.e("getProductByGameId", data)
        }
    }

    /**
     * Fetches use details only when a current connect config exists in the database and a
     * non-empty connect_id is cached; otherwise nothing is published.
     */
    fun getUserControlInfo() {
        rxLifeScope.launch {
            val room = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
            if (room != null) {
                val connectId = CacheDoubleStaticUtils.getString("connect_id", "")
                if (connectId.isNotEmpty()) {
                    usedDetailLiveData.value =
                        (HttpRequestManger.getInstance().getUseDetail(connectId).data)

                }
            }
        }
    }


    /**
     * Asks the server to hang up the session after second seconds. The first lambda passed to
     * launch does the work; the second handles a thrown error by publishing false. When no current
     * connect config is stored, nothing is published.
     */
    fun hangup(second: Int) {
        rxLifeScope.launch({
            LogUtils.e("挂机", "挂机时间:$second")
            val room = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
            room?.let {
                // Keeps only the text before the first colon, e.g. host:8080 gives host; a string
                // with no colon is sent whole.
                val fmIp = it.serverLinkIP.split(":").first()
                val userId = AppDatabase.getInstance().userInfoDao().getUserInfo().userId

                val manger = HttpRequestManger.getInstance()
                val hangUpResult = manger.hangupIrdc(
                    second,
                    fmIp,
                    Config.getToken(),
                    userId,
                    room.isCloudGame
                )

                // 上报挂机请求结果
                runCatching {
                    // Wrapped in runCatching so a failure while logging the result does not stop
                    // the outcome from being published below.
                    val logParams = HashMap<String, Any>()
                    logParams["hangupResult"] = GsonUtils.toJson(hangUpResult)
                    logParams["hangupResultCode"] = hangUpResult.code
                    manger.reportLog("hangup", 3, logParams)
                }

                // A response code of 1 counts as success; any other code publishes false.
                hangUpLiveData.value = hangUpResult.code == 1

            }
        }, {
            hangUpLiveData.value = false
        })
    }

    /**
     * gameId defaults to -1, which publishes null without making a request; errors also publish
     * null, so observers must treat null as no status.
     */
    fun querySaveFileStatus(operation: Int, gameId: Int = -1) {
        rxLifeScope.launch({
            if (gameId == -1) {
                userSaveFileStatusLiveData.value = null
            } else {
                userSaveFileStatusLiveData.value =
                    HttpRequestManger.getInstance()
                        .getUserSaveFileStatus(operation, gameId)
            }
        }, {
            userSaveFileStatusLiveData.value = null
        })
    }

    /**
     * 获取分辨率宽
     */
    fun getResolutionWidth(resolutionType: Int): Int {
        // Maps a resolution type to a width, e.g. 1 gives 1280; unknown types fall back to 1920,
        // like type 0. Keep it paired with getResolutionHeight so that 0, 1 and 2 give 1920x1080,
        // 1280x720 and 1600x900.
        return when (resolutionType) {
            0 -> 1920
            1 -> 1280
            2 -> 1600
            else -> 1920
        }
    }

    /**
     * 获取分辨率高
     */
    fun getResolutionHeight(resolutionType: Int): Int {
        return when (resolutionType) {
            0 -> 1080
            1 -> 720
            2 -> 900
            else -> 1080
        }
    }


    /**
     * 获取并保存当前云游戏的键位配置（1 为键盘，其他为手柄）
     */
    suspend fun saveCurrentCloudGameKeyboardTask(gameId: Int, keybroadType: Int) {
        // Unlike getCurrentCloudGameKeyboard, this only updates the cache and publishes nothing,
        // so observers of currentCloudKeyboardLiveData are not notified.
        val httpResponse = HttpRequestManger.getInstance().getHotKeyDetail(gameId)
        var customKeyboard = httpResponse.data.keyboard
        if (!customKeyboard.isNullOrEmpty()) {
            // Type 1 selects the keyboard cache key; every other type writes the gamepad key
            // hand_key_config.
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

    suspend fun sendFPSAbnormalLogTask(fpsStatus: Int) {
        // Status codes 20481 to 20484 map to levels 1 to 4, and anything else maps to 0. The level
        // goes out as reportLog's second argument, while the map carries only the hostname.
        var fpsLevel: Int = when (fpsStatus) {
            20481 -> { 1 }
            20482 -> { 2 }
            20483 -> { 3 }
            20484 -> { 4 }
            else -> { 0 }
        }
        val map: HashMap<String, Any> = HashMap()
        val roomHostname = CacheDoubleStaticUtils.getString("reconnect_hostname", "")
        map["room_hostname"] = roomHostname //主机名称
        HttpRequestManger.getInstance()
            .reportLog("fpsAbnormalLog", fpsLevel, map)
    }


    /**
     * 上报最近1分钟丢包
     */
    suspend fun sendOneMinutePacketsLostTask(oneMinutePacketsLost: Int, gameId: Int) {
        val map: HashMap<String, Any> = HashMap()
        map["oneMinutePacketsLost"] = oneMinutePacketsLost //最近一分钟丢包数
        val roomHostname = CacheDoubleStaticUtils.getString("reconnect_hostname", "")
        map["room_hostname"] = roomHostname //主机名称
        // A gameId of 0 is the default meaning no game, so the key is omitted rather than sent as
        // 0.
        if (gameId != 0){
            map["gameId"] = gameId
        }
        map["remoteBitRate"] = SPStaticUtils.getInt("picture_quality", 10000) //清晰度
        map["remoteFps"] = CommonUtils.getFpsLimit()  //选择帧率
        map["packetsLostCount"] = 1

        // Server name and id are attached only when a current config exists and its serverName is
        // non-empty. This reads connectConfigDao, not the currentConnectConfigDao used by hangup
        // and getUserControlInfo.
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
    suspend fun sendOneMinutePacketsLostCountsTask(oneMinutePacketsLost: Int, gameId: Int,packetsLostCount:Int,continuousPacketsLostCount :Int) {
        val map: HashMap<String, Any> = HashMap()
        map["oneMinutePacketsLost"] = oneMinutePacketsLost //最近一分钟丢包数
        val roomHostname = CacheDoubleStaticUtils.getString("reconnect_hostname", "")
        map["room_hostname"] = roomHostname //主机名称
        if (gameId != 0){
            map["gameId"] = gameId
        }
        map["remoteBitRate"] = SPStaticUtils.getInt("picture_quality",10000) //清晰度
        map["remoteFps"] = CommonUtils.getFpsLimit()  //选择帧率
        // Both counts come from the caller here, whereas the two-argument task always sends 1.
        map["packetsLostCount"] = packetsLostCount
        map["continuousPacketsLostCount"] = continuousPacketsLostCount

        val checkConnectConfig: CurrentConnectConfig? = AppDatabase.getInstance().connectConfigDao().getCurrentConnectConfig()
        if (checkConnectConfig != null && checkConnectConfig.serverName.isNotEmpty() ){
            map["serverName"] = checkConnectConfig.serverName
            map["serverId"] = checkConnectConfig.serverId
        }

        HttpRequestManger.getInstance().reportLog("one_minute_packets_lost", 0, map)

    }

    suspend fun sendOneMinuteZeroFpsTask(localSettingFps: Int, oneMinuteZeroFps: Int, highFpsCatonCount: Int, lowFpsCatonCount: Int) {
        val map: HashMap<String, Any> = HashMap()
        map["localSettingFps"] = localSettingFps
        map["oneMinuteZeroFps"] = oneMinuteZeroFps
        // The same zero-fps value goes out under two keys, oneMinuteZeroFps and
        // oneMinuteZeroFpsCount.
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
        // Sent at level 0 under one_minute_zero_fps, together with the high and low frame-rate
        // stutter counts added above.
        HttpRequestManger.getInstance().reportLog("one_minute_zero_fps", 0, map)

    }
}
