/*
 * Parses a response into BaseResult with an Any payload, like GenericResultParser.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import rxhttp.wrapper.parse.SimpleParser

class ObjectResultParser2 : SimpleParser<BaseResult<Any>>()
