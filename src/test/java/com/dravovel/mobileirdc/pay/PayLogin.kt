package com.dravovel.mobileirdc.pay

import android.widget.TextView
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer

/** Signs [phone] in on the backend stand-in by SMS code and stores the token as the app does. */
fun payLogin(backend: BackendServer, phone: String = "13900000015") = runBlocking {
    val manger = HttpRequestManger.getInstance()
    manger.sendSms(phone, 1)
    Config.setToken(manger.loginByPhone(phone, backend.smsCode(phone)!!, "device-1").data.token)
}

/** The text of the last toast (ToastUtils draws it in its own view, in android:id/message). */
fun payLatestToast(): String? {
    ShadowLooper.idleMainLooper()
    return ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
}
