package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import rxhttp.wrapper.parse.SimpleParser

/**
 * 功能作用：Response 结果 是string格式的解析类
 */
class ResultStringParserThree : SimpleParser<BaseResult<String>>() {

}
