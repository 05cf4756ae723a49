package com.dravovel.channel.sdk

import com.dravovel.channel.sdk.douyin.DouYinChannel

/**
 * The distribution channel the signed-in user came from, and that channel's SDK.
 */
class ChannelSdk2 private constructor() {
    companion object {
        private val instance = ChannelSdk2()

        @JvmStatic
        fun getInstance() = instance

        /** The channel whose users pay through its own SDK. */
        const val DOUYIN = "douyin"
    }

    /** The SDK of the channel that has one. */
    val sdk: ChannelSdk by lazy { DouYinChannel() }

    var channel: String? = null
        private set

    fun setChannel(channel: String?) {
        this.channel = channel
    }

    /** True unless the user came from a channel with its own SDK. */
    fun isDefaultChannel() = channel != DOUYIN

    /**
     * A recharge on a channel with its own SDK: whether the channel's pay gate counts it.
     */
    fun notifyRecharge(
        productType: String, productName: String, productId: String, payChannel: String,
        productPrice: Double, isSuccess: Boolean, userId: String, isVip: Boolean
    ): Boolean = !isDefaultChannel() && sdk.canPay(productType, productName, productId, payChannel, productPrice, isSuccess, isVip)
}
