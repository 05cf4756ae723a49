/*
 * Parses a response into BaseResultV2 carrying a List of GameTypeData elements.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResultV2
import com.dravovel.mobileirdc.data.model.bean.GameTypeData
import rxhttp.wrapper.parse.SimpleParser

class GameTypeListParser : SimpleParser<BaseResultV2<List<GameTypeData>>>()
