package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import rxhttp.wrapper.parse.e_2

/**
 * Declares the same BaseResult<String> argument as TextResultParser and ResultTextParser.
 */
class StringResultParser2 : e_2<BaseResult<String>>()
