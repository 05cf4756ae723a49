/*
 * Parses a response into BaseResultV2 holding a NewBookingUserBean payload object.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResultV2
import com.dravovel.mobileirdc.data.model.bean.NewBookingUserBean
import rxhttp.wrapper.parse.SimpleParser

class NewBookingUserParser : SimpleParser<BaseResultV2<NewBookingUserBean>>()
