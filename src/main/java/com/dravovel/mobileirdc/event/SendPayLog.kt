/*
 * Sends a pay log event that carries only the given code.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendPayLog(code: Int) {
    HttpRequestManger.getInstance().sendLogEvent("pay",code)
}
