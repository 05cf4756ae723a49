/*
 * Parses a response into BaseResult with its payload typed only as Any.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import rxhttp.wrapper.parse.SimpleParser

class VoidResultParser : SimpleParser<BaseResult<Any>>()
