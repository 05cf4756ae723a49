/*
 * Parses a response into BaseResult with an untyped Any payload.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import rxhttp.wrapper.parse.SimpleParser

class EmptyResultParser : SimpleParser<BaseResult<Any>>()
