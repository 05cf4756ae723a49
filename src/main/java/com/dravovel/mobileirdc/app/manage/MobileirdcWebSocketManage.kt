package com.dravovel.mobileirdc.app.manage

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.AppConfig
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.MachineDataBean
import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.data.model.bean.db.CurrentConnectConfig
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.model.event.QueueInfoEvent
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.event.requestHaimaQueueInfo
import com.dravovel.mobileirdc.event.sendCloudPcConnectLog
import com.dravovel.mobileirdc.event.sendCloudPcPlayLog
import com.dravovel.mobileirdc.event.sendMobileirdcStartGameFailed
import com.dravovel.mobileirdc.event.sendMobileirdcSwitch
import com.dravovel.mobileirdc.factory.getCloudTencentViewModel
import com.dravovel.mobileirdc.event.sendParseDnsError
import com.dravovel.mobileirdc.event.sendQueueLog
import com.dravovel.mobileirdc.event.startGameByIrdc
import com.dravovel.mobileirdc.mvvm.base.Ktx
import com.dravovel.mobileirdc.network.api.AppUrls
import com.dravovel.mobileirdc.ui.activity.mobileirdc.MobileirdcActivity
import com.dravovel.mobileirdc.ui.dialog.GameSpeedMeasurementAbnormalDialog
import com.dravovel.mobileirdc.ui.fragment.main.home.ServerPingComparator
import com.dravovel.mobileirdc.ui.fragment.main.home.serverPingLookup
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject
import java.util.UUID

/**
 * 调度 WebSocket：选择服务器（测速排序）、保存当前连接、经 HTTP-DNS 解析服务器地址，连上调度后请求排队或开始，
 * 收到房间后打开串流页面
 */
class MobileirdcWebSocketManage private constructor() {

    companion object {
        const val STATE_CLOSED = 0
        const val STATE_CONNECTING = 1
        const val STATE_OPEN = 2

        @get:JvmName("shared")
        val instance: MobileirdcWebSocketManage by lazy { MobileirdcWebSocketManage() }

        fun getInstance() = instance

        fun instance() = instance
    }

    private val scope = MainScope()
    private val main = Handler(Looper.getMainLooper())
    private val client = OkHttpClient()
    private var webSocket: WebSocket? = null
    private var state = STATE_CLOSED

    /** The address the dispatch socket was last opened to. */
    var webSocketAddress: String? = null
        private set

    /** The queue position the dispatch last sent (0: first in line; -1: the queue ended, by a start or by leaving). */
    val queueIndex = MutableLiveData<Int>()

    /** Why the dispatch or the start refused the session. */
    val errorMessage = MutableLiveData<String>()

    fun getWebSocketState() = state

    /** The game (null: a cloud PC), configuration and server of the last start, for the switch and play logs. */
    private var lastGame: SpareadGame? = null
    var lastMachine: MachineDataBean? = null
        private set
    private var lastServer: ServerListBean? = null

    /** When the last start (开始) asked to connect. */
    var startTime = 0L
        private set

    private fun selectedGame(): SpareadGame? =
        CacheDoubleStaticUtils.getParcelable("SELECT_CLOUD_GAME", AppConfig.getSpareadGameCreator(), null)

    /**
     * Starts a session on the fastest server: for [machine] (a cloud-PC configuration), else for the selected cloud
     * game. Every server is pinged and the fastest taken (an unreachable one sorts last), the connection is stored,
     * and the server's address is resolved before the dispatch socket opens.
     */
    fun connect(machine: MachineDataBean? = null) {
        startTime = System.currentTimeMillis()
        lastMachine = machine
        scope.launch {
            try {
                val http = HttpRequestManger.getInstance()
                val game = if (machine == null) selectedGame() else null
                val server = http.getServerList().data.orEmpty().map { serverPingLookup(http, it) }
                    .sortedWith(ServerPingComparator).first()
                // No server answered its pings: the abnormal-speed dialog asks whether to measure again (its caller acts on the answer).
                if (server.pingValue == MobileirdcWebSocketPingUtil.UNREACHABLE_PING) {
                    (ActivityUtils.getTopActivity() as? FragmentActivity)?.let { GameSpeedMeasurementAbnormalDialog().show(it.supportFragmentManager, "speed") }
                    return@launch
                }
                val ip = resolveAddress(server.linkIP, server.bakLinkIP, game == null)
                // A start still waiting for its room is switched to this game or server.
                if (state != STATE_CLOSED && (lastGame?.id != game?.id || lastServer?.id != server.id))
                    runCatching { sendMobileirdcSwitch(lastGame, game, lastServer, server, 0, game?.id ?: 0, 0) }
                lastGame = game; lastServer = server
                if (game?.gamePlatformType == CurrentConnectConfig.TENCENT_GAME_PLATFORM) {
                    // A Tencent game opens its session first, which stores the connection.
                    App.instance.getCloudTencentViewModel(App.instance).startTencentGame(UUID.randomUUID().toString(), server,
                        MachineDataBean(game.name, MachineDataBean.ConfigInfo(0, game.name ?: "", 0, 0))) { connectWebSocket(ip) }
                    return@launch
                }
                AppDatabase.getInstance().currentConnectConfigDao().insert(CurrentConnectConfig.create(machine?.configInfo, server, game != null, game = game))
                if (machine != null) runCatching { sendCloudPcConnectLog(machine, server, 0) }
                connectWebSocket(ip)
            } catch (e: Exception) {
                LogUtils.e(e)
                fail(e.message ?: e.toString())
            }
        }
    }

    /** The first address the HTTP-DNS lookup gives for [host]; a failed lookup is logged and [backup] is used. */
    private suspend fun resolveAddress(host: String, backup: String, isCloudPc: Boolean): String {
        val ip = runCatching { HttpRequestManger.getInstance().resolveDnsAddress(host) }.getOrDefault("").substringBefore(";")
        if (ip.isNotEmpty()) return ip
        runCatching { sendParseDnsError(host, isCloudPc, 0) }
        return backup
    }

    /** Opens the dispatch socket on [ip]; once open it asks to queue or start the stored connection. */
    fun connectWebSocket(ip: String) {
        webSocket?.close(1000, null)
        webSocketAddress = ip
        state = STATE_CONNECTING
        val url = "ws://$ip:${AppUrls.DISPATCH_SOCKET_PORT}/ws"
        webSocket = client.newWebSocket(Request.Builder().url(url).build(), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                main.post { state = STATE_OPEN; reqQueueOrStart() }
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                main.post { onDispatchMessage(JSONObject(text)) }
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                main.post { if (this@MobileirdcWebSocketManage.webSocket === webSocket) state = STATE_CLOSED }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                main.post {
                    if (this@MobileirdcWebSocketManage.webSocket === webSocket) state = STATE_CLOSED
                    errorMessage.value = t.toString()
                }
            }
        })
    }

    /** A cloud-phone game goes through the Haima queue first; any other session asks the dispatch directly. */
    private fun reqQueueOrStart() {
        val config = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig() ?: return
        if (config.isCloudGame && config.gamePlatformType == CurrentConnectConfig.PHONE_GAME_PLATFORM) {
            App.instance.appViewModel().requestHaimaQueueInfo(config)
        } else {
            send(startRequest("start", config))
        }
        scope.launch { runCatching { startGameByIrdc(config.isReconnect, config.cloudGameId, "") } }
    }

    /** Asks the dispatch to start a cloud-phone game with the Haima queue's answer ([success] false: the queue failed). */
    fun reqQueueOrStartPhone(success: Boolean, details: Map<String, Any?>?, config: CurrentConnectConfig) {
        send(startRequest("start_phone", config).put("success", success).put("queue", details?.let { JSONObject(it) }))
    }

    private fun startRequest(type: String, config: CurrentConnectConfig) = JSONObject().put("type", type)
        .put("token", Config.getToken()).put("isCloudGame", config.isCloudGame).put("gameId", config.cloudGameId)
        .put("configId", config.configId).put("serverId", config.serverId).put("isReconnect", config.isReconnect)
        .put("name", if (config.isCloudGame) selectedGame()?.name else config.configName)

    private fun send(message: JSONObject) {
        webSocket?.send(message.toString())
    }

    /** The dispatch answers the queue position, then the room to stream from (or why it refused). */
    private fun onDispatchMessage(message: JSONObject) {
        when (message.getString("type")) {
            "queue" -> onQueue(message.getInt("index"))
            "start" -> AppConfig.getCache().remove("queue_info").also { openSession(message.getString("roomUrl"), message.getLong("roomId")) }
            "error" -> message.optString("msg").let { fail(it); ToastUtils.showShort(it) }
        }
    }

    /** The start failed before a room was given (no server, or the dispatch refused it): kept for the screens and logged. */
    private fun fail(reason: String) {
        errorMessage.value = reason
        val config = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
        scope.launch { runCatching { sendMobileirdcStartGameFailed(config?.isReconnect == true, config?.cloudGameId, "", reason) } }
    }

    /** The place in the queue is kept as "queue_info" (with when queuing began) for the queue dialogs, and logged. */
    private fun onQueue(index: Int) {
        val start = (AppConfig.getCache().getSerializable("queue_info") as? QueueInfoEvent)?.queueStartTime ?: System.currentTimeMillis()
        val event = QueueInfoEvent(index, start)
        AppConfig.getCache().put("queue_info", event)
        queueIndex.value = index
        scope.launch { runCatching { sendQueueLog(event, 0, 1) } }
    }

    private fun openSession(roomUrl: String, roomId: Long) {
        if ((queueIndex.value ?: -1) >= 0) queueIndex.value = -1
        // The room is the session's id, which its use detail is asked by.
        CacheDoubleStaticUtils.put("connect_id", roomId.toString())
        if (lastMachine != null) scope.launch { runCatching { sendCloudPcPlayLog(lastMachine, lastServer, 0) } }
        val dao = AppDatabase.getInstance().currentConnectConfigDao()
        dao.getCurrentConnectConfig()?.let { it.webRTCAddress = roomUrl; dao.insert(it) }
        val context = ActivityUtils.getTopActivity() ?: Ktx.app
        context.startActivity(Intent(context, MobileirdcActivity::class.java)
            .putExtra(MobileirdcActivity.ROOM_URL, roomUrl).putExtra(MobileirdcActivity.ROOM_ID, roomId)
            .addFlags(if (context is Activity) 0 else Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Leaves the queue (QUEUE_OPERATE) and closes the dispatch socket. */
    fun leaveQueue() {
        scope.launch { runCatching { HttpRequestManger.getInstance().leaveQueue() }.onFailure { LogUtils.e(it) } }
        AppConfig.getCache().remove("queue_info")
        queueIndex.value = -1
        disconnect()
    }

    /** Closes the dispatch socket (the session was left). */
    fun disconnect() {
        webSocket?.close(1000, "left")
        webSocket = null
        state = STATE_CLOSED
    }
}
