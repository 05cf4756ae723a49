/*
 * Parses a response into BaseResult whose payload is read as Int.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import rxhttp.wrapper.parse.SimpleParser

class IntegerResultParser : SimpleParser<BaseResult<Int>>()
