/*
 * Parses a response body directly into ActivityRecord, without any result wrapper.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.ui.activity.withdrawal.bean.ActivityRecord
import rxhttp.wrapper.parse.SimpleParser

class ActivityRecordParser : SimpleParser<ActivityRecord>()
