package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResultV2
import rxhttp.wrapper.parse.SimpleParser

/**
 * 功能作用：解析返回 data字段中是 object类型的 ResultObjectV2Parser
 */
class ResultObjectV2Parser : SimpleParser<BaseResultV2<Any>>() {

}
