package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResultV2
import com.dravovel.mobileirdc.data.model.bean.GameBooKingStatusList
import rxhttp.wrapper.parse.SimpleParser

/**
 * 功能作用：游戏预约 状态 接口的 解析类
 *
 */
class GameBookingStatusParser : SimpleParser<BaseResultV2<GameBooKingStatusList>>()
