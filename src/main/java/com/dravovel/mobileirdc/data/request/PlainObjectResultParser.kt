/*
 * Parses a response into BaseResult, leaving its payload typed as Any.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import rxhttp.wrapper.parse.SimpleParser

class PlainObjectResultParser : SimpleParser<BaseResult<Any>>()
