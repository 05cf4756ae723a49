/*
 * Shows operation tutorials as a swipeable banner whose pages are either images or lazily set-up
 * videos. fetchData asks the view model for banner data. When operationTutorialsLiveData emits,
 * the adapter is rebound from viewModel.operationTutorials, and loadBanner then configures each
 * page. Video players are kept by page position so that page changes and onPause can reset them.
 * The left and right buttons move the banner and also request device details for the cloud game id
 * of the stored connect config.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.gameHelp

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.LogUtils
import com.demons.banner.Banner
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.dravovel.mobileirdc.databinding.FragmentOperationTutorialBinding
import com.dravovel.mobileirdc.event.getMobileDevicesDetails
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.GuideComponent
import com.dravovel.mobileirdc.ui.view.SampleCoverVideo
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView

class OperationTutorialFragment : BaseFragment<GameHelpCenterViewModel, FragmentOperationTutorialBinding>() {

    companion object {
        fun newInstance(): OperationTutorialFragment {
            return OperationTutorialFragment()
        }

        /**
         * This playTag is shared by every banner video player.
         */
        const val BANNER_VIDEO_TAG: String = "banner_video_tag"
    }


    /**
     * Maps a banner position to the player created there; image pages add no entry, so lookups for
     * them return null.
     */
    private var videos = LinkedHashMap<Int, SampleCoverVideo>()

    // Banner page whose video gets reset when another page is selected
    private var lastViewPagerIndex: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_operation_tutorial
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.click = SwitchClickListener()
        binding.guideContent.setOnBannerListener(object : Banner.OnBannerListener {
            override fun loadBanner(banner: Banner?, model: Any?, view: View, position: Int) {
                val ivImgCover: ImageView = view.findViewById(R.id.help_image)
                val videoPlayer: SampleCoverVideo = view.findViewById(R.id.help_video)
                var helpInfoBean: HelpInfoBean = model as HelpInfoBean
                // For example, type 2 or a missing type both go to the video branch and register a
                // player at this position.
                if (helpInfoBean.type != null && helpInfoBean.type == 1) {
                    videoPlayer.visibility = View.GONE
                    GuideComponent.getInstance().loadImage(activity, helpInfoBean.url, ivImgCover)
                } else {
                    videos[position] = videoPlayer
                    ivImgCover.visibility = View.GONE
                    videoPlayer.loadCoverImage(helpInfoBean.url, R.drawable.img_video_place_holder)
                    // Set up lazily, so the player is not prepared until it is started.
                    videoPlayer.setUpLazy(helpInfoBean.url, true, null, null, "")
                    videoPlayer.backButton.visibility = View.GONE
                    videoPlayer.fullscreenButton.visibility = View.GONE
                    videoPlayer.setIsTouchWigetFull(false)
                    // The tag and the page position together mark this player as the banner's item
                    // for this page.
                    videoPlayer.playTag = BANNER_VIDEO_TAG
                    videoPlayer.setLockLand(true)
                    videoPlayer.playPosition = position
                    videoPlayer.setIsTouchWiget(false)
                    videoPlayer.setReleaseWhenLossAudio(false)
                    videoPlayer.setVideoAllCallBack(object : GSYSampleCallBack() {
                        override fun onPrepared(url: String?, vararg objects: Any?) {
                            super.onPrepared(url, *objects)
                            videoPlayer.setVolumeSwitchStatus(false)
                            videoPlayer.setVolumeSwitch(false)
                        }

                        // Because super is not called, a start-icon click only logs the url and
                        // its arguments.
                        override fun onClickStartIcon(s: String?, vararg objects: Any?) {
                            LogUtils.d("onClickStartIcon: $s objects: $objects")
                            objects.forEachIndexed { index, any ->
                                LogUtils.d("any: $any")
                            }
                        }
                    })
                }
            }
        })

        binding.guideContent.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Resets the player on the page being left, or does nothing if that page shows an
            // image. For example, moving from page 2 to page 3 resets videos[2] and then records
            // 3.
            override fun onPageSelected(position: Int) {

                var gsyVideoView: GSYVideoView? = videos[lastViewPagerIndex]
                gsyVideoView?.onVideoReset()

                lastViewPagerIndex = position
            }
        })
    }

    override fun observeViewModel() {
        // The emitted value is ignored; the adapter reads viewModel.operationTutorials instead.
        viewModel.operationTutorialsLiveData.observe(this, Observer {
            setupBannerAdapter()
        })
    }

    override fun fetchData() {
        viewModel.getBannerInfoForOperationTutorial()
    }

    private fun setupBannerAdapter() {
        // Rebinds the whole banner each time the live data emits, so the pages are loaded again.
        binding.guideContent.setAdapter(R.layout.item_help_layout, viewModel.operationTutorials)
    }

    inner class SwitchClickListener {
        fun onClick(view: View) {
            // Both buttons request device details only when a current connect config with a cloud
            // game id exists; otherwise only the page moves.
            when (view.id) {
                R.id.help_switch_left -> {
                    binding.guideContent.setCurrentItem(binding.guideContent.bannerCurrentItem - 1, true)
                    AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()?.cloudGameId?.let {
                        appViewModel.getMobileDevicesDetails("", it)
                    }
                }
                R.id.help_switch_right -> {
                    // Advances only while not on the last real page. For example, with 4 pages,
                    // only indices 0 to 2 can move forward.
                    if (binding.guideContent.bannerCurrentItem < binding.guideContent.realCount - 1) {
                        binding.guideContent.setCurrentItem(binding.guideContent.bannerCurrentItem + 1, true)
                    }
                    AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()?.cloudGameId?.let {
                        appViewModel.getMobileDevicesDetails("", it)
                    }
                }
            }
        }
    }

    /**
     * Resets every stored video when the fragment pauses, so none keeps playing.
     */
    override fun onPause() {
        super.onPause()
        videos.forEach {
            it.value.onVideoReset()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
