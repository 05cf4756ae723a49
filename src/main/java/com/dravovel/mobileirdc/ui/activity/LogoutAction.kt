package com.dravovel.mobileirdc.ui.activity

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.Config

/**
 * Logs the user out: the token and the stored user go.
 */
object LogoutAction : () -> Unit {
    override fun invoke() {
        Config.setToken("")
        AppDatabase.getInstance().userDao().delete()
    }
}
