/*
 * Gates a game start behind a night anti-addiction notice. startAfterNightNotice asks isNightTime
 * and hasShownToday; when a notice is due, it stores today's date in shared preferences and passes
 * start to the dialog's close callback, otherwise it calls start at once.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.TimeUtils
import java.text.SimpleDateFormat

/**
 * Play night dialog helper
 */
class PlayNightDialogHelper {
    companion object {
        fun hasShownToday(): Boolean {
            // The stored day must use this same yyyy-MM-dd pattern to match.
            return SPStaticUtils.contains("last_show_play_night_dialog_time") && 
                   SPStaticUtils.getString("last_show_play_night_dialog_time", null) == TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd"))
        }
        
        // True from 22:00 on and before 09:00
        @SuppressLint("SimpleDateFormat")
        fun isNightTime(): Boolean {
            val currentTime: String = TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))
            // Keeping 11 characters retains the date and its space, giving today's bounds.
            val startTime = currentTime.substring(0, 11) + "22:00:00"
            val endTime = currentTime.substring(0, 11) + "09:00:00"
            
            val currentDate = TimeUtils.string2Date(currentTime)
            val startDate = TimeUtils.string2Date(startTime)
            val endDate = TimeUtils.string2Date(endTime)
            
            val spanStart = TimeUtils.getTimeSpan(currentDate, startDate, 1000)
            val spanEnd = TimeUtils.getTimeSpan(currentDate, endDate, 1000)
            
            // Spans are current minus bound in seconds: 23:15 gives 4500, night; 12:00 gives
            // −36000 and 10800, day; 09:00:00 gives 0, night.
            return spanStart >= 0 || spanEnd <= 0
        }

        /** 开始 of a game or a cloud PC: at night, once a day, the anti-addiction notice shows first and [start] runs once it is closed. */
        @SuppressLint("SimpleDateFormat")
        fun startAfterNightNotice(activity: FragmentActivity, start: () -> Unit) {
            if (!isNightTime() || hasShownToday()) return start()
            // The date is stored before the dialog shows, so later calls today start directly.
            SPStaticUtils.put("last_show_play_night_dialog_time", TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd")))
            AntiAddictionDialog().apply { onClosed = start }.show(activity.supportFragmentManager, "AntiAddictionDialog")
        }
    }
}
