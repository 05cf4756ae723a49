package com.dravovel.mobileirdc.ui.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

/** Changing the bound phone: codes to the old and the new number, then the new number is bound. */
class AccountManageViewModel : BaseViewModel() {

    /** 0 sent, -1 refused, 999 network error. */
    val verificationCodeLiveData = MutableLiveData<Int>()

    /** The answer to a submitted code: 0 accepted, else the server's code, 999 network error. */
    val submitCodeLiveData = MutableLiveData<Int>()

    /** Type 3 is a code for binding a number, 4 a code to the number already bound. */
    fun sendVerificationCode(phone: String, type: Int = 3) {
        rxLifeScope.launch({
            verificationCodeLiveData.value = if (HttpRequestManger.getInstance().sendSms(phone, type).code == 0) 0 else -1
        }, {
            verificationCodeLiveData.value = 999
        })
    }

    /** change_type 1 checks the code sent to the old number; change_type 2 binds [phone] with its code. */
    fun submitCode(changeType: Int, phone: String, code: String) {
        rxLifeScope.launch({
            val manger = HttpRequestManger.getInstance()
            submitCodeLiveData.value = (if (changeType == 1) manger.checkSmsCode(code) else manger.bindPhone(3, phone, code)).code
        }, {
            submitCodeLiveData.value = 999
        })
    }
}
