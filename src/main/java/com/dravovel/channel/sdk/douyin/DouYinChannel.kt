/*
 * Gates payment for this channel on a value fetched from a remote pay config. init starts an
 * asynchronous OkHttp request whose response may overwrite douYinPayConfig, and canPay compares
 * that value with a random draw on every call, while the other channel callbacks do nothing here.
 */
package com.dravovel.channel.sdk.douyin

import android.app.Activity
import android.content.Context
import com.dravovel.channel.sdk.ChannelSdk
import com.dravovel.mobileirdc.network.api.AppUrls
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

class DouYinChannel : ChannelSdk {

    private val configUrl = "http://dl.vendor.example/Android/channel_pay_config"
    /**
     * 抖音应用编号
     */
    private val appId = "YOUR_DOUYIN_APP_ID"
    /**
     * Scale of 1 to 10 read by canPay; it stays 10 until a response arrives, and a failed request
     * leaves it unchanged.
     */
    private var douYinPayConfig = 10

    private fun fetchPayConfig() {
        val client = OkHttpClient()
        val request = Request.Builder().url(AppUrls.resolve(configUrl)).get().build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
            }

            override fun onResponse(call: Call, response: Response) {
                val responseBody = response.body?.string()
                if (!responseBody.isNullOrBlank()){
                    // A missing or non-integer "douyin" field falls back to 10 rather than keeping
                    // the prior value.
                    douYinPayConfig = runCatching { JSONObject(responseBody).getInt("douyin") }.getOrDefault(10)
                }
            }
        })
    }

    override fun getAppId(): String {
        return appId
    }

    override fun init(context: Context, channel: String, oaid: String) {
        fetchPayConfig()
    }

    override fun setUniqueId(userUniqueID: String) {

    }

    override fun login(userId: String, token: String) {

    }

    override fun canPay(
        productTypes: String,
        productName: String,
        productId: String,
        payChannel: String,
        productPrice: Double,
        isSuccess: Boolean,
        checkUserAlreadyPay: Boolean
    ): Boolean {
        // 配置值越大，返回 true 的概率越高
        val random = (1..10).random()
        // Config 7 passes for draws 1 to 7, about 70%; 10 or more always passes, and 0 or less
        // never does.
        return douYinPayConfig >= random
    }


    override fun logout(oaid: String?) {

    }

    override fun startPay(activity: Activity) {

    }

    override fun exitPay(activity: Activity) {

    }
}
