package com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean

/** Today's sign-in: [signDay] is its day (1 to 7) in the 7-day cycle, [total] the days signed so far. */
class SignResultBean(val signDay: Int, val total: Int)
