/*
 * Drives the login screen: it requests SMS codes, runs a resend countdown, and signs the user in
 * by phone code, by WeChat or QQ open id, or by binding a phone to an open id. Each request runs
 * in rxLifeScope with a failure block, and results reach the UI only through the LiveData fields:
 * server codes, 999 for a thrown request, and null in loginLiveData for a failed login. Every
 * successful login runs the same session steps in the same order before posting its result. WeChat
 * login chains getWeChatAccessToken, then getWeChatUserInfo, then checkUserTencentLoginState.
 */
package com.dravovel.mobileirdc.ui.activity.login

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.blankj.utilcode.util.LogUtils
import com.dravovel.channel.sdk.ChannelSdk2
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.common.DeviceIdProvider
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.LoginData
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import org.json.JSONObject

class LoginViewModel : BaseViewModel() {

    /**
     * Receives the sendSms result code, or 999 when the request throws.
     */
    var verificationCodeLiveData: MutableLiveData<Int> = MutableLiveData()
    /**
     * Seconds left before a new code may be sent, counting from 60 down to 1.
     */
    var countdownTime: MutableLiveData<Int> = MutableLiveData()
    /**
     * Set to 1 when the countdown starts and 2 if its flow fails; reaching the end posts nothing
     * here.
     */
    var countdownTimeState: MutableLiveData<Int> = MutableLiveData()
    /**
     * A non-zero code means the server refused the login and is posted unchanged; null means the
     * request or parsing threw.
     */
    var loginLiveData: MutableLiveData<BaseResult<LoginData>> = MutableLiveData()
    var oneClickLoginData: SingleLiveEvent<BaseResult<LoginData>> = SingleLiveEvent()
    /**
     * JSON text with the keys open_id and qid, the same keys bindPhone reads from its openIdStr.
     */
    val weChatInfoLiveData = MutableLiveData<String>()
    /**
     * Holds the most recent countdown job so onCleared can stop it.
     */
    var countdownJob: Job? = null
    /** 绑定手机结果 */
    private val _bindPhoneResultLiveData = SingleLiveEvent<Int>()
    /**
     * Exposes the bind result read-only: the server code, or 999 when the request throws.
     */
    val bindPhoneResultLiveData: LiveData<Int> get() = _bindPhoneResultLiveData

    override fun onCleared() {
        super.onCleared()
        countdownJob?.cancel()
    }

    /**
     * Second WeChat step: fetches the profile and passes its openid on as the WeChat id, using an
     * empty string when the profile has none; a failure ends the login with null.
     */
    private fun getWeChatUserInfo(accessToken: String, openId: String) {
        rxLifeScope.launch({
            val userInfo = HttpRequestManger.getInstance().getWeChatUserInfo(accessToken, openId)
            val weChatOpenId = userInfo.openid ?: ""
            checkUserTencentLoginState(weChatOpenId = weChatOpenId)
        }, {
            loginLiveData.value = null
        })
    }

    @ExperimentalCoroutinesApi
    fun startCountdownTime() {
        // Values are produced on the IO dispatcher but collected in the launching context, so the
        // LiveData writes below stay on that context.
        countdownJob = rxLifeScope.launch {
            flow {
                // For example, 60 is emitted at once and 1 after about 59 seconds, then one more
                // second passes before the flow completes.
                for (i in 60 downTo 1) {
                    emit(i)
                    delay(1000)
                }
            }.flowOn(Dispatchers.IO)
                .onStart {
                    // 1：倒计时开始
                    countdownTimeState.value = 1
                }
                .catch {
                    // 2：倒计时出错
                    countdownTimeState.value = 2
                }
                .collect {
                    countdownTime.value = it
                }
        }
    }

    /**
     * Posts the code returned by the bindPhone endpoint, called here with type 3.
     */
    fun verifyPhone(phone: String, code: String) {
        rxLifeScope.launch({
            val result = HttpRequestManger.getInstance().bindPhone(3, phone, code)
            _bindPhoneResultLiveData.value = result.code
        }, {
            // 999：请求异常
            _bindPhoneResultLiveData.value = 999
        })
    }

    /**
     * Logs in by phone and SMS code for an open-id account, then runs the shared session setup.
     */
    fun bindPhone(
        openIdStr: String,
        phone: String,
        code: String = ""
    ) {
        rxLifeScope.launch({
            val deviceId = DeviceIdProvider.getDeviceId()
            // openIdStr must be JSON holding both open_id and qid; a missing key makes getString
            // throw, which lands in the failure block.
            val jsonObject = JSONObject(openIdStr)
            val openId = jsonObject.getString("open_id")
            val qid = jsonObject.getString("qid")

            val loginResult = HttpRequestManger.getInstance().loginByPhoneOpen(
                phone = phone,
                smsCode = code,
                openId= openId,
                qid = qid,
                type = 3,
                merchant = 2,
                deviceId = deviceId
            )
            // A refused login is posted as is, and the current session data is left untouched.
            if (loginResult.code != 0) {
                loginLiveData.value = loginResult
                return@launch
            }
            val loginData = loginResult.data
            val token = loginData.token
            val userId = loginData.user_id
            ChannelSdk2.getInstance().setUserId(userId)
            // Both caches and every database table are wiped before the new user's data is stored,
            // so the insert and put below land in emptied stores.
            CacheDoubleStaticUtils.clear()
            CacheMemoryStaticUtils.clear()
            AppDatabase.getInstance().clearAllTables()
            ChannelSdk2.getInstance().onLogin()
            Config.setToken(token)
            SensorsDataAPI.sharedInstance().login(userId)
            val result = HttpRequestManger.getInstance().getUserInfo()
            val userInfoData = result.data
            // If the profile request returns no data, the channel, SDK token, login state and
            // stored profile are skipped, but the login result is still posted.
            userInfoData?.let {
                ChannelSdk2.getInstance().also { sdk ->
                    sdk.setChannel(it.channel)
                    sdk.setToken(token)
                    App.instance.appViewModel()
                        .setLoginState(-3)
                    AppDatabase.getInstance().userInfoDao().insert(it)
                    CacheDoubleStaticUtils.put("user_info_data", it)
                }
            }
            // Only a login the server marks as first, firstLogin 1, reports a registration to the
            // channel SDK.
            if (loginData.firstLogin == 1) {
                ChannelSdk2.getInstance().onRegister(userId, token)
            }
            loginLiveData.value = loginResult
        }, {
            // A failed request or an open-id text that is not JSON: the bind page shows a network error.
            loginLiveData.value = null
        })
    }


    /**
     * Logs in with a WeChat or QQ id; the caller fills one and the other stays empty. Unlike the
     * phone paths, a zero code with null data is also treated as a failed login.
     */
    fun checkUserTencentLoginState(
        qqOpenId : String = "",
        weChatOpenId : String = "",
    ) {
        rxLifeScope.launch({
            val jsonObject = JSONObject().apply {
                put("open_id", weChatOpenId)
                put("qid", qqOpenId)
            }
            // Set before the login request, so the ids are published even when that login fails or
            // throws.
            weChatInfoLiveData.value = jsonObject.toString()
            val deviceId = DeviceIdProvider.getDeviceId()
            val loginResult = HttpRequestManger.getInstance().loginByOpenIdOrQid(
                merchant = 3,
                type = 1,
                deviceId = deviceId,
                openid = weChatOpenId,
                qid = qqOpenId
            )

            val loginData = loginResult.data
            if (loginResult.code != 0 || loginData == null) {
                loginLiveData.value = loginResult
                return@launch
            }
            val token = loginData.token
            val userId = loginData.user_id
            ChannelSdk2.getInstance().setUserId(userId)
            CacheDoubleStaticUtils.clear()
            CacheMemoryStaticUtils.clear()
            AppDatabase.getInstance().clearAllTables()
            ChannelSdk2.getInstance().onLogin()
            Config.setToken(token)
            SensorsDataAPI.sharedInstance().login(userId)
            val result = HttpRequestManger.getInstance().getUserInfo()
            val userInfoData = result.data
            userInfoData?.let {
                ChannelSdk2.getInstance().also { sdk ->
                    sdk.setChannel(it.channel)
                    sdk.setToken(token)
                    App.instance.appViewModel()
                        .setLoginState(-3)
                    AppDatabase.getInstance().userInfoDao().insert(it)
                    CacheDoubleStaticUtils.put("user_info_data", it)
                }
            }
            if (loginData.firstLogin == 1) {
                ChannelSdk2.getInstance().onRegister(userId, token)
            }
            loginLiveData.value = loginResult
        }, {
            loginLiveData.value = null
        })
    }

    /**
     * Phone and SMS-code login that runs the same session steps, reading token and user id from
     * loginResult.data each time.
     */
    @SuppressLint("MissingPermission")
    fun checkVerificationCode(phone: String, code: String) {
        rxLifeScope.launch({
            val deviceId = DeviceIdProvider.getDeviceId()
            val loginResult = HttpRequestManger.getInstance().loginByPhone(phone, code, deviceId)
            if (loginResult.code != 0) {
                loginLiveData.value = loginResult
                return@launch
            }
            ChannelSdk2.getInstance().setUserId(loginResult.data.user_id)
            CacheDoubleStaticUtils.clear()
            CacheMemoryStaticUtils.clear()
            AppDatabase.getInstance().clearAllTables()
            ChannelSdk2.getInstance().onLogin()
            Config.setToken(loginResult.data.token)
            SensorsDataAPI.sharedInstance().login(loginResult.data.user_id)
            val result = HttpRequestManger.getInstance().getUserInfo()
            val userInfoData = result.data
            userInfoData?.let {
                ChannelSdk2.getInstance().also { sdk ->
                    sdk.setChannel(it.channel)
                    sdk.setToken(loginResult.data.token)
                    App.instance.appViewModel()
                        .setLoginState(-3)
                    AppDatabase.getInstance().userInfoDao().insert(it)
                    CacheDoubleStaticUtils.put("user_info_data", it)
                }
            }
            if (loginResult.data.firstLogin == 1) {
                ChannelSdk2.getInstance().onRegister(loginResult.data.user_id, loginResult.data.token)
            }
            loginLiveData.value = loginResult
        }, {
            // The error message is logged before the failure is posted as null.
            LogUtils.e("it.message: ${it.message}")
            loginLiveData.value = null
        })
    }

    /**
     * Sends an SMS code; type defaults to 1, while the other call sites are not shown here.
     */
    fun getVerificationCode(phone: String, type: Int = 1) {
        rxLifeScope.launch({
            val result =
                HttpRequestManger.getInstance().sendSms(phone, type)
            verificationCodeLiveData.value = result.code
        }, {
            // 999：请求异常
            verificationCodeLiveData.value = 999
        })
    }

    /**
     * First WeChat step: trades the authorization code for an access token and openid, then hands
     * both to getWeChatUserInfo, which starts its own coroutine.
     */
    fun getWeChatAccessToken(appid: String, secret: String, code: String) {
        rxLifeScope.launch({
            val wechatAccessTokenResponse =
                HttpRequestManger.getInstance().getWeChatAccessToken(appid, secret, code)
            var accessToken = wechatAccessTokenResponse.accessToken
            val openId = wechatAccessTokenResponse.openid
            getWeChatUserInfo(accessToken!!, openId!!)
        }, {
            // An error answer (no token or openid) or a failed request ends the login as failed.
            loginLiveData.value = null
        })
    }
}
