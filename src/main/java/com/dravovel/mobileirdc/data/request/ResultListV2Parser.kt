package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResultV2
import com.dravovel.mobileirdc.data.model.bean.v2.GameRecord
import rxhttp.wrapper.parse.SimpleParser

/**
 * 功能作用：v2接口返回 是list类型 的解析类
 */
class ResultListV2Parser : SimpleParser<BaseResultV2<List<GameRecord>>>()
