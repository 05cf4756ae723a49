/*
 * Writes the float list from a ping listener callback into the reference holder passed in at
 * construction.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketPingUtil
import kotlin.jvm.internal.Ref

/**
 * 功能作用：将 ping 返回的结果列表 保存到 result 中
 */
class GetTimeOutOldCallbackThird(private val result: Ref.ObjectRef<ArrayList<Float>>) :
        MobileirdcWebSocketPingUtil.PingUtilListener {
    override fun onListReceived(list: ArrayList<Float>) {
        // Later callbacks overwrite earlier ones.
        result.element = list

    }
}
