/*
 * Returns whatever getPingTimeout yields for the given server, through the shared
 * HttpRequestManger instance.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.data.request.HttpRequestManger

private suspend fun AppViewModel.pingResult1(serverListBean: ServerListBean) = HttpRequestManger.getInstance().getPingTimeout(serverListBean)
