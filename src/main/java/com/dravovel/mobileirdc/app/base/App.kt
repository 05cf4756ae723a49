package com.dravovel.mobileirdc.app.base

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.event.LogViewModel
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import com.dravovel.mobileirdc.mvvm.base.Ktx

class App : BaseApp() {

    companion object {
        lateinit var instance: App

        private var reconnecting = false

        /** A reconnect the user asked for is under way. */
        fun isReconnecting() = reconnecting

        fun setReconnecting(reconnecting: Boolean) {
            this.reconnecting = reconnecting
        }

        fun isLogin(): Boolean = Config.getToken().isNotEmpty()

        /** The signed-in user has paid at least once. */
        fun isFirstCharged(): Boolean =
            AppDatabase.getInstance().userInfoDao().findUserInfo()?.firstPayTime?.isNotEmpty() == true
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        Ktx.app = this
        Utils.init(this)
        // The app's log output also goes to .txt files in APP_LOG_PATH, which 关于我们's 上传日志 sends.
        LogUtils.getConfig().setLog2FileSwitch(true).setDir(Config.APP_LOG_PATH)
    }

    fun appViewModel(): AppViewModel = getAppViewModelProvider().get(AppViewModel::class.java)

    fun logViewModel(): LogViewModel = getAppViewModelProvider().get(LogViewModel::class.java)
}
