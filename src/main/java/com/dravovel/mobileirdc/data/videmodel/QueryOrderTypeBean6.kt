/*
 * Lists charge orders of type 6; being private, it can be called only from this file.
 */
package com.dravovel.mobileirdc.data.videmodel

import com.dravovel.mobileirdc.data.request.HttpRequestManger

private suspend fun queryOrderTypeBean6() =
    HttpRequestManger.getInstance().listChargeOrder(6)
