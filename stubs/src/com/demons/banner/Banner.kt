// Stand-in for the demons Banner library's Banner (com.demons.banner, not served): a ViewPager with one page per data
// entry, each inflated from the given layout and handed to the bind listener. It neither plays on its own nor loops.
package com.demons.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

class Banner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    /** Binds a page's view to its data entry at [position]. */
    fun interface OnBannerListener {
        fun loadBanner(banner: Banner?, model: Any?, view: View, position: Int)
    }

    private var bindListener: OnBannerListener? = null

    val bannerCurrentItem get() = currentItem

    /** The number of data entries. */
    var realCount = 0
        private set

    fun setOnBannerListener(listener: OnBannerListener) {
        bindListener = listener
    }

    /** One page of layout [layoutId] per entry of [data]. */
    fun setAdapter(layoutId: Int, data: List<*>) {
        realCount = data.size
        adapter = object : PagerAdapter() {
            override fun getCount() = data.size
            override fun isViewFromObject(view: View, page: Any) = view === page
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                LayoutInflater.from(container.context).inflate(layoutId, container, false).also {
                    container.addView(it)
                    bindListener?.loadBanner(this@Banner, data[position], it, position)
                }
            override fun destroyItem(container: ViewGroup, position: Int, page: Any) = container.removeView(page as View)
        }
    }
}
