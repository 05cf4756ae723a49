package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import rxhttp.wrapper.parse.e_2

/**
 * A sixth BaseResult<Any> declaration here, and all six are independent classes.
 */
class PlainObjectResultParser : e_2<BaseResult<Any>>()
