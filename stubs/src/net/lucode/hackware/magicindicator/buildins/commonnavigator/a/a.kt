// Stand-in for MagicIndicator's CommonNavigatorAdapter (minified a.a, not served): a = count,
// b = indicator, c = title view for an index, d = title weight in adjust mode.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.a

import android.content.Context

abstract class a {
    internal var observer: (() -> Unit)? = null

    abstract fun a(): Int
    abstract fun b(context: Context): c?
    abstract fun c(context: Context, index: Int): d
    open fun d(context: Context, index: Int): Float = 1f

    fun e() {
        observer?.invoke()
    }
}
