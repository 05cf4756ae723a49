/*
 * RxHttp parser whose generic type makes responses deserialize into a BaseResult wrapping a
 * SteamFileBean payload.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.ui.activity.assistant.bean.SteamFileBean
import rxhttp.wrapper.parse.SimpleParser

class SteamFileBeanParser : SimpleParser<BaseResult<SteamFileBean>>()
