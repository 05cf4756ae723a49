/*
 * Also targets BaseResult of String, matching ResultTextParser and StringResultParser2.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import rxhttp.wrapper.parse.SimpleParser

class TextResultParser : SimpleParser<BaseResult<String>>()
