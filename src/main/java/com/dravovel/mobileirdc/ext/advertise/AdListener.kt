package com.dravovel.mobileirdc.ext.advertise

/**
 * 广告加载回调：[AdProvider.loadAd] 的监听
 */
interface AdListener {
    /** The ad plays. */
    fun onAdShow()

    /** The ad was watched to its reward. */
    fun onAdReward()

    /** No ad came (an empty fill or an error). */
    fun onAdError(message: String)
}
