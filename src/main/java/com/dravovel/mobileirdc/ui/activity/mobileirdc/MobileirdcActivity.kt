package com.dravovel.mobileirdc.ui.activity.mobileirdc

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.doOnLayout
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.app.utils.CommonUtils
import com.dravovel.mobileirdc.app.utils.ImmersiveHelper
import com.dravovel.mobileirdc.app.utils.KeyCodeMap
import com.dravovel.mobileirdc.app.utils.KeyCodeMap2
import com.dravovel.mobileirdc.app.utils.KeyCommandMappingByWebRTC
import com.dravovel.mobileirdc.app.utils.StateFlags
import com.dravovel.mobileirdc.app.utils.TipsToast
import com.dravovel.mobileirdc.data.common.AppConfig
import com.dravovel.mobileirdc.data.model.bean.db.GameLoginModeData
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.databinding.ActivityMobileirdcBinding
import com.dravovel.mobileirdc.event.sendConnectedRoomSuccess
import com.dravovel.mobileirdc.event.connectWebrtcWsTimeOut
import com.dravovel.mobileirdc.event.sendMobileirdcStartGameFailed
import com.dravovel.mobileirdc.event.sendReconnectSuccessLog
import com.dravovel.mobileirdc.event.sendControlFirstFrameStatus
import com.dravovel.mobileirdc.event.onPublisherLeftLog
import com.dravovel.mobileirdc.event.sendMobileirdcExitLog
import com.dravovel.mobileirdc.event.sendMobileirdcOnBackground
import com.dravovel.mobileirdc.event.sendMobileirdcReconnectLog
import com.dravovel.mobileirdc.event.sendOnRemoteDescription
import com.dravovel.mobileirdc.event.sendOnRemoteIceCandidate
import com.dravovel.mobileirdc.ui.activity.mobileirdc.gameHelp.HelpCenterDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.ReconnectTipsVerticalDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OffMachineSettlementDialog
import com.dravovel.mobileirdc.event.sendMobileirdcStartGameSuccess
import com.dravovel.mobileirdc.event.sendPeerConnectionErrorLog
import com.dravovel.mobileirdc.event.sendPeripheralLog
import com.dravovel.mobileirdc.event.sendSecondsToPlayLogRequest
import com.dravovel.mobileirdc.ext.BluetoothClassHelper
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.AuthenticationInGameDialog
import com.dravovel.mobileirdc.event.showGetOffLog
import com.dravovel.mobileirdc.ext.UserActivityMonitor
import com.dravovel.mobileirdc.ui.dialog.LongTimeNoOperationDialog
import com.dravovel.mobileirdc.ui.dialog.NewGetOffDialog
import com.dravovel.mobileirdc.ui.dialog.SaveKeyboardConfigDialog
import com.dravovel.mobileirdc.ui.dialog.SaveKeyboardConfigForGameDialog
import com.lxj.xpopup.core.BasePopupView
import com.dravovel.mobileirdc.data.model.bean.CloudKeyboardConfig
import com.dravovel.mobileirdc.data.model.bean.JVkeyBean
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OpenMemberDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OperationSettingsMenuDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.viewmodel.SettingsViewModel
import com.dravovel.mobileirdc.ui.view.jview.HandleView
import com.dravovel.mobileirdc.ui.view.virtualHandle.HandleKeyEditor
import com.dravovel.mobileirdc.ui.view.virtualHandle.HandleOperationListener
import com.dravovel.mobileirdc.ui.view.virtualHandle.VirtualHandleManager
import com.timmy.mylibrary.MySurfaceViewRenderer
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription
import org.webrtc.StatsReport
import java.math.BigInteger
import java.util.UUID
import java.util.Vector

/**
 * 串流页面：用 WebRtcCallController 连接调度给出的房间，显示云端机器的画面，把按键发给云端机器；返回时下机弹窗确认后下机
 */
class MobileirdcActivity : BaseActivity<MobileirdcViewModel, ActivityMobileirdcBinding>(), ConnectControlHelpListener,
    HandleOperationListener {

    companion object {
        const val ROOM_URL = "roomUrl"
        const val ROOM_ID = "roomId"

        /** The reconnect tips' type for a game or computer session (its reconnect is logged). */
        const val RECONNECT_TIPS_TYPE = 10

        /** The idle monitor's broadcast when nothing was touched for its time. */
        const val MONITOR_TIMEOUT = "monitor timeout"
        private const val IDLE_TAG = "LongTimeNoOperationDialog"
        const val SETTLEMENT_TAG = "OffMachineSettlementDialog"

        /** The modifiers of the key combos, as Windows key codes: Shift, Ctrl, Alt, left and right Win. */
        private val MODIFIER_KEYS = listOf<Byte>(16, 17, 18, 91, 92)
    }

    private val connectController: ConnectController = WebRtcCallController()
    private val mobileirdcUUId = UUID.randomUUID().toString()
    private var connectStartTime = 0L
    private var reconnectCount = 0

    /** The video view the cloud machine's frames are drawn in. */
    val renderer by lazy { MySurfaceViewRenderer(this) }

    /** StateFlags bits of this session: started, first frame shown, start reported. */
    var sessionState = 0
        private set

    /** The settings panel's state, shared by its pages. */
    val settingsViewModel: SettingsViewModel by viewModels()

    /** The keyboard categories and upload of the save dialogs. */
    private val keyboardViewModel: KeyboardViewModel by viewModels()

    /** The virtual gamepad on screen, if one was chosen in the settings panel. */
    private var handleView: HandleView? = null
    private val virtualHandleManager by lazy { VirtualHandleManager(currentConfig()?.isCloudGame != true) }

    /** The stream's quality from the controller's stats and the machine's states. */
    private val quality by lazy { StreamQuality(this, connectController) }

    /** The backend's word on the play time left: the pay countdown, or getting off (the session's id is the room's). */
    private val playTime by lazy { PlayTimeCountdown(this, intent.getLongExtra(ROOM_ID, 0).toString()) { getOff() } }

    override fun getLayoutId() = R.layout.activity_mobileirdc

    private fun currentConfig() = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()

    /** The cloud game of this session; null for a cloud PC. */
    fun getCurrentGame(): SpareadGame? = if (currentConfig()?.isCloudGame == true)
        CacheDoubleStaticUtils.getParcelable("SELECT_CLOUD_GAME", AppConfig.getSpareadGameCreator(), null) else null

    override fun initViews(savedInstanceState: Bundle?) {
        (binding.root as ViewGroup).addView(renderer, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        binding.settingEntry.setOnClickListener { showSettingsMenu() }
        settingsViewModel.closeSettingLiveData.observe(this) {
            (supportFragmentManager.findFragmentByTag(OperationSettingsMenuDialog.TAG) as? OperationSettingsMenuDialog)?.dismiss()
        }
        // A layout of type 1 is the keyboard's; any other is the gamepad's.
        viewModel.currentCloudKeyboardLiveData.observe(this) { if (it.type != 1) showHandle(it.config) }
        // The gamepad saved last (the game's or the PC's) is shown from the start.
        val savedHandle = if (currentConfig()?.isCloudGame == true) "hand_key_config" else "cloud_pc_hand_key_config"
        binding.root.doOnLayout { useLayout(CacheDoubleStaticUtils.getString(savedHandle), 2) }
        viewModel.volumeStateLiveData.observe(this) { connectController.setAudioEnabled(it) }
        appViewModel.openMemberForArchiveEvent.observe(this) { OpenMemberDialog().show(supportFragmentManager, OpenMemberDialog.TAG) }
        viewModel.currentIsCloudGameLiveData.value = currentConfig()?.isCloudGame == true
        viewModel.currentNetworkDelayMsLevelLiveData.observe(this) { TipsToast.showToast(this, "当前网络延迟 ${it}ms", Gravity.TOP, 0, 70) }
        // The user-info answer at the first frame: one who has not passed 实名认证 is asked in the game.
        viewModel.isRealNameLiveEvent.observe(this) {
            if (it.isRealName != 1) AuthenticationInGameDialog().show(supportFragmentManager, "AuthenticationInGameDialog")
        }
        connectController.bindSurfaceViews(Vector(listOf(BigInteger.ZERO)), Vector(listOf(renderer)))
        connectStartTime = System.currentTimeMillis()
        connectController.connect(this, intent.getStringExtra(ROOM_URL) ?: "", intent.getLongExtra(ROOM_ID, 0), EglBase.create(),
            if (currentConfig()?.coturn.isNullOrEmpty()) 0 else 1, this)
        sessionState = sessionState or StateFlags.STATE_STARTED
        UserActivityMonitor.instance.initUncheckList(applicationContext, arrayListOf<Any>())
        registerReceiver(idleReceiver, IntentFilter(MONITOR_TIMEOUT), RECEIVER_NOT_EXPORTED)
        registerReceiver(peripheralReceiver, IntentFilter(BluetoothDevice.ACTION_ACL_CONNECTED), RECEIVER_EXPORTED)
        @Suppress("UNCHECKED_CAST")
        UserActivityMonitor.instance.attachWindowCallback(javaClass as Class<Any>, window)
    }

    /** No touch or key for the monitor's time: the long-idle warning (once at a time). */
    private val idleReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (isFinishing || supportFragmentManager.findFragmentByTag(IDLE_TAG) != null) return
            LongTimeNoOperationDialog().show(supportFragmentManager, IDLE_TAG)
        }
    }

    /** A keyboard, mouse or gamepad connecting over Bluetooth during the session is logged with its type. */
    private val peripheralReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            @Suppress("DEPRECATION")
            val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE) ?: return
            val bluetoothClass = device.bluetoothClass ?: return
            if (!BluetoothClassHelper.isProfileSupported(bluetoothClass, BluetoothClassHelper.PROFILE_HID)) return
            val type = BluetoothClassHelper.getPeripheralType(bluetoothClass)
            if (type != 0) appViewModel.sendPeripheralLog(hashMapOf("peripheralType" to type, "hasGamepad" to CommonUtils.hasGamepad()))
        }
    }

    override fun onDestroy() {
        unregisterReceiver(idleReceiver)
        unregisterReceiver(peripheralReceiver)
        super.onDestroy()
    }

    /** The stream fills the screen, bars hidden. */
    override fun onResume() {
        super.onResume()
        ImmersiveHelper.setImmersiveFlags(window)
    }

    /** Opens the settings panel over the stream. */
    fun showSettingsMenu() {
        if (supportFragmentManager.findFragmentByTag(OperationSettingsMenuDialog.TAG) == null)
            OperationSettingsMenuDialog().show(supportFragmentManager, OperationSettingsMenuDialog.TAG)
    }

    /** Lays the gamepad built from the layout over the stream, in place of the one shown before. */
    private fun showHandle(config: List<JVkeyBean>) {
        val root = binding.root as ViewGroup
        handleView?.let { virtualHandleManager.release(); root.removeView(it) }
        val (view, keys) = virtualHandleManager.buildHandleViews(root.width, root.height, this, config)
        view.addView(keys)
        root.addView(view, root.indexOfChild(binding.settingEntry))
        handleView = view
    }

    /** Makes [layout] (a JVkeyBean list in JSON; none: nothing) the session's keyboard (type 1) or gamepad (2). */
    fun useLayout(layout: String?, type: Int) {
        if (!layout.isNullOrEmpty()) viewModel.currentCloudKeyboardLiveData.value = CloudKeyboardConfig(GsonUtils.fromJson(layout, GsonUtils.getListType(JVkeyBean::class.java)), type)
    }

    /** 编辑手柄 on an operation page: the panel closes and the gamepad shown is edited in its place. */
    fun editHandle() {
        settingsViewModel.requestCloseSetting(OperationSettingsMenuDialog.PAGE_OPERATION)
        val config = viewModel.currentCloudKeyboardLiveData.value?.takeIf { it.type != 1 }?.config
            ?: return ToastUtils.showShort(R.string.handle_edit_none)
        handleView?.visibility = View.GONE
        HandleKeyEditor(this, virtualHandleManager, this) { handleView?.visibility = View.VISIBLE }.edit(binding.root as ViewGroup, config)
    }

    override fun sendHandleInput(input: JSONObject) {
        connectController.sendDataByText(input.toString().toByteArray())
    }

    /** A cloud game's edited gamepad: the save dialog keeps it as the game's (and the session shows it), or uploads it to a category. */
    override fun saveKeyConfig(config: String) {
        SaveKeyboardConfigForGameDialog.create(this, config, keyboardViewModel, this, object : SaveKeyboardConfigForGameDialog.SaveKeyListener {
            override fun onSave() {
                CacheDoubleStaticUtils.put("hand_key_config", config)
                useLayout(config, 2)
            }
        }, SaveKeyboardConfigDialog.TYPE_VIRTUAL_HANDLE_KEY)
    }

    /** A cloud PC's edited gamepad: saved to a file by the save dialog, and kept as the PC's (and shown) once saved. */
    override fun saveCloudPcKeyConfig(config: String) {
        SaveKeyboardConfigDialog.create(this, config, keyboardViewModel, appViewModel, this, object : com.lxj.xpopup.interfaces.SimpleCallback() {
            override fun onDismiss(popupView: BasePopupView?) {
                if ((popupView as SaveKeyboardConfigDialog).getResult() == SaveKeyboardConfigDialog.RESULT_SAVE_SUCCESS) {
                    CacheDoubleStaticUtils.put("cloud_pc_hand_key_config", config)
                    useLayout(config, 2)
                }
            }
        }, SaveKeyboardConfigDialog.TYPE_VIRTUAL_HANDLE_KEY)
    }

    override fun onChannelConnected() {
        val isCloudGame = currentConfig()?.isCloudGame == true
        launchLog { sendConnectedRoomSuccess(false, isCloudGame, mobileirdcUUId) }
    }

    /** The machine's path is open: after a reconnect the user asked for, that reconnect succeeded. */
    override fun onCallConnected() {
        if (!App.isReconnecting()) return
        App.setReconnecting(false)
        val count = reconnectCount
        launchLog { sendReconnectSuccessLog(count) }
    }

    /** The room's socket did not open (it is joined once, on the dispatch's main address): the start failed. */
    override fun onChannelError(description: String) {
        if (sessionState and StateFlags.STATE_FIRST_FRAME_RENDER != 0) return
        launchLog { connectWebrtcWsTimeOut(description, true, mobileirdcUUId, 1, 0) }
        onStartFailed(description)
    }

    override fun onConnectedToRoomError() = onStartFailed("connected to room error")

    /** A session that ends before its first frame failed to start. */
    private fun onStartFailed(reason: String) {
        if (sessionState and StateFlags.STATE_FIRST_FRAME_RENDER != 0) return
        val config = currentConfig()
        val gameId = getCurrentGame()?.id
        launchLog { sendMobileirdcStartGameFailed(config?.isReconnect == true, gameId, mobileirdcUUId, reason) }
    }

    /** The first frame: reported with the session's state, then the start itself. */
    override fun onVideoStateChanged(started: Boolean) {
        if (!started || sessionState and StateFlags.STATE_FIRST_FRAME_RENDER != 0) return
        sessionState = sessionState or StateFlags.STATE_FIRST_FRAME_RENDER
        val state = sessionState
        val config = currentConfig()
        val gameId = getCurrentGame()?.id
        launchLog {
            sendControlFirstFrameStatus(mobileirdcUUId, true, config?.isCloudGame != true,
                System.currentTimeMillis() - connectStartTime, gameId ?: -1, state)
            sendMobileirdcStartGameSuccess(config?.isReconnect == true, gameId, mobileirdcUUId)
        }
        sessionState = sessionState or StateFlags.STATE_REPORT_INFO
        connectController.startInput()
        quality.onFirstFrame()
        viewModel.checkIsRealName()
        // Time from 开始 to this frame.
        val seconds = (System.currentTimeMillis() - MobileirdcWebSocketManage.getInstance().startTime) / 1000
        launchLog { sendSecondsToPlayLogRequest(hashMapOf("seconds" to seconds, "isCloudGame" to (gameId != null), "gameId" to gameId)) }
        // A cloud game joins the often-played games, in the first login mode its switches enable unless one is stored;
        // the keyboard chosen for it (keyBoardId) is kept.
        getCurrentGame()?.let {
            val modes = AppDatabase.getInstance().gameLoginModeDao()
            val mode = listOf(it.assistantSwitch to "assistant_path", it.accountSwitch to "account_path", it.noAccountSwitch to "no_account_path")
                .firstOrNull { switch -> switch.first == 1 }?.second
            if (mode != null && modes.getByGameId(it.id.toString()) == null) modes.insertMode(GameLoginModeData(it.id.toString(), mode))
            viewModel.uploadCloudGame(it.id)
            if (it.keyBoardId != 0) viewModel.saveCurrentCloudGameKeyboard(it.id, 1)
        }
        // The in-game guide of the games that have one opens over their first frame.
        if (config?.cloudGameId == 695 || config?.cloudGameId == 697) HelpCenterDialog().show(supportFragmentManager, "HelpCenterDialog")
    }

    override fun onRemoteDescription(sdp: SessionDescription?) {
        launchLog { sendOnRemoteDescription(mobileirdcUUId, sdp) }
    }

    override fun onLocalIceCandidate(candidate: IceCandidate?) {
        launchLog { sendOnRemoteIceCandidate(mobileirdcUUId, candidate) }
    }

    override fun onStatsReport(reports: Array<StatsReport?>?) = quality.onStats(reports)

    override fun onStateChange(message: String?) = quality.onState(message)

    /** The machine's speed test: its round trip, shown in the RTT tip. */
    override fun onSpeedMessage(message: String?) {
        message?.let { viewModel.postCurrentNetworkDelayMsLevel(JSONObject(it).getInt("rtt")) }
    }

    /** The machine's cursor image (reported), and the backend's word on the play time left. */
    override fun onInfoMessage(message: String?) {
        val info = JSONObject(message ?: return)
        when (info.optString("type")) {
            "cursor" -> viewModel.uploadMouseBase64(info.getString("image"))
            "time_left" -> playTime.onTimeLeft(info.getLong("seconds"))
        }
    }

    /** The machine's connection broke: the reconnect tips offer to connect again. */
    override fun onConnectError(description: String) {
        launchLog { sendPeerConnectionErrorLog(description) }
        onStartFailed(description)
        if (supportFragmentManager.findFragmentByTag(ReconnectTipsVerticalDialog.TAG) != null || isFinishing) return
        ReconnectTipsVerticalDialog.newInstance(RECONNECT_TIPS_TYPE, getString(R.string.session_connection_lost), ++reconnectCount,
            object : ReconnectTipsVerticalDialog.ConfirmListener {
                override fun onConfirm() = reconnect()
            }).show(supportFragmentManager, ReconnectTipsVerticalDialog.TAG)
    }

    private fun reconnect() {
        val flags = StateFlags.toFlagList(sessionState)
        val isCloudGame = currentConfig()?.isCloudGame == true
        launchLog { sendMobileirdcReconnectLog(flags[1], flags[2], isCloudGame, flags[0], reconnectCount, mobileirdcUUId) }
        connectController.reconnect()
    }

    override fun onSessionEnded() {
        val flags = StateFlags.toFlagList(sessionState)
        launchLog { onPublisherLeftLog(mobileirdcUUId, flags[1], flags[0]) }
        leave()
    }

    override fun onPause() {
        super.onPause()
        val state = sessionState
        launchLog { sendMobileirdcOnBackground(mobileirdcUUId, state) }
    }

    /** The resolution type (MobileirdcViewModel's table) last asked of the machine. */
    var resolutionType = 0
        private set

    /** The screen page's choice: the machine is asked for the resolution of [type] over the data channel. */
    fun setResolution(type: Int) {
        resolutionType = type
        connectController.sendDataByText(JSONObject().put("type", "resolution").put("width", viewModel.getResolutionWidth(type))
            .put("height", viewModel.getResolutionHeight(type)).toString().toByteArray())
    }

    /** A key of the keyboard reaches the cloud machine as its KeyCodeMap code over the data channel. */
    private fun sendKey(keyCode: Int, down: Boolean): Boolean {
        val code = KeyCodeMap.keyCommand[keyCode] ?: return false
        connectController.sendDataByText(JSONObject().put("type", "key").put("code", code).put("down", down).toString().toByteArray())
        return true
    }

    /** The keys held, as Windows key codes (by scan code, else by the key's code), modifiers apart from the others. */
    private val specialKeys = ArrayList<Byte>()
    private val defaultKeys = ArrayList<Byte>()

    /** Holds or lets go [event]'s key; a system combo made by a press goes to the machine as one message of its keys. */
    private fun holdKey(event: KeyEvent?, down: Boolean): Boolean {
        val vk = KeyCodeMap2.keyCommand_spanCode_to_KeyCode[event?.scanCode ?: return false]
            ?: KeyCommandMappingByWebRTC.getKeyCodeMap()[KeyCodeMap.keyCommand[event.keyCode]]?.toInt() ?: return false
        val key = (KeyCodeMap2.keyCommand[vk] ?: vk).toByte()
        val keys = if (key in MODIFIER_KEYS) specialKeys else defaultKeys
        keys.remove(key)
        if (!down) return false
        keys.add(key)
        if (!CommonUtils.isCtrlEnterCombo(defaultKeys, specialKeys) && !CommonUtils.isCtrlComboPressed(defaultKeys, specialKeys) &&
            !CommonUtils.isTripleKeyCombo(defaultKeys, specialKeys) && !CommonUtils.containsSpecialKey(specialKeys)) return false
        connectController.sendDataByText(JSONObject().put("type", "combo")
            .put("keys", JSONArray((specialKeys + defaultKeys).map { it.toInt() and 0xff })).toString().toByteArray())
        return true
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?) = holdKey(event, true) || sendKey(keyCode, true) || super.onKeyDown(keyCode, event)

    override fun onKeyUp(keyCode: Int, event: KeyEvent?) = holdKey(event, false) || sendKey(keyCode, false) || super.onKeyUp(keyCode, event)

    /** Back asks first: the get-off dialog shows the time used, and 立即下机 gets off. */
    @Deprecated("Back offers to get off")
    override fun onBackPressed() {
        NewGetOffDialog.show(this, (System.currentTimeMillis() - connectStartTime) / 1000) { getOff() }
    }

    /** The get-off path: the settlement shows the session's use detail, and its confirm (machine_over) leaves the room. */
    fun getOff() {
        if (isFinishing || supportFragmentManager.findFragmentByTag(SETTLEMENT_TAG) != null) return
        viewModel.getUserControlInfo()
        val settlement = OffMachineSettlementDialog()
        settlement.init(object : OffMachineSettlementDialog.OffDialogListener {
            override fun onAction(code: Int) {}
            override fun onSettle(playTime: Long) = leave()
            override fun onCancel() {}
        }, viewModel)
        settlement.show(supportFragmentManager, SETTLEMENT_TAG)
    }

    /** Gets off the machine: the room and the dispatch socket are left, and the screen below (the main one) comes back. */
    private fun leave() {
        if (isFinishing) return
        val config = currentConfig()
        quality.stop()
        TipsToast.cancelToast()
        // A cloud game keeps the time it was left, for its Steam save.
        if (config?.isCloudGame == true) viewModel.saveSteamFileTime(config.cloudGameId)
        connectController.disconnect()
        MobileirdcWebSocketManage.getInstance().disconnect()
        launchLog {
            showGetOffLog(config?.isCloudGame == true, config?.gamePlatformType ?: 0, config?.cloudGameId ?: 0)
            sendMobileirdcExitLog(0, hashMapOf("mobileirdcUUId" to mobileirdcUUId))
        }
        finish()
    }

    /** Logs go out on the app's scope, so leaving the screen does not cut them off. */
    internal fun launchLog(block: suspend () -> Unit) {
        appViewModel.viewModelScope.launch { runCatching { block() }.onFailure { LogUtils.e(it) } }
    }
}
