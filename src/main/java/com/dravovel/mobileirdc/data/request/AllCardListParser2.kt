package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.AllCardList
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import rxhttp.wrapper.parse.SimpleParser

/**
 * 功能作用：充值 所有点卡 对象解析类
 */
class AllCardListParser2 : SimpleParser<BaseResult<AllCardList>>()
