/*
 * Parses a response into BaseResult with a String payload, like ResultTextParser.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import rxhttp.wrapper.parse.SimpleParser

class StringResultParser2 : SimpleParser<BaseResult<String>>()
