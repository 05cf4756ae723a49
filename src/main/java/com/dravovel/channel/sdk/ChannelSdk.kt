package com.dravovel.channel.sdk

import android.app.Activity
import android.content.Context

/**
 * A distribution channel's SDK: sign-in, the pay gate and the pay screens it takes part in.
 */
interface ChannelSdk {
    fun getAppId(): String

    fun init(context: Context, channel: String, oaid: String)

    fun setUniqueId(userUniqueID: String)

    fun login(userId: String, token: String)

    fun canPay(
        productTypes: String,
        productName: String,
        productId: String,
        payChannel: String,
        productPrice: Double,
        isSuccess: Boolean,
        checkUserAlreadyPay: Boolean
    ): Boolean

    fun logout(oaid: String?)

    fun startPay(activity: Activity)

    fun exitPay(activity: Activity)

    /** True unless the user came from this SDK's channel. */
    fun isDefaultChannel() = ChannelSdk2.getInstance().isDefaultChannel()

    /** A payment made on this SDK's channel. */
    fun reportPay(
        productType: String, productName: String, productId: String, payChannel: String,
        productPrice: Double, isSuccess: Boolean, userId: String, isVip: Boolean
    ) = ChannelSdk2.getInstance().notifyRecharge(productType, productName, productId, payChannel, productPrice, isSuccess, userId, isVip)

    companion object {
        /** The SDK of the channel that has one. */
        @JvmStatic
        fun getInstance(): ChannelSdk = ChannelSdk2.getInstance().sdk
    }
}
