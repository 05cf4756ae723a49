// Stand-in for the distribution-channel SDK (com.dravovel.channel.sdk, not served): keeps the
// channel the signed-in user came from.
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
}
