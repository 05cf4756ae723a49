/*
 * Parses a response into BaseResult with the payload left as Any.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import rxhttp.wrapper.parse.SimpleParser

class UnspecifiedResultParser : SimpleParser<BaseResult<Any>>()
