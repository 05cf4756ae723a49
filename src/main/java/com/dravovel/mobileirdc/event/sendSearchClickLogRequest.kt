/*
 * Reports a search_click event with inputStatus as the result code, adding inputGame only when it
 * is non-empty.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendSearchClickLogRequest(inputGame: String, inputStatus: Int) {
    val map = hashMapOf<String, Any?>()
    if (inputGame.isNotEmpty()) {
        map["inputGame"] = inputGame
    }

    HttpRequestManger.getInstance().reportLog("search_click", inputStatus, map)
}
