/*
 * Identical to serverPingLookupAlt: forwards the bean to getPingTimeout and returns its result.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun serverPingLookup(manger: HttpRequestManger, bean: ServerListBean) = manger.getPingTimeout(bean)
