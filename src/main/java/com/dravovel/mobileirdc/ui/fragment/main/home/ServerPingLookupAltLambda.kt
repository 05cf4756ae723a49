/*
 * Suspend wrapper passing one server bean to getPingTimeout and returning its result unchanged.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun serverPingLookupAlt(manger: HttpRequestManger, bean: ServerListBean) = manger.getPingTimeout(bean)
