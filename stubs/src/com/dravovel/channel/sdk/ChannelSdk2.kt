// Stand-in for the distribution-channel SDK (com.dravovel.channel.sdk, not served): keeps the
// channel the signed-in user came from and who is signed in.
package com.dravovel.channel.sdk

class ChannelSdk2 private constructor() {
    companion object {
        private val instance = ChannelSdk2()

        @JvmStatic
        fun getInstance() = instance
    }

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

    /** The channel's login and register reports: the stand-in sends nothing. */
    fun onLogin() {}

    fun onRegister(userId: String?, token: String?) {}
}
