/*
 * ViewModel for identity verification: ID card checks, SMS code sending and checking, and fetching
 * a face-verification sign and face id. Each method runs in rxLifeScope and calls
 * HttpRequestManger. Most methods report a LiveData status: 0 for success, the server code on
 * rejection, or a fixed code when the request throws. The two face methods post results on the app
 * event bus instead and set no LiveData.
 */
package com.dravovel.mobileirdc.data.videmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope

import com.blankj.utilcode.util.LogUtils
import com.dravovel.mobileirdc.app.utils.authentication.SignUtils
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.ext.bus.EventBus as AppEventBus
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

import org.json.JSONObject

class AuthenticationViewModel : BaseViewModel() {

    var verificationCodeLiveData: MutableLiveData<Int> = MutableLiveData()
    var smsCodeLiveData: MutableLiveData<Int> = MutableLiveData()
    /**
     * 0 on success, the server code on rejection, 999 when the request throws; read it together
     * with authenticationLiveDataMsg.
     */
    var authenticationLiveData: MutableLiveData<Int> = MutableLiveData()
    var authenticationLiveDataMsg: MutableLiveData<String> = MutableLiveData()

    fun checkAuthentication(operate: Int, name: String, idCard: String) {
        rxLifeScope.launch({
            // Maps operate to an identity type: 1 and 3 both give 3, 2 gives 4, and any other
            // value sends 0.
            var identityType = 0
            if (operate == 1) {
                identityType = 3
            } else if (operate == 2) {
                identityType = 4
            } else if (operate == 3) {
                identityType = 3
            }
            val baseResp =
                HttpRequestManger.getInstance().submitIdCardAuth(identityType, name, idCard)
            LogUtils.e(">>>>>>>$baseResp")
            if (baseResp.code == 0) {
                authenticationLiveData.value = 0
            } else {
                // 认证失败，需要提示认证失败的具体信息
                authenticationLiveData.value = baseResp.code
                // The message is set only on rejection, so after a thrown request it keeps its
                // previous value.
                authenticationLiveDataMsg.value = baseResp.info
            }
        }, {
            authenticationLiveData.value = 999
        })
    }

    fun checkVerificationCode(code: String) {
        rxLifeScope.launch({
            val baseResp = HttpRequestManger.getInstance().checkSmsCode(code)
            if (baseResp.code == 0) {
                smsCodeLiveData.value = 0
            } else {
                smsCodeLiveData.value = baseResp.code
            }
        }, {
            // -1 separates a thrown request from any server code, including 0.
            smsCodeLiveData.value = -1
        })
    }

    fun getApiTicket(name: String, idNumber: String, userId: String, nonce: String) {
        rxLifeScope.launch {
            // Type 1 returns the auth_token used to fetch the sign ticket; getFaceId uses type 2
            // instead.
            val response = HttpRequestManger.getInstance().requestIdCardAuth(1, name, idNumber)
            val data = JSONObject(response).getJSONObject("data")
            val authToken = data.getString("auth_token") ?: return@launch
            val accountInfoBean =
                HttpRequestManger.getInstance().getIdentityTicket(authToken, userId)
            // Signed input is the version, app id, nonce and userId, in that order, signed with
            // the first ticket; a null ticketList passes null as the ticket.
            val dataList = ObservableArrayList<String>()
            dataList.add("1.0.0")
            dataList.add("APP_ID_PLACEHOLDER")
            dataList.add(nonce)
            dataList.add(userId)
            var sign = SignUtils.sign(
                dataList,
                accountInfoBean.ticketList?.get(0)?.ticket
            )
            // The sign reaches listeners only through the "face_sign" event.
            AppEventBus.postEvent("face_sign", sign)
        }
    }

    fun getFaceId(name: String, idNumber: String) {
        rxLifeScope.launch {
            val response = HttpRequestManger.getInstance().requestIdCardAuth(2, name, idNumber)
            val jsonObject = JSONObject(response)
            val data = jsonObject.optJSONObject("data")
            // The code is checked before data is read because data is fetched with optJSONObject;
            // on failure the server info is posted under "get_face_id_false".
            if (jsonObject.getInt("code") != 0) {
                AppEventBus.postEvent("get_face_id_false", jsonObject.getString("info"))
            } else {
                val faceId = data.getString("face_id")
                AppEventBus.postEvent("face_id", faceId)
            }
        }
    }

    // 获取验证码
    fun getVerificationCode(phone: String) {
        rxLifeScope.launch({
            val baseResp = HttpRequestManger.getInstance().sendSmsForBind(phone)
            // The raw server code is published, so 0 means the SMS was sent.
            verificationCodeLiveData.value = baseResp.code
        }, {
            verificationCodeLiveData.value = 999
        })
    }
}
