package com.dravovel.mobileirdc.ext.advertise

import android.content.Context
import stubs.ads.RewardAds

/** The reward-video ads of 免费领时长, handed on to the ad network. */
class RewardAdProvider : AdProvider {
    override fun init(context: Context) {}

    override fun getTag() = "reward"

    override fun setConfig(listener: AdConfig) {}

    override fun loadAd(context: Context, posId: String, listener: AdListener) =
        RewardAds.load(posId, listener::onAdShow, listener::onAdReward, listener::onAdError)

    override fun release() {}
}
