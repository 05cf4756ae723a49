package com.dravovel.mobileirdc.event

import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

/**
 * 应用级别的日志上报ViewModel，由 BaseApp.getAppViewModelProvider() 提供
 */
class LogViewModel : BaseViewModel() {

    /** The reconnect dialog's "reconnect" on a game or computer: names the selected cloud game, if any. */
    fun sendReconnectGameOrComputerLog() {
        rxLifeScope.launch({ reconnectGameOrComputer() })
    }
}
