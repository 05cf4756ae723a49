package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import rxhttp.wrapper.parse.e_2

/**
 * BaseResult<Any> leaves the payload untyped, and five other classes here declare it too.
 */
class EmptyResultParser : e_2<BaseResult<Any>>()
