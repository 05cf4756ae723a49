// Stand-in for the demons Banner library's BannerViewPager2 (com.demons.banner, not served): a ViewPager2 of pages
// drawn by a BaseBannerAdapter. It neither plays on its own nor loops.
package com.demons.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

/** Draws one banner page: the page layout, and the page's data bound into it. */
abstract class BaseBannerAdapter<T> {
    abstract fun getLayoutId(viewType: Int): Int

    abstract fun bindData(view: View, data: T, position: Int, pageSize: Int)
}

class BannerViewPager2<T> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val pager = ViewPager2(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
    private var bannerAdapter: BaseBannerAdapter<Any?>? = null
    private var revealLeft = 0
    private var revealRight = 0

    val currentItem get() = pager.currentItem

    @Suppress("UNCHECKED_CAST")
    fun setAdapter(adapter: BaseBannerAdapter<*>) = apply { bannerAdapter = adapter as BaseBannerAdapter<Any?> }

    /** The stand-in draws no indicator. */
    fun setIndicatorVisibility(visibility: Int) = this

    /** The stand-in never plays on its own. */
    fun setAutoPlay(autoPlay: Boolean) = this

    /** The stand-in never loops. */
    fun setCanLoop(canLoop: Boolean) = this

    fun registerOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback) = apply { pager.registerOnPageChangeCallback(callback) }

    /** The margin between pages, in px. */
    fun setPageMargin(margin: Int) = apply { pager.setPageTransformer(MarginPageTransformer(margin)) }

    /** How much of the neighbouring pages shows on the left and right, in px. */
    fun setRevealWidth(left: Int, right: Int) = apply { revealLeft = left; revealRight = right }

    /** Shows the neighbouring pages by the widths setRevealWidth set. */
    fun H() = apply {
        (pager.getChildAt(0) as RecyclerView).apply { setPadding(revealLeft, 0, revealRight, 0); clipToPadding = false }
    }

    /** Shows one page per entry of [data]. */
    fun create(data: List<*>) {
        val adapter = bannerAdapter ?: return
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = data.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(adapter.getLayoutId(viewType), parent, false)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
                adapter.bindData(holder.itemView, data[position], position, data.size)
        }
    }
}
