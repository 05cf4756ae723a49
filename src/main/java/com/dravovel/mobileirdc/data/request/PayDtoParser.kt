/*
 * Parses a response into BaseResult carrying PayDto; the concrete subclass supplies that type.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.PayDto
import rxhttp.wrapper.parse.SimpleParser

class PayDtoParser : SimpleParser<BaseResult<PayDto>>()
