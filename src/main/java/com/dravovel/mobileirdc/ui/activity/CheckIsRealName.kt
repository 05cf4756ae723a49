/*
 * Loads the stored user from the app database and posts it under "is_real_name".
 */
package com.dravovel.mobileirdc.ui.activity

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.ext.bus.EventBus

suspend fun checkIsRealName() {
    val data = AppDatabase.getInstance().userDao().getUser()
    EventBus.postEvent("is_real_name", data)
}
