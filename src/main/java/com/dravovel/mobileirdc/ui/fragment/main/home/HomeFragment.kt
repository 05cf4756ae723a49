/*
 * Runs the home screen: a tab strip and pager built from the server's section list (spareads), a
 * toolbar that blends from transparent to white as the shown page scrolls, and a sign-in corner
 * with its count, bubbles and dialogs. initObservers wires LiveData from HomeViewModel, the
 * activity's MainActivityViewModel and the shared app view model, plus EventBus flags; initViews
 * sets click handlers and starts the loading shimmer; initData chooses the sign-in state and
 * starts loads. When the section list arrives, spareadIdList is refilled and both the indicator
 * and the pager are rebuilt from it, and every later lookup by currentPageIndex reads that list.
 * The public sync methods take a section id and offset and pass the offset to
 * updateToolbarByOffset only for the page now shown. That method keeps lastVerticalOffset and
 * currentMagicIndicatorMode, and onResume reads the mode again to restore the status bar.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import android.animation.ArgbEvaluator
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.rxLifeScope
import androidx.viewpager.widget.ViewPager
import jonathanfinerty.once.Once
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.channel.sdk.ChannelSdk2
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.dravovel.mobileirdc.data.common.AppConfigHolder
import com.dravovel.mobileirdc.data.common.AppPackages
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.data.model.bean.PaySetMealBean
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordWithAD
import com.dravovel.mobileirdc.app.utils.CommonUtils
import com.dravovel.mobileirdc.event.sendBannerLog
import com.dravovel.mobileirdc.ui.activity.web.BannerWebViewActivity
import com.dravovel.mobileirdc.ui.dialog.AppointmentNoticeConfirmDialog
import com.dravovel.mobileirdc.ui.dialog.PayDialog
import com.dravovel.mobileirdc.ui.dialog.SpecialPackageDialog
import com.dravovel.mobileirdc.ui.dialog.common.PayDialogCallback
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadData
import com.dravovel.mobileirdc.ui.dialog.PayWebBottomDialog
import com.dravovel.mobileirdc.data.videmodel.MainActivityViewModel
import com.dravovel.mobileirdc.databinding.FragmentHomeBinding
import com.dravovel.mobileirdc.ext.MessageBadge
import com.dravovel.mobileirdc.ext.bus.EventBus
import com.dravovel.mobileirdc.ui.activity.countdown.CountdownTimer
import com.dravovel.mobileirdc.ui.activity.game.GameSearchActivity
import com.dravovel.mobileirdc.ui.activity.game.GameTypeActivity
import com.dravovel.mobileirdc.ui.activity.game.GameTypeFragment
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.NotSignedTodayDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.TomorrowRewardTipsDialog
import com.dravovel.mobileirdc.ui.view.Skeleton.ShimmerLayout
import com.dravovel.mobileirdc.ui.view.exposure.ExposureTracker
import com.timmy.customlayout.dp
import com.timmy.customlayout.shape_rectangle
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * Bound to R.layout.fragment_home through FragmentHomeBinding (mDatabind); viewModel is its
 * HomeViewModel, and logViewModel, from the base class, sends the show and click logs.
 */
class HomeFragment : BaseFragment<HomeViewModel, FragmentHomeBinding>() {

    /**
     * Scoped to the host activity, so the page-selected and scroll-end notices sent here and the
     * page-changed event read here go through one instance shared with that activity.
     */
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels()

    /**
     * A getter, so each use reads appViewModel from the base class at that moment.
     */
    private val shareViewModel get() = appViewModel

    companion object {
        /**
         * Values for switchPage: PAGE_CLOUD_PC moves the pager to item 0 and PAGE_CLOUD_GAME to
         * item 1.
         */
        const val PAGE_CLOUD_GAME = 1
        const val PAGE_CLOUD_PC = 2

        /** The product type of the first-recharge set meals in the product list. */
        const val FIRST_RECHARGE_PRODUCT_TYPE = 3
    }

    /**
     * Starts at 0, which matches neither page constant, so the first switchPage call always goes
     * through.
     */
    private var currentPage = 0 //save home fragment current page
    /**
     * Position of the selected pager page and the index used into spareadIdList;
     * pageChangeListener keeps it current.
     */
    private var currentPageIndex = 0
    /**
     * Starts at -1f so the first updateToolbarByOffset call with any other offset repaints.
     */
    private var lastVerticalOffset = -1f
    /**
     * Set to 1 when the toolbar offset is at most 0.5 and to 2 when it is above; it starts at 2,
     * and each change is followed by notifyDataSetChanged on the tab navigator so the tabs redraw.
     */
    internal var currentMagicIndicatorMode = 2
    /**
     * Built and started only while null, so a second sign_plus_event updates the texts but starts
     * no new count.
     */
    private var addCountDownTimer: CountdownTimer? = null

    /**
     * Section ids in pager order, refilled by setupViewPager; the tab at position p has id
     * spareadIdList[p].
     */
    private var spareadIdList = mutableListOf<Int>()


    /**
     * One shared instance, added in setupMagicIndicator and removed in onDestroy, so clearing the
     * pager's listeners and adding it again never leaves two copies.
     */
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        // Moves the tab strip's highlight to the new position and tells the activity view model
        // which section id is now shown.
        override fun onPageSelected(position: Int) {
            currentPageIndex = position
            mainActivityViewModel.notifyPageSelected(spareadIdList[currentPageIndex])
            mDatabind.magicIndicatorCloudGame.onPageSelected(position)
            // page id 23 is the game type page
            if (spareadIdList[position] == 23) {
                this@HomeFragment.updateToolbarByOffset(1f)
            }
        }

        // Reports scroll end only once the pager settles, using the index the last selection
        // stored.
        override fun onPageScrollStateChanged(state: Int) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                mainActivityViewModel.notifyPageScrollEnd(spareadIdList[currentPageIndex])
            }
        }
    }


    /**
     * Moves without animation. Example: initViews calls it with PAGE_CLOUD_PC while currentPage is
     * 0, so item 0 is set and currentPage becomes 2; a second call with PAGE_CLOUD_PC then returns
     * at once.
     */
    private fun switchPage(pageCode: Int, isDefault: Boolean = false) {
        if (pageCode == currentPage) {
            return
        }

        when (pageCode) {
            PAGE_CLOUD_PC -> {
                mDatabind.viewPagerHome.setCurrentItem(0, false)
            }

            PAGE_CLOUD_GAME -> {
                mDatabind.viewPagerHome.setCurrentItem(1, false)
            }
        }
        currentPage = pageCode
    }

    /**
     * Observers owned by this fragment outlive a recreated view, while those owned by
     * viewLifecycleOwner are dropped with the view, following the usual LiveData lifecycle rules.
     */
    override fun initObservers() {
        super.initObservers()
        // Sent when the first load ends: hides the shimmer, shows the content, and picks the plain
        // sign-in image for a logged-out user or the new sign-in area, first-charge bubble and
        // daily-work banner for a logged-in one.
        EventBus.observeFlag(this, "load_data_finish") {
            requireView().findViewById<ShimmerLayout>(R.id.loading_data_view).visibility = View.GONE
            requireView().findViewById<ShimmerLayout>(R.id.loading_data_view).stopShimmer()
            mDatabind.rootView.visibility = View.VISIBLE
            mDatabind.layoutHomeSignIn.visibility = View.VISIBLE
            if (App.isLogin()) {
                mDatabind.ivHomeSignIn.visibility = View.GONE
                mDatabind.newSignInArea.visibility = View.VISIBLE
                mDatabind.firstChargeBubble.visibility = if (App.isFirstCharged()) View.GONE else View.VISIBLE
                requireView().findViewById<View>(R.id.daily_work_banner).visibility = View.VISIBLE
            } else {
                mDatabind.ivHomeSignIn.visibility = View.VISIBLE
                mDatabind.newSignInArea.visibility = View.GONE
            }
        }
        // Hides the bubble only if App.isFirstCharged() already reports true when the event
        // arrives; otherwise the bubble stays as it is.
        shareViewModel.firstChargeEvent().observe(this) {
            if (App.isFirstCharged()) {
                mDatabind.firstChargeBubble.visibility = View.GONE
            }
        }
        shareViewModel.userInfo().observe(viewLifecycleOwner) {
            it?.apply {
                // Caps the badge at 99: a count of 150 shows 99, a count of 5 shows 5, and a count
                // of 0 leaves the badge untouched.
                if (noReadMsgCount > 0) {
                    if (noReadMsgCount > 99)
                        MessageBadge.setCount(requireContext(), 99)
                    else
                        MessageBadge.setCount(requireContext(), noReadMsgCount)
                }
                // Every non-null user info emission asks for the user info, PC info and game info
                // again.
                shareViewModel.refreshUserInfo()
                shareViewModel.loadPcInfo()
                shareViewModel.loadGameInfo()
                // Passes the user's channel value to the channel SDK singleton.
                ChannelSdk2.getInstance().setChannel(channel)
            }
        }

        // The advert shown among the game lists (CloudGameFragment) is logged as shown.
        viewModel.getGameItemAdvertising().observe(viewLifecycleOwner) { record ->
            (record as? SpareadRecordWithAD)?.adInfo?.let { logViewModel.sendAdShowLog(it.position, it.id) }
        }
        // A booked game whose store has opened is told once.
        viewModel.openStoreBookings.observe(viewLifecycleOwner) { games ->
            games.forEach {
                // The per-game key is written before the dialog opens; each game in the list gets
                // its own dialog, all under the same tag.
                SPStaticUtils.put("appointment_notice_shown_${it.id}", true)
                AppointmentNoticeConfirmDialog.create(it.storageUrl.orEmpty(), it.name.orEmpty()).show(childFragmentManager, "AppointmentNoticeConfirmDialog")
            }
        }

        viewModel.spareads.observe(viewLifecycleOwner) {
            if (it.spareads.isNotEmpty()) {
                // Tabs are ordered by index, then a game-mall tab with index 999 and time-based
                // strings is appended after them, so it is always the last entry.
                val spareadList = it.spareads.sortedBy { sparead -> sparead.index }.toMutableList()
                spareadList.add(
                    SpareadData.Sparead(
                        System.currentTimeMillis().toString(),
                        System.currentTimeMillis().toString(),
                        null,
                        getString(R.string.game_mall),
                        999,
                        999,
                        999
                    )
                )
                // A list emitted again replaces the pager's listeners rather than adding to them.
                mDatabind.viewPagerHome.clearOnPageChangeListeners()
                // The indicator goes first: setupMagicIndicator adds pageChangeListener back after
                // the clear above, then setupViewPager refills spareadIdList, sets the adapter and
                // adds its exposure listener.
                setupMagicIndicator(spareadList)
                setupViewPager(spareadList)
            }
        }

        // Acts only for page 1 while this fragment is resumed: it repaints the toolbar with the
        // last offset (fromActivity forces this even when unchanged), logs the top advert show
        // again, and sends a scroll-end notice when the selected tab is not the first.
        mainActivityViewModel.pageChangedEvent().observe(this) {
            if (it != null && it == 1) {
                if (isResumed) {
                    //最新的首页位移距离同步到顶部栏
                    updateToolbarByOffset(lastVerticalOffset, true)
                    val payEntranceAppBean = viewModel.payEntrance().value
                    if (payEntranceAppBean != null) {
                        logViewModel.sendAdShowLog(payEntranceAppBean.position, payEntranceAppBean.id)
                    }

                    if (currentPageIndex != 0) {
                        mainActivityViewModel.notifyPageScrollEnd(spareadIdList[currentPageIndex])
                    }

                }
            }
        }

        viewModel.payEntrance().observe(viewLifecycleOwner) {
            if (it != null) {
                // From here the ad show log is sent only when Once.beenDone(Once.THIS_APP_SESSION, "homeTopAdvertTag") is
                // false; the page-changed observer sends it without that check.
                if (!Once.beenDone(Once.THIS_APP_SESSION, "homeTopAdvertTag")) {
                    logViewModel.sendAdShowLog(it.position, it.id)
                    Once.markDone("homeTopAdvertTag")
                }

                // With no URL the image keeps what the layout gives it and gets no click handler.
                if (!it.url.isNullOrEmpty()) {
                    Glide.with(requireContext()).load(it.url).into(mDatabind.ivHomeSignIn)
                    mDatabind.ivHomeSignIn.setOnClickListener { _ -> showPayDialog(it) }
                }
            }
        }

        // signed == 0 opens the not-signed-today dialog; a null value or any other signed value
        // opens the tomorrow reward tips, both on the activity's fragment manager.
        viewModel.getSigned().observe(this) {
            if (isAdded) {
                if (it?.signed == 0) {
                    NotSignedTodayDialog(false, null).show(
                        this@HomeFragment.requireActivity().supportFragmentManager,
                        "NotSignedTodayDialog"
                    )
                } else {
                    TomorrowRewardTipsDialog().show(
                        requireActivity().supportFragmentManager,
                        "TomorrowRewardTipsDialog"
                    )
                }
            }
        }

        // Copies the signed field of each sign event into the view model's sign status.
        viewModel.signedEvent.observe(this) {
            it?.apply {
                viewModel.setSignStatus(signed)
            }
        }

        //签到数signCount
        viewModel.getSignCount().observe(this) {
            // Each count shows the total and hides the notice bubble; signState 1 counts as signed
            // (no red dot, signed icon), any other value as not signed.
            mDatabind.signTopEndTag.visibility = View.VISIBLE
            mDatabind.signNoticeBubble.visibility = View.GONE
            mDatabind.signTopEndTag.text = "累计${it?.total}次"
            if (viewModel.signState.value == 1) {
                mDatabind.signCount.visibility = View.GONE
                MainActivity.isShowSignRedDot = false
                mDatabind.signIcon.setImageResource(R.mipmap.sign_signed)
            } else {
                mDatabind.signCount.visibility = View.VISIBLE
                MainActivity.isShowSignRedDot = true
                mDatabind.signIcon.setImageResource(R.mipmap.sign_not_signed)
            }
        }

        // Plays the +1 animation. Example: an event carrying 8 first shows 累计7次 with +1, and when
        // the timer built with 1000, 1000 finishes it shows 累计8次, the signed icon and the tomorrow
        // reward tips.
        EventBus.observeEvent<Number>(this, "sign_plus_event") {
            mDatabind.signTopEndTag.visibility = View.VISIBLE
            mDatabind.signIcon.setImageResource(R.mipmap.sign_sign_in)
            val total = it.toInt()
            mDatabind.signTopEndTag.text = "累计${total - 1}次"
            mDatabind.signCount.text = "+1"
            if (addCountDownTimer == null) {
                addCountDownTimer = object : CountdownTimer(1000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {

                    }

                    override fun onFinish() {
                        mDatabind.signIcon.setImageResource(R.mipmap.sign_signed)
                        mDatabind.signNoticeBubble.visibility = View.GONE
                        mDatabind.signTopEndTag.text = "累计${total}次"
                        mDatabind.signCount.visibility = View.GONE
                        MainActivity.isShowSignRedDot = false
                        TomorrowRewardTipsDialog().show(
                            requireActivity().supportFragmentManager,
                            "TomorrowRewardTipsDialog"
                        )
                    }
                }
                addCountDownTimer?.start()
            }
        }

        // This flag and the next both set the sign status to 1.
        EventBus.observeFlag(this, "do_next_ad_event") {
            viewModel.setSignStatus(1)
        }
        EventBus.observeFlag(this, "sign_success_refresh_event") {
            viewModel.setSignStatus(1)
        }

        // Passes the signed value of each update to setSignedTotal.
        viewModel.signedUpdate.observe(this) {
            it?.apply {
                viewModel.setSignedTotal(signed)
            }
        }

        // Logs the sign entry show once per count update, labelled 已签 when signStateFlag is 1 and
        // 未签 for any other value, null included.
        viewModel.signCountUpdated.observe(this) {
            when (viewModel.signStateFlag.value) {
                1 -> {
                    logViewModel.sendSignEntryShowLog(
                        "云游戏右上角", MainActivity.sourceId.toString(), "累计${it?.total}次", "已签"
                    )
                    LogUtils.dTag(
                        "signEntryShowLog埋点",
                        "signEntryShowLog埋点云游戏右上角${MainActivity.sourceId}累计${it?.total}次已签"
                    )
                }

                else -> {
                    logViewModel.sendSignEntryShowLog(
                        "云游戏右上角", MainActivity.sourceId.toString(), "累计${it?.total}次", "未签"
                    )
                    LogUtils.dTag(
                        "signEntryShowLog埋点",
                        "signEntryShowLog埋点云游戏右上角${MainActivity.sourceId}累计${it?.total}次未签"
                    )
                }
            }
        }

    }

    /**
     * Setting proxy lets the layout's binding expressions call SignEntryHandler.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        mDatabind.shareViewModel = shareViewModel
        mDatabind.proxy = SignEntryHandler()

        switchPage(PAGE_CLOUD_PC, true)

        mDatabind.layoutSearch.setOnClickListener {
            val context = requireContext()
            context.startActivity(Intent(context, GameSearchActivity::class.java))
            logViewModel.sendEntryClickLog(4)
        }
        // The game-type tab starts in the grey mode-2 colour; updateToolbarByOffset swaps it to
        // translucent white below an offset of 0.5.
        mDatabind.tvGameType.apply {
            typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.NORMAL)
            textSize = 16f
            setTextColor(ContextCompat.getColor(context, R.color.color_9e))
            setOnClickListener {
                logViewModel.sendEntryClickLog(1)
                val intent = Intent(requireContext(), GameTypeActivity::class.java)
                startActivity(intent)
            }
        }
        // Sets the shared observable flag that shows the sign entry bubble.
        shareViewModel.signEntryBubbleVisible().set(true)
        mDatabind.firstChargeBubble.setOnClickListener { showFirstRechargePackage() }
        // The sign-in area's banner (签到领取畅游币) opens the daily-work page; the tap is logged with the banner's index.
        val dailyWork = CommonUtils.createDailyWorkBanner()
        requireView().findViewById<TextView>(R.id.daily_work_banner).apply {
            text = dailyWork.name
            setOnClickListener {
                BannerWebViewActivity.start(requireContext(), dailyWork.link_url, dailyWork.name)
                // The banner log runs in the view model's rxLifeScope, and an error is written to
                // the log instead of being thrown.
                viewModel.rxLifeScope.launch({ sendBannerLog(dailyWork.sort) }, { LogUtils.e(it) })
            }
        }

        // The shimmer keeps running until the load_data_finish flag stops it.
        requireView().findViewById<ShimmerLayout>(R.id.loading_data_view).startShimmer()

        // Cloud games are loaded only for a logged-in user.
        if (App.isLogin()) {
            viewModel.loadCloudGames()
        }
    }


    override fun initData() {
        // The launch intent's source extra, -1 when absent, is handed to the shared view model.
        val source = requireActivity().intent.getIntExtra("source", -1)
        shareViewModel.setSource(source)

        // Sign-in is set up unless both the channel and the package disable it.
        if (!AppPackages.isSignInDisabledForChannel() || !AppPackages.isSignInDisabledForPackage()) {
            //签到组件
            if (Config.getToken().isEmpty()) {
                // An empty token means logged out: the bubble invites signing in when is_register
                // is stored, or registering otherwise, and that show is logged.
                val isRegister = SPStaticUtils.getBoolean("is_register", false)
                mDatabind.signNoticeBubble.visibility = View.VISIBLE
                mDatabind.signIcon.setImageResource(R.mipmap.sign_sign_in)
                if (isRegister) {
                    mDatabind.signNotice.text = "签到领畅玩会员"
                    //签到领畅玩会员
                    logViewModel.sendSignEntryShowLog(
                        "云游戏右上角", MainActivity.sourceId.toString(), "签到领畅玩会员", "签到"
                    )
                } else {
                    mDatabind.signNotice.text = "注册领畅玩会员"
                    //注册领畅玩会员
                    logViewModel.sendSignEntryShowLog(
                        "云游戏右上角", MainActivity.sourceId.toString(), "注册领畅玩会员", "签到"
                    )
                }
            } else {
                // Logged in: the bubble is hidden and the sign info is loaded from the view model.
                mDatabind.signNoticeBubble.visibility = View.GONE
                viewModel.loadSignInfo()
            }
        }
        // Bookings load whether or not the sign-in corner is set up.
        viewModel.loadOpenStoreBookings()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    /**
     * titleBar lets ImmersionBar fit the toolbar below the status bar.
     */
    override fun setupImmersionBar() {
        ImmersionBar.with(this).apply {
            titleBar(mDatabind.appFragmentToolbar)
            init()
        }
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    /**
     * Opens the pay entrance bean in a web bottom dialog with no extra argument.
     */
    private fun showPayDialog(bean: PayEntranceAppBean) {
        PayWebBottomDialog.show(requireContext(), bean, null)
    }

    /** The first-recharge set meal in SpecialPackageDialog; buying it opens PayDialog, and a paid order hides the bubble. */
    private fun showFirstRechargePackage() {
        // The order matters: the observer is added, then asked is set, then the request is sent,
        // so a value the LiveData already holds and delivers at once on observe is skipped.
        val meals = shareViewModel.getPaySetMealList()
        var asked = false
        meals.observe(viewLifecycleOwner, object : Observer<List<PaySetMealBean>> {
            override fun onChanged(value: List<PaySetMealBean>) {
                // The list an earlier request left is passed over; the answer to this one shows its set meal.
                if (!asked) return
                meals.removeObserver(this)
                // Only the first meal of the answer is offered; an empty list shows nothing.
                value.firstOrNull()?.let { SpecialPackageDialog.show(requireContext(), it, FirstRechargeListener()) }
            }
        })
        asked = true
        shareViewModel.requestPaySetMeal(FIRST_RECHARGE_PRODUCT_TYPE, 1)
    }

    /**
     * Only onPurchase acts; action codes and closing are ignored.
     */
    private inner class FirstRechargeListener : SpecialPackageDialog.FirstRechargeDialogListener {
        override fun onActionCode(code: Int) {}

        override fun onPurchase(productData: PaySetMealBean, dialog: SpecialPackageDialog) {
            // On payment success the package dialog closes and notifyFirstCharge fires, which the
            // firstChargeEvent observer uses to hide the bubble once App.isFirstCharged() agrees.
            PayDialog.create(requireContext(), productData, shareViewModel, viewLifecycleOwner, object : PayDialogCallback {
                override fun onPaySuccess() {
                    dialog.dismiss()
                    shareViewModel.notifyFirstCharge()
                }
            })
        }

        override fun onClose() {}
    }

    /**
     * A new CommonNavigator is built for each list, so the tabs always match the list the pager
     * gets next.
     */
    private fun setupMagicIndicator(spareadList: MutableList<SpareadData.Sparead>) {
        mDatabind.magicIndicatorCloudGame.setBackgroundColor(Color.TRANSPARENT)
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.adapter = SpareadNavigatorAdapter(this, spareadList)
        mDatabind.magicIndicatorCloudGame.navigator = commonNavigator
        mDatabind.viewPagerHome.addOnPageChangeListener(pageChangeListener)
    }

    /**
     * spareadIdList is refilled before the adapter is set, since getItemId and getItem read it by
     * position.
     */
    private fun setupViewPager(spareadList: MutableList<SpareadData.Sparead>) {
        mDatabind.viewPagerHome.apply {
            spareadIdList.clear()
            spareadIdList.addAll(spareadList.map { it.id })
            adapter = object : FragmentPagerAdapter(
                childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
            ) {
                override fun getCount(): Int {
                    // When some entry has the app's configured name and index 999, the count drops
                    // by one and the last page, the appended mall tab, is not shown. Example: four
                    // server tabs plus the mall give 5, or 4 when such an entry exists.
                    val appNamedEntries =
                        spareadList.filter { it.name == AppConfigHolder.appName(requireContext()) && it.index == 999 }
                    return if (appNamedEntries.isNotEmpty()) {
                        spareadList.size - 1
                    } else {
                        spareadList.size
                    }
                }

                // Left empty, so the adapter never detaches a page's fragment when it leaves the
                // pager.
                override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                }

                // A page's fragment is found again by its tab's id, not its position, so a list in
                // another order (or a restored screen) never shows one tab's page under another.
                override fun getItemId(position: Int) = spareadIdList[position].toLong()

                override fun getItem(position: Int): Fragment {
                    // The mall tab is recognised by its name before the id switch.
                    if (spareadList[position].name == getString(R.string.game_mall)) return GameMallFragment()
                    return when (spareadIdList[position]) {
                        // page id 23 is the game type page
                        23 -> {
                            GameTypeFragment()
                        }

                        else -> {
                            // Every other id gets a CloudGameFragment built with that section id
                            // and its position.
                            CloudGameFragment.newInstance(
                                spareadIdList[position], position
                            )
                        }
                    }
                }
            }
            // Added on each rebuild; the clear in the spareads observer removes the one from the
            // previous rebuild.
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    // Each selected section id is reported to the exposure tracker.
                    ExposureTracker.getInstance().trackPage(spareadIdList[position])
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })
        }
    }

    // only the page that is currently shown may recolor the toolbar
    fun syncToolbarWithPageTop(pageTop: PageTop, verticalOffset: Float = 0f) {
        // Type 1 makes the toolbar follow the scroll offset; any other type fixes it at fully
        // opaque (1f).
        if (spareadIdList[currentPageIndex] == pageTop.spareadId) {
            if (pageTop.type != 1) {
                updateToolbarByOffset(1f)
            } else {
                updateToolbarByOffset(verticalOffset)
            }
        }
    }

    fun syncToolbarWithScroll(enableScrollChangeParentToolbarColor: Boolean, spareadId: Int, verticalOffset: Float) {
        // A page that turns off scroll colouring keeps the toolbar fully opaque while it is shown.
        if (spareadIdList[currentPageIndex] == spareadId) {
            if (enableScrollChangeParentToolbarColor) {
                updateToolbarByOffset(verticalOffset)
            } else {
                updateToolbarByOffset(1f)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the status bar light mode that matches the mode last chosen by
        // updateToolbarByOffset when this fragment resumes.
        if (currentMagicIndicatorMode == 2) {
            BarUtils.setStatusBarLightMode(requireActivity(), true)
        } else {
            BarUtils.setStatusBarLightMode(requireActivity(), false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared listener is taken off the pager here, so a rebuilt pager never keeps an old
        // reference to it.
        mDatabind.viewPagerHome.removeOnPageChangeListener(pageChangeListener)
        // A sign-in's count-up still running ends with the fragment, whose activity it would show a dialog on.
        addCountDownTimer?.cancel()
    }

    //@cmt 根据首页位移偏移获取顶部栏应该有的背景颜色
    fun updateToolbarByOffset(verticalOffset: Float, fromActivity: Boolean = false) {
        // Repaints only for a new offset unless fromActivity forces it. ArgbEvaluator blends the
        // colours by the offset as a fraction: 0 gives transparent, 1 opaque white, and 0.5 white
        // at about half alpha.
        if (lastVerticalOffset != verticalOffset || fromActivity) {
            val argbEvaluator = ArgbEvaluator()
            lastVerticalOffset = verticalOffset
            val toolbarColor = (argbEvaluator.evaluate(
                verticalOffset, Color.parseColor("#00000000"), Color.parseColor("#FFFFFFFF")
            ) as Int)
            mDatabind.appFragmentToolbar.setBackgroundColor(toolbarColor)
            ImmersionBar.with(this).apply {
                statusBarColorInt(toolbarColor)
                init()
            }
            // Above 0.5 the light toolbar gets mode 2, grey game-type text and a light status bar;
            // at 0.5 or below it gets mode 1, translucent white text and a dark status bar, each
            // switch made once per crossing.
            if (verticalOffset > 0.5f) {
                if (currentMagicIndicatorMode == 1) {
                    currentMagicIndicatorMode = 2
                    mDatabind.magicIndicatorCloudGame.navigator.notifyDataSetChanged()
                    mDatabind.tvGameType.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_9e))
                }
                // setStatusBarLightMode is called only when isStatusBarLightMode disagrees with the wanted state, so
                // repeated offsets on the same side of 0.5 make no further calls.
                if (!BarUtils.isStatusBarLightMode(requireActivity())) {
                    BarUtils.setStatusBarLightMode(requireActivity(), true)
                }
            } else {
                if (currentMagicIndicatorMode == 2) {
                    currentMagicIndicatorMode = 1
                    if (mDatabind.magicIndicatorCloudGame.navigator != null) {
                        mDatabind.magicIndicatorCloudGame.navigator.notifyDataSetChanged()
                    }
                    mDatabind.tvGameType.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.color_60_white)
                    )
                }
                if (BarUtils.isStatusBarLightMode(requireActivity())) {
                    BarUtils.setStatusBarLightMode(requireActivity(), false)
                }
            }

            // The search box blends from half-transparent black to near-white with the same
            // offset, rebuilt as a rounded rectangle of 15 dp corners on each repaint.
            val searchBoxColor =
                (argbEvaluator.evaluate(verticalOffset, Color.parseColor("#80000000"), Color.parseColor("#FFF8F8F8")) as Int)
            mDatabind.layoutSearch.run {
                background = GradientDrawable().apply {
                    shape = shape_rectangle
                    cornerRadius = dp(15)
                    setColor(searchBoxColor)
                }
            }
            // The title text blends from near-white to grey, so it stays readable against the
            // toolbar behind it.
            val titleColor =
                (argbEvaluator.evaluate(verticalOffset, Color.parseColor("#FAFAFA"), Color.parseColor("#878787")) as Int)
            mDatabind.tvHomeTitle.setTextColor(titleColor)
        }
    }

    /**
     * Bottom edge of the toolbar within its parent, in pixels; 0 before layout.
     */
    fun getToolbarBottom() = mDatabind.appFragmentToolbar.bottom


    /**
     * Bound to the layout as proxy, so its method runs from the sign entry's click binding.
     */
    inner class SignEntryHandler {
        fun onSignEntryClicked() {
            // Records where the sign entry was opened from and hides the first-charge bubble
            // before the login check.
            shareViewModel.signEntryTitle().value = "右上角签到图标"
            mDatabind.firstChargeBubble.visibility = View.GONE
            // An empty token means logged out, so MainActivity's login dialog opens instead of
            // refreshing the sign state.
            if (Config.getToken().isEmpty()) {
                (activity as MainActivity).showLoginDialog(true)
            } else {
                //调用刷新接口
                viewModel.refreshSign()
                //签到按钮埋点
                // 首页-云游戏右上角签到组件-点击
                if (viewModel.signState.value == 1) {
                    // The click log reads signState and signedTotal as they stand when the tap
                    // happens, labelled 已签 for state 1 and 未签 otherwise.
                    logViewModel.sendSignEntryClickLog(
                        "云游戏右上角", MainActivity.sourceId.toString(), "累计${viewModel.signedTotal.value}次", "已签"
                    )
                } else {
                    logViewModel.sendSignEntryClickLog(
                        "云游戏右上角", MainActivity.sourceId.toString(), "累计${viewModel.signedTotal.value}次", "未签"
                    )
                }

            }
        }
    }
}
