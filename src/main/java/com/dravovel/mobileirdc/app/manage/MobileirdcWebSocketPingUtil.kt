package com.dravovel.mobileirdc.app.manage

import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

/**
 * 测速：向服务器的测速地址发送若干次请求，把每次的往返时间（毫秒，失败为 -1）交给 PingUtilListener
 */
object MobileirdcWebSocketPingUtil {

    /** The ping value of a server that answered no ping. */
    const val UNREACHABLE_PING = 9999L

    interface PingUtilListener {
        fun onListReceived(list: ArrayList<Float>)
    }

    private val client = OkHttpClient.Builder().connectTimeout(2, TimeUnit.SECONDS).readTimeout(2, TimeUnit.SECONDS).build()

    /** Pings [url] [count] times on the calling thread, then reports the round trips. */
    fun ping(url: String?, count: Int, listener: PingUtilListener) {
        val list = ArrayList<Float>()
        repeat(count) {
            val start = System.nanoTime()
            val answered = url != null && runCatching {
                client.newCall(Request.Builder().url(url).build()).execute().use { it.isSuccessful }
            }.getOrDefault(false)
            list.add(if (answered) (System.nanoTime() - start) / 1_000_000f else -1f)
        }
        listener.onListReceived(list)
    }
}
