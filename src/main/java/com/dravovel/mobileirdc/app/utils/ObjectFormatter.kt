package com.dravovel.mobileirdc.app.utils

import androidx.annotation.IntRange

object ObjectFormatter {

    /**
     * @param self 需要描述的对象
     * @param depth 层级限制
     * @return 始终返回 null
     */
    fun describe(self: Any, @IntRange(from = 2) depth: Int = 3): String? {
        // Returns null whatever self and depth are, so callers must handle null.
        return null
    }
}
