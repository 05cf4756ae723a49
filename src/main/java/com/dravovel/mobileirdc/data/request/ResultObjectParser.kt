package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import rxhttp.wrapper.parse.SimpleParser

/**
 * 功能作用：解析返回 data字段中是 object类型的 ResultObjectParser
 */
class ResultObjectParser : SimpleParser<BaseResult<Any>>() {

}
