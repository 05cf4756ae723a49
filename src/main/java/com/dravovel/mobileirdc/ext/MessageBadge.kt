package com.dravovel.mobileirdc.ext

import android.content.Context
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.ext.bus.EventBus

/**
 * The unread-message count shown as a badge: kept across starts and announced on the bus
 * ("message_badge_count") for the views that show it.
 */
object MessageBadge {
    private const val KEY = "message_badge_count"

    fun setCount(context: Context, count: Int) {
        SPStaticUtils.put(KEY, count)
        EventBus.postEvent(KEY, count)
    }

    fun getCount(): Int = SPStaticUtils.getInt(KEY, 0)
}
