/*
 * Shows a pager of game help pages, each page either an image or a video, built from the view
 * model's introduction list. loadData requests the list. observeData rebuilds the banner adapter
 * each time the live data emits. While the banner binds each page, initView's listener fills it
 * and records every video page in videos by position; page changes and onPause use that map to
 * reset playback. Both switch buttons move the banner and, when the stored connection config has a
 * cloud game id, request mobile device details through appViewModel.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.gameHelp

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.dravovel.mobileirdc.databinding.FragmentGameIntroductionBinding
import com.dravovel.mobileirdc.event.getMobileDevicesDetails
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.GuideComponent
import com.dravovel.mobileirdc.ui.view.SampleCoverVideo
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class GameIntroductionFragment : BaseFragment<GameHelpCenterViewModel, FragmentGameIntroductionBinding>() {

    /**
     * Page shown before the latest selection; starting at 0 lets the first page change reset page
     * 0's video.
     */
    private var lastViewPagerIndex = 0

    /**
     * Video views keyed by page position. Rebinding a position overwrites its entry, and nothing
     * here removes entries.
     */
    private var videos = linkedMapOf<Int, SampleCoverVideo>()

    private fun setupBanner() {
        // The emitted value is not used; the whole gameIntroductions list is read from the view
        // model on every emission.
        binding.guideContent.setAdapter(R.layout.item_help_layout, viewModel.gameIntroductions)
    }

    override fun observeData() {
        viewModel.apply {
            gameIntroductionLiveData.observe(this@GameIntroductionFragment, Observer {
                setupBanner()
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.clickListener = SwitchClickListener()
        // Runs per bound page; every page layout holds both views, and the one not needed for this
        // type is hidden.
        binding.guideContent.setOnBannerListener { _, data, view, pos ->
            val imageView = view.findViewById<ImageView>(R.id.help_image)
            val sampleCoverVideo = view.findViewById<SampleCoverVideo>(R.id.help_video)
            val helpInfoBean = data as HelpInfoBean
            // type 1 is an image page, anything else is a video page
            if (helpInfoBean.type != 1) {
                // Registers the view so page changes and onPause can reset it.
                videos[pos] = sampleCoverVideo
                imageView.visibility = View.GONE
                sampleCoverVideo.loadCoverImage(helpInfoBean.url, R.drawable.img_video_place_holder)
                sampleCoverVideo.setUpLazy(helpInfoBean.url, true, null, null, "")
                sampleCoverVideo.backButton.visibility = View.GONE
                sampleCoverVideo.fullscreenButton.visibility = View.GONE

                //是否可以滑动调整
                sampleCoverVideo.setIsTouchWigetFull(false)
                sampleCoverVideo.setPlayTag(BANNER_VIDEO_TAG)
                sampleCoverVideo.setLockLand(true)
                sampleCoverVideo.setPlayPosition(pos)
                sampleCoverVideo.setIsTouchWiget(false)
                sampleCoverVideo.setReleaseWhenLossAudio(false)
                // Turns the volume switch off once the video is prepared.
                sampleCoverVideo.setVideoAllCallBack(VideoCallback(sampleCoverVideo))
            } else {
                sampleCoverVideo.visibility = View.GONE
                GuideComponent.getInstance().loadImage(activity, helpInfoBean.url, imageView)
            }
        }
        binding.guideContent.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Image pages have no entry, so the lookup is null and nothing is reset. Example:
                // moving from video page 2 to page 3 resets videos[2], then the index becomes 3.
                val sampleCoverVideo = videos[lastViewPagerIndex]
                sampleCoverVideo?.onVideoReset()
                lastViewPagerIndex = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    override fun loadData() {
        viewModel.getBannerInfoGameIntroduction()
    }

    override fun onPause() {
        super.onPause()
        // Resets every video bound so far, not just the one on screen.
        videos.forEach { (k, v) ->
            v.onVideoReset()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_game_introduction
    }

    /**
     * Set as the layout binding's click handler and dispatches on the clicked view id.
     */
    inner class SwitchClickListener {
        @SensorsDataInstrumented
        fun onClick(view: View) {
            when (view.id) {
                R.id.help_switch_left -> {
                    binding.guideContent.setCurrentItem(binding.guideContent.bannerCurrentItem - 1, true)
                    // Read from the database on each click; no request is made when the config or
                    // its cloudGameId is null.
                    val gameId = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()?.cloudGameId
                    if (gameId != null) {
                        appViewModel.getMobileDevicesDetails("", gameId)
                    }
                }
                R.id.help_switch_right -> {
                    val position = binding.guideContent.bannerCurrentItem
                    //切换到下一个，判断与总数之间的关系，以免抛异常
                    if (position < (binding.guideContent.realCount - 1)) {
                        binding.guideContent.setCurrentItem(
                            binding.guideContent.bannerCurrentItem + 1,
                            true
                        )
                    }
                    val gameId = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()?.cloudGameId
                    if (gameId != null) {
                        appViewModel.getMobileDevicesDetails("", gameId)
                    }
                }
            }
            // Reported to the analytics helper after either branch, including for ids matching
            // neither button.
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): GameIntroductionFragment {
            return GameIntroductionFragment()
        }
        /**
         * Shared play tag given to every banner video.
         */
        const val BANNER_VIDEO_TAG = "banner_video_tag"
    }
}
