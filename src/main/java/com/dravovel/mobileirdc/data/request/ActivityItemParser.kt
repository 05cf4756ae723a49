package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.ui.activity.withdrawal.bean.WithdrawalRecordResponse
import rxhttp.wrapper.parse.e_2

/**
 * The target is WithdrawalRecordResponse directly, not wrapped in BaseResult or BaseResultV2.
 */
class ActivityItemParser : e_2<WithdrawalRecordResponse>()
