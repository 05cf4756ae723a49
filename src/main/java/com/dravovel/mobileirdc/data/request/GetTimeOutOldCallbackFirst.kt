/*
 * Hands a ping listener's float list back to the caller through the shared reference holder.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketPingUtil
import kotlin.jvm.internal.Ref

/**
 * 功能作用：将 ping 返回的结果列表 保存到 result 中
 */
class GetTimeOutOldCallbackFirst(private val result: Ref.ObjectRef<ArrayList<Float>>) :
        MobileirdcWebSocketPingUtil.PingUtilListener {
    override fun onListReceived(list: ArrayList<Float>) {
        // Replaces any earlier list, so the last callback wins.
        result.element = list
    }
}
