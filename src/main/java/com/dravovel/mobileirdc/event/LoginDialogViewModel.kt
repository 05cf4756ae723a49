/*
 * Requests a WeChat access token from appid, secret and code, then uses the returned accessToken
 * and openid to fetch user info, which is only logged as JSON.
 */
package com.dravovel.mobileirdc.event

import androidx.lifecycle.rxLifeScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

class LoginDialogViewModel : BaseViewModel() {

    private fun getWeChatUserInfo(accessToken: String, openid: String) {
        rxLifeScope.launch {
            val weChatUserInfo = HttpRequestManger.getInstance()
                .getWeChatUserInfo(accessToken, openid)
            LogUtils.d("weChatUserInfo: ${GsonUtils.toJson(weChatUserInfo)}")
        }
    }


    fun getWeChatAccessToken(appid: String, secret: String, code: String) {
        rxLifeScope.launch {
            val weChatAccessToken =
                HttpRequestManger.getInstance().getWeChatAccessToken(appid, secret, code)

            // Either !! throws if the token response lacks that field, ending this coroutine
            // before any user-info request starts.
            getWeChatUserInfo(weChatAccessToken.accessToken!!, weChatAccessToken.openid!!)
        }
    }


}
