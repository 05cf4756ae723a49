// Stand-in for MagicIndicator's CommonNavigatorAdapter (not served): the count, the indicator, the title view for an
// index, and the title's weight in adjust mode.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import android.content.Context

abstract class CommonNavigatorAdapter {
    internal var observer: (() -> Unit)? = null

    abstract fun getCount(): Int
    abstract fun getIndicator(context: Context): IPagerIndicator?
    abstract fun getTitleView(context: Context, index: Int): IPagerTitleView
    open fun getTitleWeight(context: Context, index: Int): Float = 1f

    fun notifyDataSetChanged() {
        observer?.invoke()
    }
}
