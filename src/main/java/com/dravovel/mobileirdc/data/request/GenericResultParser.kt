/*
 * Parses a response into BaseResult whose payload type is left as Any.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import rxhttp.wrapper.parse.SimpleParser

class GenericResultParser : SimpleParser<BaseResult<Any>>()
