package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import rxhttp.wrapper.parse.e_2

/**
 * The payload is left as Any, matching EmptyResultParser and VoidResultParser.
 */
class UnspecifiedResultParser : e_2<BaseResult<Any>>()
