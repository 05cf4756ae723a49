/*
 * Reports a DNS parse failure for a URL under parse_dns_error, passing the caller's code through
 * unchanged.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendParseDnsError(url: String,isCloudPc: Boolean?,code: Int) {
    val map = HashMap<String,Any>()
    map["url"] = url
    // A null isCloudPc leaves the key out.
    isCloudPc?.let {
        map["isCloudPc"] = it
    }
    HttpRequestManger.getInstance().reportLog("parse_dns_error",code,map)
}
