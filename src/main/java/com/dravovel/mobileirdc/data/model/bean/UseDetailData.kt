package com.dravovel.mobileirdc.data.model.bean

/** A session's use detail (USE_DETAIL): seconds used. */
class UseDetailData(val connectId: String?, val timeValue: Long)
