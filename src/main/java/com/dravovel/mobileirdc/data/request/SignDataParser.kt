/*
 * Parses a response into BaseResult carrying SignData as its payload object.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.SignData
import rxhttp.wrapper.parse.SimpleParser

class SignDataParser : SimpleParser<BaseResult<SignData>>()
