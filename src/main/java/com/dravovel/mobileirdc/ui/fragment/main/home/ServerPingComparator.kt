/*
 * Orders servers so the lower ping sorts first.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import com.dravovel.mobileirdc.data.model.bean.ServerListBean

object ServerPingComparator : Comparator<ServerListBean> {
    override fun compare(p0: ServerListBean, p1: ServerListBean): Int {
        // Pings 30 and 80 give -50, so p0 sorts first.
        return (p0.getPingValue() - p1.getPingValue()).toInt()
    }
}
