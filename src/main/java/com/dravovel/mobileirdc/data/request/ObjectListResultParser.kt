/*
 * Parses a response into BaseResult whose payload is a List of Any.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import rxhttp.wrapper.parse.SimpleParser

class ObjectListResultParser : SimpleParser<BaseResult<List<Any>>>()
