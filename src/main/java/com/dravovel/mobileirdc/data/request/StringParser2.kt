package com.dravovel.mobileirdc.data.request

import rxhttp.wrapper.parse.SimpleParser

/**
 * 功能作用：解析 字符串 String类型，直接返回 String文本
 */
class StringParser2 : SimpleParser<String>() {

}
