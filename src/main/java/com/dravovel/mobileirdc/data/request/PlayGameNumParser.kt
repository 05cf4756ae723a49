package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.PlayGameNumBean
import rxhttp.wrapper.parse.SimpleParser

/**
 * 功能作用：玩家玩游戏次数的解析类
 */
class PlayGameNumParser : SimpleParser<BaseResult<List<PlayGameNumBean>>>()
