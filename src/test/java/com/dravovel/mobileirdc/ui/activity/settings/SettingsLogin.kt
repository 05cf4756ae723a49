package com.dravovel.mobileirdc.ui.activity.settings

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import kotlinx.coroutines.runBlocking
import stubs.backend.BackendServer

/** Logs [phone] in against the backend stand-in by SMS code and stores the token and user as the app does. */
fun settingsLogIn(backend: BackendServer, phone: String = "13800000000"): UserInfoData = runBlocking {
    val manger = HttpRequestManger.getInstance()
    manger.sendSms(phone, 1)
    Config.setToken(manger.loginByPhone(phone, backend.smsCode(phone)!!, "device-1").data.token)
    manger.getUserInfo().data.also { AppDatabase.getInstance().userDao().insert(it) }
}
