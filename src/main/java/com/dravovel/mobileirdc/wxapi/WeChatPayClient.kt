/*
 * Starts a WeChat payment from a server-signed JSON of pay parameters and reports early failures
 * through the callback: 1 when WeChat is not installed, and 2 when a field is missing or the SDK's
 * argument check fails. The callback's default methods chain onFailure to onError to onResult, so
 * an implementer may override any one level. Sending the request is the last step, and pay itself
 * reports no success or cancel.
 */
package com.dravovel.mobileirdc.wxapi

import android.content.Context
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONObject

/**
 * 微信支付：以服务端签好的参数（JSON）拉起微信支付
 */
class WeChatPayClient private constructor(private val context: Context, private val appId: String) {

    interface WeChatPayCallback {
        fun onSuccess()

        fun onCancel()

        /** 1: WeChat is missing or too old, 2: the parameters are wrong, 3: the payment failed. */
        fun onFailure(errorCode: Int) = onError(errorCode)

        fun onError(code: Int) = onResult(code)

        fun onResult(code: Int) {}
    }

    fun pay(payParam: String, callback: WeChatPayCallback) {
        val api = WXAPIFactory.createWXAPI(context, appId)
        if (!api.isWXAppInstalled) {
            callback.onFailure(1)
            return
        }
        val req = runCatching {
            val json = JSONObject(payParam)
            PayReq().apply {
                appId = json.getString("appid")
                partnerId = json.getString("partnerid")
                prepayId = json.getString("prepayid")
                packageValue = json.getString("package")
                nonceStr = json.getString("noncestr")
                timeStamp = json.getString("timestamp")
                sign = json.getString("sign")
            }
        }.getOrNull()
        if (req == null || !req.checkArgs()) {
            callback.onFailure(2)
            return
        }
        // Registers with the app id carried in the pay JSON, not the one the client was created
        // with.
        api.registerApp(req.appId)
        api.sendReq(req)
    }

    companion object {
        private var instance: WeChatPayClient? = null

        /**
         * Reused only while the app id matches; otherwise a new client holding the application
         * context replaces it.
         */
        @JvmStatic
        fun getInstance(context: Context, appId: String): WeChatPayClient =
            instance?.takeIf { it.appId == appId } ?: WeChatPayClient(context.applicationContext, appId).also { instance = it }
    }
}
