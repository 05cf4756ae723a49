package com.dravovel.mobileirdc.app.utils

/** Message times, as the backend sends them (`yyyy-MM-dd'T'HH:mm:ss`). */
object TimeUtils {
    /** [time] shown as `yyyy-MM-dd HH:mm`. */
    fun formatTime(time: String?): String = com.blankj.utilcode.util.TimeUtils.millis2String(
        com.blankj.utilcode.util.TimeUtils.string2Millis(time, "yyyy-MM-dd'T'HH:mm:ss"), "yyyy-MM-dd HH:mm")
}
