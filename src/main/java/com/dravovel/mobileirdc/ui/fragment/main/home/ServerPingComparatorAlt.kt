/*
 * Same ascending-ping ordering, reading pingValue as a property instead of its getter.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import com.dravovel.mobileirdc.data.model.bean.ServerListBean

object ServerPingComparatorAlt : Comparator<ServerListBean> {
    override fun compare(p0: ServerListBean, p1: ServerListBean) =
        (p0.pingValue - p1.pingValue).toInt()
}
