/*
 * Suspends while passing keyId and keyIndex to the shared HttpRequestManger instance's
 * collectHotKey request.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun collectKeyboard(keyId: Int, keyIndex:Int) {
    HttpRequestManger.getInstance().collectHotKey(keyId,keyIndex)
}
