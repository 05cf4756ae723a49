/*
 * Parses a response into BaseResultV2 wrapping GameBooKingStatusList; the concrete subclass names
 * that generic type.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResultV2
import com.dravovel.mobileirdc.data.model.bean.GameBooKingStatusList
import rxhttp.wrapper.parse.SimpleParser

class GameBookingStatusParser2 : SimpleParser<BaseResultV2<GameBooKingStatusList>>()
