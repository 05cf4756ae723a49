package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import rxhttp.wrapper.parse.e_2

/**
 * Same BaseResult<Any> target as ObjectResultParser2 and UnspecifiedResultParser.
 */
class GenericResultParser : e_2<BaseResult<Any>>()
