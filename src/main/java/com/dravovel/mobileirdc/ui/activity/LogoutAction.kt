package com.dravovel.mobileirdc.ui.activity

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import com.dravovel.mobileirdc.mvvm.base.Ktx

/**
 * Logs the user out: the token, the stored user and the app-wide one go.
 */
object LogoutAction : () -> Unit {
    override fun invoke() {
        Config.setToken("")
        AppDatabase.getInstance().userDao().delete()
        (Ktx.app as BaseApp).getAppViewModelProvider().get(AppViewModel::class.java).clearUserInfo()
    }
}
