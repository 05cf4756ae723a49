/*
 * Parses a response into BaseResult carrying UserRechargeAmount, a type the concrete subclass
 * supplies.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.UserRechargeAmount
import rxhttp.wrapper.parse.SimpleParser

class UserRechargeAmountParser : SimpleParser<BaseResult<UserRechargeAmount>>()
