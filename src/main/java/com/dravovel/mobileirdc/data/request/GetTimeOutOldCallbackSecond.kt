/*
 * Captures the float list delivered to a ping listener into a reference that the caller also
 * holds.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketPingUtil
import kotlin.jvm.internal.Ref

/**
 * 功能作用：将 ping 返回的结果列表 保存到 result 中
 */
class GetTimeOutOldCallbackSecond(private val result: Ref.ObjectRef<ArrayList<Float>>) :
        MobileirdcWebSocketPingUtil.PingUtilListener {
    override fun onListReceived(list: ArrayList<Float>) {
        // The same list object is stored here, not a copy.
        result.element = list

    }
}
