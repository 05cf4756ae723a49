package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResultV2
import com.dravovel.mobileirdc.data.model.bean.GameOftenPlayListData
import rxhttp.wrapper.parse.SimpleParser

/**
 * 功能作用：游戏 常玩 解析类
 */
class GameOftenPlayListParser : SimpleParser<BaseResultV2<GameOftenPlayListData>>()
