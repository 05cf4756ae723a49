/*
 * Keeps the full List<ServerListBean> type for Gson despite generic type erasure.
 */
package com.dravovel.mobileirdc.event

import com.google.gson.reflect.TypeToken
import com.dravovel.mobileirdc.data.model.bean.ServerListBean

class ServerListTypeToken : TypeToken<List<ServerListBean>>()
