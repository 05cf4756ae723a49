/*
 * Gives the MagicIndicator's CommonNavigator one title per entry of spareadList, plus a single
 * rounded yellow line as the selection indicator. Title colours are read from the fragment's
 * currentMagicIndicatorMode when each title view is built. They stay fixed after that, so the
 * titles must be rebuilt to follow a mode change. A click sets the fragment's ViewPager to that
 * title's index, which moves the pager to the tab's page.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import android.content.Context
import android.graphics.Color
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadData
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import net.lucode.hackware.magicindicator.buildins.UIUtil

/**
 * The home tabs: one title per sparead, light over the transparent toolbar (mode 1) and dark over
 * the white one (mode 2); a click shows that tab's page.
 */
class SpareadNavigatorAdapter(
    private val fragment: HomeFragment,
    private val spareadList: List<SpareadData.Sparead>
) : CommonNavigatorAdapter() {

    override fun getCount() = spareadList.size

    override fun getIndicator(context: Context): IPagerIndicator = LinePagerIndicator(context).apply {
        // LinePagerIndicator mode 2 is its exact mode: the line keeps lineWidth (16 dp) instead of
        // stretching to the title's width.
        mode = 2
        lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
        lineWidth = UIUtil.dip2px(context, 16.0).toFloat()
        roundRadius = UIUtil.dip2px(context, 2.0).toFloat()
        setColors(Color.parseColor("#FFD321"))
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView = SimplePagerTitleView(context).apply {
        text = spareadList[index].name
        textSize = 16f
        // Mode 2 (the white toolbar) gives grey unselected and near-black selected text; any other
        // mode gives translucent white and white.
        if (fragment.currentMagicIndicatorMode == 2) {
            normalColor = Color.parseColor("#9E9E9E")
            selectedColor = Color.parseColor("#0D0D0D")
        } else {
            normalColor = Color.parseColor("#99FFFFFF")
            selectedColor = Color.WHITE
        }
        // Starts in the unselected colour; SimplePagerTitleView changes to selectedColor when its
        // index becomes the selected one.
        setTextColor(normalColor)
        setOnClickListener { fragment.binding.viewPagerHome.currentItem = index }
    }
}
