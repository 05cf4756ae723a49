package com.dravovel.mobileirdc.data.common

import com.blankj.utilcode.util.CacheDiskUtils

/** The caches the app keeps data in between screens and launches. */
object AppConfig {
    /** The disk cache of the queue state ("queue_info"). */
    fun getCache(): CacheDiskUtils = CacheDiskUtils.getInstance()
}
