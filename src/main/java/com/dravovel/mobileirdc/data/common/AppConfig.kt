package com.dravovel.mobileirdc.data.common

import android.os.Parcelable
import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.CacheDoubleUtils
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame

/** The caches the app keeps data in between screens and launches. */
object AppConfig {
    /** The disk cache of the queue state ("queue_info"). */
    fun getCache(): CacheDiskUtils = CacheDiskUtils.getInstance()

    /** The memory-and-disk cache of small settings (e.g. "mose_move_speed_int"). */
    fun cacheUtils(): CacheDoubleUtils = CacheDoubleUtils.getInstance()

    /** The creator of the selected game cached under "SELECT_CLOUD_GAME". */
    fun getSpareadGameCreator(): Parcelable.Creator<SpareadGame> = SpareadGame.CREATOR
}
