/*
 * Derives membership answers from a nullable UserInfoData, treating a null user as having no free
 * time and no membership. getMemberLevel returns the svip level exactly when freeTime is positive
 * and normal otherwise. hasMembership also accepts a positive vipTime, and isSvipEnabled always
 * returns false.
 */
package com.dravovel.mobileirdc.data.common

import android.text.TextUtils
import com.blankj.utilcode.util.TimeUtils
import com.dravovel.mobileirdc.data.model.bean.UserInfoData

object VipStatus {
    private const val SVIP_LEVEL = "svip"
    private const val NORMAL_LEVEL = "normal"
    /**
     * 24 * 60 * 60 * 1000 is 86,400,000, which fits in an Int; it is passed as the day unit to
     * getTimeSpan below.
     */
    private const val DAY_MILLIS = 24 * 60 * 60 * 1000

    fun isSvipEnabled(): Boolean {
        return false
    }

    // 首次付费时间是否晚于 2020-01-01 至少一天
    fun isPaidAfter2020(userInfoData: UserInfoData?): Boolean {
        if (userInfoData == null || TextUtils.isEmpty(userInfoData.firstPayTime)) return false
        val firstPayTime = TimeUtils.string2Millis(userInfoData.firstPayTime, "yyyy-MM-dd'T'HH:mm:ss")
        return TimeUtils.getTimeSpan(firstPayTime, 1577836800000L, DAY_MILLIS) > 0L
    }

    fun hasFreeTime(userInfoData: UserInfoData?): Boolean {
        val freeTime = userInfoData?.freeTime ?: 0L
        return freeTime > 0
    }

    fun hasMembership(userInfoData: UserInfoData?): Boolean {
        if (userInfoData != null) {
            val freeTime = userInfoData.freeTime
            val isVip = userInfoData.vipTime
            return freeTime > 0 || isVip > 0
        }
        return false
    }

    fun getMemberLevel(userInfoData: UserInfoData?): String {
        return if (hasFreeTime(userInfoData)) SVIP_LEVEL else NORMAL_LEVEL
    }
}
