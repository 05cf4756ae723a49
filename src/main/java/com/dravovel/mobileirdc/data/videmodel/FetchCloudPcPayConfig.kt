/*
 * Fetches the pay config from the server and saves its close_weixin_pay integer with
 * SPStaticUtils.
 */
package com.dravovel.mobileirdc.data.videmodel

import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import org.json.JSONObject

internal suspend fun fetchCloudPcPayConfig() {
    val manger = HttpRequestManger.getInstance()
    val mutableMapOf = manger.getPayConfig()
    // getInt throws a JSONException if the key is missing or cannot be read as an int, and then
    // nothing is saved.
    SPStaticUtils.put("close_weixin_pay", JSONObject(mutableMapOf).getInt("close_weixin_pay"))
}
