/*
 * Suspends while the shared request manager fetches the ping timeout for a server entry.
 */
package com.dravovel.mobileirdc.ui.activity

import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun pingTimeoutResult1(origin: ServerListBean) =
    HttpRequestManger.getInstance().getPingTimeout(origin)
