package com.dravovel.mobileirdc.ui.fragment.main.home

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.demons.banner.BannerViewPager2
import com.google.gson.JsonParser
import com.dravovel.mobileirdc.data.common.AppConfig
import com.dravovel.mobileirdc.ui.activity.game.GameSearchActivity
import com.dravovel.mobileirdc.ui.activity.game.GameTypeActivity
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.dravovel.mobileirdc.ui.adapter.item_binder.home.HomeSpareadIds
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.UserCenterFragment
import com.dravovel.mobileirdc.data.common.Config
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.dravovel.mobileirdc.testing.BackendRule
import com.dravovel.mobileirdc.testing.home
import com.dravovel.mobileirdc.testing.waitFor
import org.junit.Rule

/** E1/E3: the home page against the backend stand-in (the free-trial and new-game booking modules among its modules). */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    @get:Rule val backendRule = BackendRule()
    private val backend get() = backendRule.server

    @Before
    fun startBackend() {
        Config.setToken("")
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() && it != "开始" }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    private fun shownOnTab(event: Map<String, Any?>, spareadId: Int) =
        ((event["data"] as Map<*, *>)["sparead_id"] as Number).toInt() == spareadId

    @Test
    fun tabsAreSortedWithTheMallLastAndTheFirstPageShowsItsModules() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.supportFragmentManager.fragments.any { it is HomeFragment } }
        val home = activity.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        val navigator = { home.binding.magicIndicatorCloudGame.navigator as CommonNavigator? }
        waitFor { navigator() != null }
        assertEquals(listOf("推荐", "端游", "分类", "游戏商城"), navigator()!!.titleViews.map { (it as TextView).text.toString() })
        // The first page (推荐) shows its modules, higher index first, and the skeleton goes away.
        waitFor { home.binding.rootView.visibility == View.VISIBLE }
        val page = home.childFragmentManager.fragments.filterIsInstance<CloudGameFragment>().first { it.spareadId == 1 }
        assertEquals(1, HomeSpareadIds.currentSpareadId())
        // The home advert (E6) follows the modules in the first run that shows it (HomePromptsTest).
        waitFor { page.binding.moduleList.childCount >= 4 }
        val shown = texts(page.binding.moduleList).filterNot { it == "限时福利" }
        // E3: the ranking shows its tabs and the first tab's games with score and heat (赛道狂飙 and 山海农场 have none: a
        // random 501-1000); the collection shows each collection with the module's games in it.
        val heats = shown.filter { it.endsWith("人在玩") }.map { it.removeSuffix("人在玩").toInt() }
        assertEquals(1200, heats[1])
        assertTrue(heats[0] in 501..1000 && heats[2] in 501..1000)
        assertEquals(listOf("免费试玩", "星海远征", "赛道狂飙", "山海农场", "迷城侦探", "热门排行", "热玩榜", "新游榜", "赛道狂飙", "8.7",
            "星海远征", "9.1", "山海农场", "精选合集", "极速冒险", "星海远征", "轻松一刻", "山海农场  迷城侦探",
            "新游预约", "迷城侦探", "01.20上线", "1200人已预约", "预约"), shown.filterNot { it.endsWith("人在玩") })
        // E8: choosing a free-trial game caches its details as the selected cloud game.
        val title = findText(page.binding.moduleList, "星海远征")!!
        generateSequence<View>(title) { it.parent as? View }.first { it.parent is RecyclerView && it.parent !== page.binding.moduleList }.performClick()
        waitFor { CacheDoubleStaticUtils.getParcelable("SELECT_CLOUD_GAME", AppConfig.getSpareadGameCreator(), null)?.id == 299 }
        // E12: choosing the 端游 tab logs the switch and, once the pager settles, the games in view.
        navigator()!!.titleViews[1].performClick()
        // Robolectric draws no frames, so the pager's scroll is driven here as drawing would.
        waitFor {
            home.binding.viewPagerHome.computeScroll()
            backend.logEvents.any { it["log_act"] == "game_show" && shownOnTab(it, 2) } && backend.logEvents.any { it["log_act"] == "cloud_game_tab_switch" }
        }
        val switch = backend.logEvents.first { it["log_act"] == "cloud_game_tab_switch" }["data"] as Map<*, *>
        assertEquals(listOf(1, 2), listOf(switch["position"], switch["id"]).map { (it as Number).toInt() })
        val gameShow = backend.logEvents.first { it["log_act"] == "game_show" && shownOnTab(it, 2) }["data"] as Map<*, *>
        assertEquals(listOf(299, 189, 505), (gameShow["game_ids"] as List<*>).map { (it as Number).toInt() })
    }

    /** A3: the bottom tab bar switches the pages and tells them which one is shown. */
    @Test
    fun tabBarSwitchesThePages() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = activity.binding.mainViewPager
        val shown = mutableListOf<Int>()
        activity.viewModel.pageChangedEvent().observeForever { shown.add(it) }
        activity.binding.tabUserCenter.performClick()
        assertEquals(2, pager.currentItem)
        waitFor { activity.supportFragmentManager.fragments.any { it is UserCenterFragment } }
        activity.binding.tabCloudComputer.performClick()
        assertEquals(1, pager.currentItem)
        waitFor { activity.supportFragmentManager.fragments.any { it is CloudComputerFragment } }
        activity.binding.tabHome.performClick()
        assertEquals(0, pager.currentItem)
        assertEquals(listOf(1, 3, 2, 1), shown)
    }

    /** E2: the toolbar goes from clear to white with the page's offset; E9: the search box and the type entry open their pages. */
    @Test
    fun toolbarFollowsThePageAndEntriesOpenTheirPages() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.supportFragmentManager.fragments.any { it is HomeFragment } }
        val home = activity.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        waitFor { home.binding.magicIndicatorCloudGame.navigator != null }
        val toolbarColor = { (home.binding.appFragmentToolbar.background as ColorDrawable).color }
        home.syncToolbarWithPageTop(PageTop(1, 1), 0.2f)
        assertEquals(51, Color.alpha(toolbarColor()))
        assertEquals(1, home.currentMagicIndicatorMode)
        // A page whose top is not a banner holds the toolbar opaque.
        home.syncToolbarWithPageTop(PageTop(1, 3), 0.2f)
        assertEquals(Color.WHITE, toolbarColor())
        assertEquals(2, home.currentMagicIndicatorMode)
        home.binding.layoutSearch.performClick()
        assertEquals(GameSearchActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        home.binding.tvGameType.performClick()
        assertEquals(GameTypeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        waitFor { backend.logEvents.filter { it["log_act"] == "entry_click" }.map { ((it["data"] as Map<*, *>)["entry"] as Number).toInt() }.sorted() == listOf(1, 4) }
    }

    /** The games each module of tab [spareadId] reported as shown, by module id. */
    private fun shownByModule(spareadId: Int) = backend.logEvents.filter { it["log_act"] == "game_show" && shownOnTab(it, spareadId) }
        .map { it["data"] as Map<*, *> }.associate { (it["sparead_module_id"] as Number).toInt() to (it["game_ids"] as List<*>).map { id -> (id as Number).toInt() } }

    /** E3: a swipe in the first of two selected-collection modules reports that module's games under its own module id. */
    @Test
    fun aSwipedCollectionIsReportedUnderItsOwnModule() {
        backend.catalogue.getAsJsonArray("modules").add(JsonParser.parseString(
            """{"id": 100009, "spareadId": 1, "name": "更多合集", "moduleType": 12, "nameSwitch": 2, "index": 3, "games": [189]}"""))
        backend.catalogue.getAsJsonArray("compilations").forEach { it.asJsonObject.addProperty("moduleId", 100009) }
        val home = home(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        waitFor { home.childFragmentManager.fragments.any { it is CloudGameFragment && it.view != null } }
        val page = home.childFragmentManager.fragments.filterIsInstance<CloudGameFragment>().first { it.spareadId == 1 }
        fun banners(view: View): List<BannerViewPager2<*>> = if (view is BannerViewPager2<*>) listOf(view)
            else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { banners(g.getChildAt(it)) } }.orEmpty()
        waitFor { banners(page.binding.moduleList).size == 2 && shownByModule(1).containsKey(100009) }
        (banners(page.binding.moduleList)[0].getChildAt(0) as ViewPager2).setCurrentItem(1, false)
        waitFor { shownByModule(1)[100003] == listOf(303, 505) }
    }

    /** E12: when the pager settles, every list module of the page reports its games in view, not only the last one built. */
    @Test
    fun everyListModuleOfThePageReportsItsGames() {
        backend.catalogue.getAsJsonArray("modules").add(JsonParser.parseString(
            """{"id": 100008, "spareadId": 2, "name": "独立佳作", "moduleType": 4, "nameSwitch": 2, "index": -1, "games": [303]}"""))
        val home = home(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        waitFor { home.binding.magicIndicatorCloudGame.navigator != null }
        (home.binding.magicIndicatorCloudGame.navigator as CommonNavigator).titleViews[1].performClick()
        waitFor {
            home.binding.viewPagerHome.computeScroll()
            shownByModule(2).containsKey(100008)
        }
        assertEquals(listOf(299, 189, 505), shownByModule(2)[100004])
    }

    /** E1: a main screen restored after the app was gone shows each tab's own page, though the tabs came back in another order. */
    @Test
    fun aRestoredHomeShowsEachTabsOwnPageWhenTheTabsComeBackReordered() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        val before = home(first.get())
        waitFor { before.childFragmentManager.fragments.filterIsInstance<CloudGameFragment>().map { it.spareadId }.sorted() == listOf(1, 2) }
        val state = Bundle()
        first.pause().stop().saveInstanceState(state).destroy()
        // 端游 comes first now.
        backend.catalogue.getAsJsonObject("spareads").getAsJsonArray("spareads").map { it.asJsonObject }.first { it["id"].asInt == 2 }.addProperty("index", 0)
        val home = home(Robolectric.buildActivity(MainActivity::class.java).setup(state).get())
        waitFor { (home.binding.magicIndicatorCloudGame.navigator as CommonNavigator?)?.titleViews?.map { (it as TextView).text.toString() } == listOf("端游", "推荐", "分类", "游戏商城") }
        waitFor { home.childFragmentManager.fragments.filterIsInstance<CloudGameFragment>().filter { it.isResumed }.map { it.spareadId } == listOf(2) }
    }
}
