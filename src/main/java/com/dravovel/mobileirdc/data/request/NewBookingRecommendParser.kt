/*
 * Parses a response into BaseResultV2 holding NewBookingRecommend, fixing the generic type through
 * subclassing.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResultV2
import com.dravovel.mobileirdc.data.model.bean.NewBookingRecommend
import rxhttp.wrapper.parse.SimpleParser

class NewBookingRecommendParser : SimpleParser<BaseResultV2<NewBookingRecommend>>()
