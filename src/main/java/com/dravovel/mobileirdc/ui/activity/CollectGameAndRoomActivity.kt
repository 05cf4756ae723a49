/*
 * Shows collected games and collected rooms as two ViewPager pages with tab headers above them.
 * Tab taps and page changes both go through showTab. That method moves the pager, shows the
 * selected tab's indicator view and bolds its label. It then writes the position into
 * collectItemSelectLiveData, whose observer sets the pager position again. A result with code 10
 * from a launched activity reloads the room collection list.
 */
package com.dravovel.mobileirdc.ui.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.databinding.ActivityCollectNewBinding
import com.dravovel.mobileirdc.ui.adapter.CollectPagerAdapter

class CollectGameAndRoomActivity : BaseActivity<CollectViewNewModel, ActivityCollectNewBinding>() {

    /**
     * These values serve both as ViewPager item positions and as the values stored in
     * collectItemSelectLiveData.
     */
    companion object {
        const val COLLECT_GAME = 0
        const val COLLECT_ROOM = 1
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .titleBar(mDatabind.toolbar)
            .statusBarDarkFont(true, 0.2f)
            .init()
        mDatabind.viewPagerCollect.setPagingEnabled(false)
        // This runs before initViewPager registers the page listener, so the first tab's styling
        // is applied without an onPageSelected callback.
        showTab(COLLECT_GAME)
        initViewPager()
        mDatabind.tvTabCollectGame.text = "游戏"
    }

    private fun initViewPager() {
        mDatabind.viewPagerCollect.apply {
            adapter =
                CollectPagerAdapter(supportFragmentManager)
            // With only two pages, a limit of 1 keeps both pages created at the same time.
            offscreenPageLimit = 1
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    // When showTab sets currentItem to the page already shown, ViewPager makes no
                    // change. So this call does not loop back into itself.
                    showTab(position)
                }

            })
        }
    }

    private fun showTab(position: Int) {
        // Any position other than 0 or 1 skips the pager and styling updates but is still written
        // to the LiveData below.
        when (position) {
            COLLECT_GAME -> {
                mDatabind.apply {
                    viewPagerCollect.currentItem = COLLECT_GAME
                    viewTabCollectGame.visibility = View.VISIBLE
                    viewTabCollectRoom.visibility = View.GONE
                    tvTabCollectGame.typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
                    tvTabCollectRoom.typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.NORMAL)
                }
            }
            COLLECT_ROOM -> {
                mDatabind.apply {
                    viewPagerCollect.currentItem = COLLECT_ROOM
                    viewTabCollectGame.visibility = View.GONE
                    viewTabCollectRoom.visibility = View.VISIBLE
                    tvTabCollectGame.typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.NORMAL)
                    tvTabCollectRoom.typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
                }
            }
        }
        // The observer in initObserver receives this value and sets the same item again, so the
        // pager does not move a second time.
        mViewModel.collectItemSelectLiveData.value = position
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.collectItemSelectLiveData.observe(this, Observer {
            // Values other than COLLECT_GAME and COLLECT_ROOM are ignored.
            when (it) {
                COLLECT_GAME -> {
                    mDatabind.viewPagerCollect.currentItem = COLLECT_GAME
                }
                COLLECT_ROOM -> {
                    mDatabind.viewPagerCollect.currentItem = COLLECT_ROOM
                }
            }
        })
    }

    override fun getLayoutId(): Int = R.layout.activity_collect_new

    override fun initListener() {
        super.initListener()

        mDatabind.setTabClickHandler(TabClickHandler())
    }

    /**
     * Instance set on the binding in initListener; the layout calls these methods.
     */
    inner class TabClickHandler() {

        /**
         * 关闭页面的方法
         */
        fun closePage() {
            finish()
        }

        /**
         * 选中游戏tab
         */
        fun selectGameTab() {
            showTab(COLLECT_GAME)
        }

        /**
         * 选中房间tab
         */
        fun selectRoomTab() {
            showTab(COLLECT_ROOM)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode 10 triggers the reload; requestCode is not checked, so any launched
        // activity returning 10 refreshes the room list.
        if (resultCode == 10) {
            mViewModel.loadRoomCollectList()
        }
    }
}
