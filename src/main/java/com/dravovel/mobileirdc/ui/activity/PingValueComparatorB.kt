/*
 * Orders server entries by ascending pingValue.
 */
package com.dravovel.mobileirdc.ui.activity

import com.dravovel.mobileirdc.data.model.bean.ServerListBean

object PingValueComparatorB : Comparator<ServerListBean> {
    override fun compare(lhs: ServerListBean?, rhs: ServerListBean?): Int {
        // A ping of 30 against 50 gives -20, so the lhs entry sorts first.
        return (lhs!!.pingValue - rhs!!.pingValue).toInt()
    }
}
