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

    /** The signed-in user and token the channel's reports carry. */
    var signedInUserId: String? = null
        private set
    var signedInToken: String? = null
        private set

    fun setUserId(userId: String?) {
        signedInUserId = userId
    }

    fun setToken(token: String?) {
        signedInToken = token
    }

    /** The login and register reports go to the SDK of a channel that has one. */
    fun onLogin() {
        if (!isDefaultChannel()) sdk.login(signedInUserId.orEmpty(), signedInToken.orEmpty())
    }

    fun onRegister(userId: String?, token: String?) {
        if (!isDefaultChannel()) sdk.login(userId.orEmpty(), token.orEmpty())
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
