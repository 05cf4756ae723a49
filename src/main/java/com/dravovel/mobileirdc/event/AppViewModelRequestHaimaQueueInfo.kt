/*
 * Asks the queue service for a slot for the session's cloud game and hands the result to the
 * websocket manager. The game's details supply the package name for a Base64 JSON payload, and
 * their config type picks the short code and key that sign it. On success the manager gets true
 * and the queue details; any thrown error, including absent details, goes to
 * requestHaimaQueueInfoFailure.
 */
package com.dravovel.mobileirdc.event

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.EncodeUtils
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.data.common.ApiSigner
import com.dravovel.mobileirdc.data.model.bean.db.CurrentConnectConfig
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import org.json.JSONObject

fun AppViewModel.requestHaimaQueueInfo(config: CurrentConnectConfig) {
    viewModelScope.launch(CoroutineExceptionHandler { _, e -> requestHaimaQueueInfoFailure(config)(e) }) {
        val spareadGame =
            HttpRequestManger.getInstance().getSpareadGame(config.cloudGameId).data

        // Build the encoded payload and sign it for the queue request
        val shortCode = ApiSigner.getShortCode(spareadGame!!.phoneGameConfigType)
        val apikey = ApiSigner.getApiKey(spareadGame.phoneGameConfigType)
        val params = JSONObject()
        params.put("pkgName", spareadGame.androidApkName)
        params.put("appChannel", "YOUR_APP_CHANNEL")
        val dataParams = params.toString()
        val payloadBytes = dataParams.toByteArray(Charsets.UTF_8)
        val encodedPayload = EncodeUtils.base64Encode2String(payloadBytes)
        val versionCode = 1000000
        val time = System.currentTimeMillis()
        // The same short code, payload, version code and time go into the queue call, so the
        // request is signed over exactly what it sends.
        val signature = ApiSigner.generateSignature(shortCode, apikey, encodedPayload, versionCode, time)

        val haiMaYunQueue = HttpRequestManger.getInstance().getHaiMaYunQueue(
            shortCode, encodedPayload, versionCode, time, signature
        ).details
        MobileirdcWebSocketManage.instance().reqQueueOrStartPhone(
            true,
            haiMaYunQueue,
            config
        )
    }

}
