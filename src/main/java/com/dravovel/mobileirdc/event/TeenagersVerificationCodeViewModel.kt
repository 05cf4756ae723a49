package com.dravovel.mobileirdc.event

import androidx.lifecycle.LiveData
import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.ui.activity.verificationCode.VerificationCodeViewModel

/** A forgotten teenager-mode password: an SMS code to the bound phone, with the 60-s countdown, then its check. */
class TeenagersVerificationCodeViewModel : VerificationCodeViewModel() {

    fun countdownTimeState(): LiveData<Int> = countdownTimeState

    fun countdownTime(): LiveData<Int> = countdownTime

    /** 0 when the code is right, else the server's code, 999 on a network error. */
    fun loginResult(): LiveData<Int> = loginLiveData

    fun sendSmsCode() {
        rxLifeScope.launch({
            val phone = AppDatabase.getInstance().userDao().getUser().phone
            if (HttpRequestManger.getInstance().sendSmsForBind(phone).code == 0) getSmsCode()
        }, {})
    }

    fun login(code: String) {
        rxLifeScope.launch({
            loginLiveData.value = HttpRequestManger.getInstance().checkSmsCode(code).code
        }, {
            loginLiveData.value = 999
        })
    }
}
