package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.ProductListResponse
import rxhttp.wrapper.parse.SimpleParser

/**
 * 功能作用：ProductListResponse 的解析类
 */
class SettingParser : SimpleParser<ProductListResponse>() {

}
