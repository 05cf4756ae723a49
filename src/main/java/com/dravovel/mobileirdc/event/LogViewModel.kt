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

    /** Sends one event to the log server; a failed send is dropped. */
    fun sendCustomLog(logAct: String, map: Map<String, Any?>) {
        rxLifeScope.launch({ HttpRequestManger.getInstance().reportLog(logAct, 0, map) }, { LogUtils.e(it) })
    }

    fun sendAdShowLog(position: Int, id: Int) = sendCustomLog("ad_show", mapOf("position" to position, "id" to id))

    fun sendEntryClickLog(entry: Int) = sendCustomLog("entry_click", mapOf("entry" to entry))

    fun sendSignEntryShowLog(element: String, source: String, text: String, state: String) =
        sendCustomLog("sign_entry_show", mapOf("element" to element, "source" to source, "text" to text, "state" to state))

    fun sendSignEntryClickLog(element: String, source: String, text: String, state: String) =
        sendCustomLog("sign_entry_click", mapOf("element" to element, "source" to source, "text" to text, "state" to state))

    /** The games of a home module that came into view. */
    fun sendGameShowLog(spareadId: Int, spareadModuleId: Int, gameIds: List<Int>, gameNames: List<String>) =
        sendCustomLog("game_show", mapOf("sparead_id" to spareadId, "sparead_module_id" to spareadModuleId, "game_ids" to gameIds, "game_names" to gameNames))
}
