// Stand-in for MagicIndicator's CommonNavigator (not served): a scrollable row of the adapter's
// title views with its indicator view underneath; the selected title is marked and the
// indicator placed under it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.abs.IPagerNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class CommonNavigator(context: Context) : FrameLayout(context), IPagerNavigator {

    var isAdjustMode = false

    var adapter: CommonNavigatorAdapter? = null
        set(value) {
            field?.observer = null
            field = value
            value?.observer = { notifyDataSetChanged() }
            if (isAttached) notifyDataSetChanged()
        }

    private val titleContainer = LinearLayout(context)
    private var indicator: IPagerIndicator? = null
    private var isAttached = false
    private var selected = 0

    /** The title views now shown, in index order. */
    val titleViews: List<View> get() = (0 until titleContainer.childCount).map { titleContainer.getChildAt(it) }

    override fun onAttachToMagicIndicator() {
        isAttached = true
        notifyDataSetChanged()
    }

    override fun onDetachFromMagicIndicator() {
        isAttached = false
    }

    override fun notifyDataSetChanged() {
        removeAllViews()
        (titleContainer.parent as? android.view.ViewGroup)?.removeView(titleContainer)
        titleContainer.removeAllViews()
        val adapter = adapter ?: return
        val count = adapter.getCount()
        for (i in 0 until count) {
            val title = adapter.getTitleView(context, i) as View
            val lp = if (isAdjustMode) LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, adapter.getTitleWeight(context, i))
            else LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            titleContainer.addView(title, lp)
        }
        indicator = adapter.getIndicator(context)
        (indicator as? View)?.let { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
        if (isAdjustMode) {
            addView(titleContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        } else {
            val scroll = HorizontalScrollView(context).apply { isHorizontalScrollBarEnabled = false }
            scroll.addView(titleContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
            addView(scroll, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        onPageSelected(selected.coerceAtMost((count - 1).coerceAtLeast(0)))
    }

    /**
     * Both scroll callbacks are empty in this stub, so the indicator and titles move only when
     * onPageSelected is called. MagicIndicator's own CommonNavigator passes the scroll state and
     * offsets on to its indicator and titles, which follow the page while it is dragged.
     */
    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        selected = position
        val count = titleContainer.childCount
        for (i in 0 until count) {
            val title = titleContainer.getChildAt(i) as IPagerTitleView
            if (i == position) title.onSelected(i, count) else title.onDeselected(i, count)
        }
        val view = titleContainer.getChildAt(position) ?: return
        val place = { indicator?.onSelectedTitleAt(view.left, view.right) }
        if (view.width > 0) place() else view.post { place() }
    }
}
