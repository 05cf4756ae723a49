package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import rxhttp.wrapper.parse.SimpleParser

/**
 * 功能作用：充值入口的解析类 PayEntranceParser
 */
class PayEntranceParser : SimpleParser<BaseResult<PayEntranceAppBean>>() {

}
