/*
 * Feeds a ViewPager two collection pages from CollectFragment by index, resuming only the page on
 * screen.
 */
package com.dravovel.mobileirdc.ui.adapter

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.dravovel.mobileirdc.ui.activity.CollectFragment

/** The two pages of my collections: games (0) and rooms (1). */
class CollectPagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount() = 2

    /**
     * Receives only 0 or 1, since getCount returns 2.
     */
    override fun getItem(position: Int) = CollectFragment.newInstance(position)
}
