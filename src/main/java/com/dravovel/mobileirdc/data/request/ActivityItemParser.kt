/*
 * Parses a response body directly into WithdrawalRecordResponse, without any result wrapper.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.ui.activity.withdrawal.bean.WithdrawalRecordResponse
import rxhttp.wrapper.parse.SimpleParser

class ActivityItemParser : SimpleParser<WithdrawalRecordResponse>()
