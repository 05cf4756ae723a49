/*
 * Lists charge orders of type 1 through the shared HttpRequestManger instance.
 */
package com.dravovel.mobileirdc.data.videmodel

import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun queryOrderTypeBean1() =
    HttpRequestManger.getInstance().listChargeOrder(1)
