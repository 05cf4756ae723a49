/*
 * Holds extension helpers for views. One sets up the main ViewPager2 with fixed fragment pages.
 * One builds a MagicIndicator tab bar for a ViewPager2. Others toggle whether a view is enabled
 * and turn off RecyclerView change animations. In initTopRanking, two sources drive the same
 * indicator. Tapping a title sets the pager's page and also tells a FragmentContainerHelper.
 * Swiping or changing pages reaches the indicator through the callback registered by
 * bindMagicIndicator. Each helper returns its receiver, so calls can be chained.
 */
package com.dravovel.mobileirdc.ext

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableArrayList
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.GameStateBean
import com.dravovel.mobileirdc.ui.fragment.main.home.CloudComputerFragment
import com.dravovel.mobileirdc.ui.fragment.main.home.HomeFragment
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.UserCenterFragment
import com.dravovel.mobileirdc.ui.view.TopRankingMenuIndicator
import com.dravovel.mobileirdc.ui.view.TopRankingTitleView
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

fun ViewPager2.initMain(activity: AppCompatActivity): ViewPager2 {
    //取消viewpager左右滑动切换
    isUserInputEnabled = false

    // The state adapter creates each page's fragment only when that position is first needed.
    adapter = object : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int {
            return 4
        }

        override fun createFragment(position: Int): Fragment {
            // The count is 4 but only positions 0–2 are listed, so position 3 goes to the else
            // branch and gets a second HomeFragment.
            return when (position) {
                0 -> HomeFragment()
                1 -> CloudComputerFragment()
                2 -> UserCenterFragment()
                else -> HomeFragment()
            }
        }
    }
    return this
}

/**
 * 首页的菜单栏
 */
fun ViewPager2.initTopRanking(
    context: Context,
    topRankingMenuList: MagicIndicator,
    list: ObservableArrayList<GameStateBean.TopRankingItem>
): ViewPager2 {

    val navigatorHelper = net.lucode.hackware.magicindicator.FragmentContainerHelper().apply {
        // The helper starts at index 0 with no animation, matching the pager's first page.
        handlePageSelected(0, false)
    }
    val commonNavigator = CommonNavigator(context);
    // Adjust mode spreads the tabs across the full width. With every weight at 1.0f, each tab gets
    // an equal share.
    commonNavigator.isAdjustMode = true
    commonNavigator.adapter = object : net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {

        // The tab count comes from the list each time the navigator asks, so one title is built
        // per list entry.
        override fun getCount() = list.size

        override fun getIndicator(context: Context): net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator {
            val indicator = TopRankingMenuIndicator(context)
            indicator.mode = 2
            // The dp sizes are converted to pixels for the current screen density.
            indicator.roundRadius = net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 7.0).toFloat()
            indicator.lineHeight = net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 2.0).toFloat()
            indicator.lineWidth = net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 30.0).toFloat()
            indicator.setColors(Color.parseColor("#FFD321")) //黄色
            return indicator
        }

        override fun getTitleView(context: Context, index: Int): net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView {
            val titleView = TopRankingTitleView(context);
            titleView.text = list[index].name //菜单名字
            titleView.normalColor = Color.parseColor("#000000")  //正常  #000000
            titleView.selectedColor = Color.parseColor("#000000") //选中
            titleView.setOnClickListener {
                when (index) {
                    0 -> {
                        // Inside this listener, setBackgroundResource has no qualifier, so it acts
                        // on the ViewPager2 receiver, not the title view. Tapping any tab after
                        // the second leaves the background unchanged.
                        setBackgroundResource(R.drawable.shape_top_ranking_left_bg)
                    }
                    1 -> {
                        setBackgroundResource(R.drawable.shape_top_ranking_right_bg)
                    }
                }

                // Setting currentItem fires the callback from bindMagicIndicator, and the next
                // line also moves the helper's indicator.
                currentItem = index;
                navigatorHelper.handlePageSelected(index);
            }
            return titleView
        }

        override fun getTitleWeight(context: Context, index: Int): Float {
            return 1.0f //标题比例
        }

    }
    topRankingMenuList.navigator = commonNavigator;
    // The same indicator now follows both the pager's page events and the helper.
    bindMagicIndicator(topRankingMenuList, this);
    navigatorHelper.attachMagicIndicator(topRankingMenuList);

    return this
}


/**
 * 绑定MagicIndicator
 */
fun bindMagicIndicator(magicIndicator: MagicIndicator, viewPager: ViewPager2) {
    //绑定ViewPager2
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        // Each pager event is passed to the indicator unchanged. The callback is never
        // unregistered here, so each call adds another forwarding callback.
        override fun onPageScrollStateChanged(state: Int) {
            magicIndicator.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        override fun onPageSelected(position: Int) {
            magicIndicator.onPageSelected(position)
        }
    })
}

/**
 * 设置View是否可点击
 */
fun View.setClickEnabled(isClick: Boolean): View {
    // A disabled view is dimmed to 60% opacity, and enabling it restores full opacity.
    if (isClick) {
        alpha = 1.0f
        isEnabled = true
    } else {
        alpha = 0.6f
        isEnabled = false
    }
    return this
}

/**
 * 设置可点击状态
 */
fun View.setClickEnabledOther(isClick: Boolean): View {
    // Works like setClickEnabled but leaves alpha unchanged.
    if (isClick) {
        isEnabled = true
    } else {
        isEnabled = false
    }
    return this
}

/**
 * 禁用动画，主要用于改变条目notifyItemChanged不闪烁
 */
fun RecyclerView.setItemAnimator(): RecyclerView {
    // The cast throws if the current animator is null or is not a DefaultItemAnimator.
    val animator = itemAnimator as DefaultItemAnimator
    // With change animations off, notifyItemChanged rebinds the row in place instead of
    // cross-fading it.
    animator.supportsChangeAnimations = false
    return this
}
