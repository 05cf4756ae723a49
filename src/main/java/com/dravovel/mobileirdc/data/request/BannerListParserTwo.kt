package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BannerData
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import rxhttp.wrapper.parse.SimpleParser

/**
 * 功能作用：解析BannerList的类
 */
class BannerListParserTwo : SimpleParser<BaseResult<List<BannerData>>>()
