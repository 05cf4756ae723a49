package com.dravovel.mobileirdc.event

import com.blankj.utilcode.util.LogUtils
import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

/**
 * 应用级别的日志上报ViewModel，由 BaseApp.getAppViewModelProvider() 提供
 */
class LogViewModel : BaseViewModel() {

    /** The reconnect dialog's "reconnect" on a game or computer: names the selected cloud game, if any. */
    fun sendReconnectGameOrComputerLog() {
        rxLifeScope.launch({ reconnectGameOrComputer() })
    }

    /** The reconnect tips were shown: their type, the error code and the dispatch socket's state then. */
    fun sendReconnectLog(type: Int, errorCode: Int, webSocketState: Int) =
        sendCustomLog("reconnect_tips_show", mapOf("type" to type, "errorCode" to errorCode, "webSocketState" to webSocketState))

    /** Sends one event by its name to the log server, through the analytics pass-through; a failed send is dropped. */
    fun sendCustomLog(logAct: String, map: Map<String, Any?>) {
        rxLifeScope.launch({ sendSensorsLogRequest(logAct, 0, HashMap(map)) }, { LogUtils.e(it) })
    }

    /** The questionnaire's QR sheet (question_collection_bottom_dialog): 1 shown, 2 its QR code tapped to be saved. */
    fun sendQuestionCollectionLog(action: Int) {
        rxLifeScope.launch({ sendQuestionCollectionBottomDialogLog(action) }, { LogUtils.e(it) })
    }

    /** Sends event [logAct] with [code] and [map] to the log server; a failed send is dropped. */
    fun reportLog(logAct: String, code: Int, map: Map<String, Any?>) {
        rxLifeScope.launch({ HttpRequestManger.getInstance().reportLog(logAct, code, map) }, { LogUtils.e(it) })
    }

    fun uploadLog(logAct: String, code: Int, map: Map<String, Any?>) = reportLog(logAct, code, map)

    /** An SMS-code failure on a login page (4: network, 5: wrong code) and its message. */
    fun sendVerificationCodeLog(code: Int, message: String) = reportLog("login", code, mapOf("msg" to message))

    fun sendAdShowLog(position: Int, id: Int) = sendCustomLog("ad_show", mapOf("position" to position, "id" to id))

    fun sendEntryClickLog(entry: Int) = sendCustomLog("entry_click", mapOf("entry" to entry))

    fun sendSignEntryShowLog(element: String, source: String, text: String, state: String) =
        sendCustomLog("sign_entry_show", mapOf("element" to element, "source" to source, "text" to text, "state" to state))

    fun sendSignEntryClickLog(element: String, source: String, text: String, state: String) =
        sendCustomLog("sign_entry_click", mapOf("element" to element, "source" to source, "text" to text, "state" to state))

    /** The sign-in success and tomorrow-reward dialogs: shown, and their buttons (the element), with the rewards and the day. */
    private fun signPopLog(logAct: String, element: String, rewards: String, text: String, day: String, vararg more: Pair<String, Any?>) =
        sendCustomLog(logAct, mapOf("element" to element, "rewards" to rewards, "text" to text, "day" to day, *more))

    fun sendSignSuccessPopShowLog(element: String, rewards: String, text: String, day: String) =
        signPopLog("sign_success_pop_show", element, rewards, text, day)

    fun sendSignSuccessPopSignClickLog(element: String, rewards: String, text: String, day: String) =
        signPopLog("sign_success_pop_click", element, rewards, text, day)

    fun sendSignSuccessPopShutClickLog(element: String, rewards: String, text: String, day: String) =
        signPopLog("sign_success_pop_shut_click", element, rewards, text, day)

    fun sendTomorrowPopShowLog(element: String, rewards: String, text: String, day: String, noticeSwitch: String) =
        signPopLog("tomorrow_pop_show", element, rewards, text, day, "notice_switch" to noticeSwitch)

    fun sendTomorrowPopTipsClickLog(element: String, rewards: String, text: String, day: String) =
        signPopLog("tomorrow_pop_tips_click", element, rewards, text, day)

    /** The games of a home module that came into view. */
    fun sendGameShowLog(spareadId: Int, spareadModuleId: Int, gameIds: List<Int>, gameNames: List<String>) =
        sendCustomLog("game_show", mapOf("sparead_id" to spareadId, "sparead_module_id" to spareadModuleId, "game_ids" to gameIds, "game_names" to gameNames))

    /** The in-game real-name prompt: shown, or the user's choice (1 verify now, 0 next time). */
    fun sendAuthenticationInGameLog(logAct: String, result: Int) = sendCustomLog(logAct, mapOf("result" to result))

    /** The push-permission prompt: "100" shown, "200" a button (1 close, 2 open the settings), with the channel it was opened from. */
    fun sendNotificationPermissionLog(type: String, channel: String, button: Int = 0) =
        sendCustomLog("notification_permission", mapOf("type" to type, "channel" to channel, "button" to button))

    /** The quick binding of a game account (上号助手): shown for a game, and its buttons (关闭, 保存). */
    fun sendQuickBindingShowLog(gameId: String, gameName: String) =
        sendCustomLog("quick_binding_show", mapOf("game_id" to gameId, "game_name" to gameName))

    fun sendQuickBindingClickLog(button: String, gameId: String, gameName: String) =
        sendCustomLog("quick_binding_click", mapOf("button" to button, "game_id" to gameId, "game_name" to gameName))

    /** An element of a session page shown or clicked (the archive page's Steam save and one-click open), with the game. */
    fun sendElementShowLog(element: String, gameId: String, gameName: String) =
        sendCustomLog("element_show", mapOf("element" to element, "gameId" to gameId, "gameName" to gameName))

    fun sendElementClickLog(element: String, gameId: String, gameName: String) =
        sendCustomLog("element_click", mapOf("element" to element, "gameId" to gameId, "gameName" to gameName))

    /** An action on the archive's open-membership tips (its code). */
    fun sendArchiveTipLog(code: Int) = sendCustomLog("archive_tip", mapOf("code" to code))

    /** The in-game guide of the session's game: shown, and a button clicked (its text, e.g. "关闭"). */
    fun sendHelpPopShowLog(gameId: Int) = sendCustomLog("help_pop_show", mapOf("game_id" to gameId))

    fun sendHelpPopClickLog(button: String, gameId: Int) =
        sendCustomLog("help_pop_click", mapOf("button" to button, "game_id" to gameId))
}
