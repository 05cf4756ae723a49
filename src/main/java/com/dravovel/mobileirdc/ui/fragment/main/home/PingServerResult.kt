/*
 * Suspends until getPingTimeout on HttpRequestManger.getInstance() finishes for the given server
 * bean, then returns its ServerListBean.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun pingServerResult(bean: ServerListBean): ServerListBean =
    HttpRequestManger.getInstance().getPingTimeout(bean)
