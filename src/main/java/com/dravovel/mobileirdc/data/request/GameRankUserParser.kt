package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.GameRankUserData
import rxhttp.wrapper.parse.SimpleParser

/**
 * 功能作用：游戏 排行版 解析类
 */
class GameRankUserParser : SimpleParser<BaseResult<GameRankUserData>>()
