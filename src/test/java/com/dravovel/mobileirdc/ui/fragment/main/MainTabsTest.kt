/*
 * Robolectric tests that host the cloud-PC tab and the user-centre tab alone in a bare
 * FragmentActivity, against the backend the rule provides. Requests finish on other threads, so
 * await polls while idling the main looper. The lists are then measured and laid out by hand,
 * because a RecyclerView attaches row views only during layout and the texts helper reads attached
 * rows only. The token is cleared before each test, so a test starts signed out unless it logs in
 * itself.
 */
package com.dravovel.mobileirdc.ui.fragment.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.dravovel.mobileirdc.ui.dialog.PayWebBottomDialog
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.model.bean.v2.GameRecord
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.network.api.AppUrls
import com.dravovel.mobileirdc.ui.adapter.UserCenterOftenPlayAdapter
import kotlinx.coroutines.runBlocking
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.param.FormParam
import com.dravovel.mobileirdc.ui.fragment.main.home.CloudComputerFragment
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.UserCenterFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.dravovel.mobileirdc.testing.BackendRule
import org.junit.Rule

/** The cloud-PC and user-centre tabs in a host activity, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {
    @get:Rule val backendRule = BackendRule()
    private val backend get() = backendRule.server

    @Before
    fun startBackend() {
        // An empty token leaves the app signed out, which is why
        // userCenterShowsTheFlavourMenuAndTheAdSlot sees the ad slot request fail.
        Config.setToken("")
    }

    private fun show(fragment: Fragment): Fragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment to the activity's content container synchronously, so
        // its binding and views exist when show returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** Lets the main looper run until [done] holds (the requests run on other threads). */
    private fun await(done: () -> Boolean) {
        // Five-second deadline. On timeout the loop simply ends without failing, and the
        // assertions that follow report what is missing.
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            // Runs the tasks background requests have posted to the main thread, such as results
            // delivered to the views.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One more idle after done() holds, so work posted together with the awaited result is
        // also applied before the assertions.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reads only the children currently attached, so rows must be laid out first. Rows that are
     * not VISIBLE are skipped, and the texts come in child order.
     */
    private fun RecyclerView.texts(id: Int) = (0 until childCount).map { getChildAt(it) }
        .filter { it.visibility == View.VISIBLE }.map { it.findViewById<TextView>(id).text.toString() }

    @Test
    fun cloudComputerTabShowsTheMachineConfigurations() {
        val fragment = show(CloudComputerFragment()) as CloudComputerFragment
        val tabs = fragment.binding.recyclerMachineTab
        await { (tabs.adapter?.itemCount ?: 0) > 0 }
        // measure(0, 0) passes UNSPECIFIED specs. The 1000 × 200 layout makes the list attach its
        // tab rows so texts and getChildAt can see them.
        tabs.measure(0, 0); tabs.layout(0, 0, 1000, 200)
        assertEquals(listOf("标准", "高配"), tabs.texts(com.dravovel.mobileirdc.R.id.title))
        assertEquals("标准配置：会员 2 元/小时，普通 3 元/小时", fragment.binding.tvConfigInfo.text.toString())
        // Child 1 is the second tab, 高配. The switch log is awaited as the sign that the tap was
        // handled before the config line is read.
        tabs.getChildAt(1).performClick()
        await { backend.logEvents.any { it["log_act"] == "cloud_pc_config_switch" } }
        assertEquals("高配 RTX：会员 4 元/小时，普通 6 元/小时", fragment.binding.tvConfigInfo.text.toString())
    }

    @Test
    fun userCenterShowsTheFlavourMenuAndTheAdSlot() {
        val fragment = show(UserCenterFragment()) as UserCenterFragment
        val menu = fragment.binding.recyclerMenu
        await { (menu.adapter?.itemCount ?: 0) > 0 }
        // A 3000 px high layout, so the rows of the whole menu are attached and can be read in
        // order.
        menu.measure(0, 0); menu.layout(0, 0, 1000, 3000)
        // Not signed in: the ad slot request fails, so no slot and no 秒进小提醒 entry.
        assertEquals(View.GONE, fragment.binding.layoutAdvert.visibility)
        assertEquals(listOf("道具商城", "游戏商城", "免费领时长", "签到", "兑换码", "客服工单", "消息", "我的收藏", "卡包", "发现", "上号助手",
            "问题反馈", "在线客服", "邀请好友", "问卷调查", "系统设置"),
            menu.texts(com.dravovel.mobileirdc.R.id.tv_menu_name))
        // The red dot stays hidden for a signed-out user.
        assertEquals(View.GONE, fragment.binding.viewRedDot.visibility)
    }

    @Test
    fun userCenterAdSlotShowsThePayEntranceAddsItsMenuEntryAndOpensItsPayPage() {
        // A stored user with a nickname is inserted before the fragment starts, and the header
        // shows that name.
        AppDatabase.getInstance().userDao().insert(UserInfoData(nickName = "小明"))
        val fragment = show(UserCenterFragment()) as UserCenterFragment
        val menu = fragment.binding.recyclerMenu
        await { (menu.adapter?.itemCount ?: 0) > 0 }
        menu.measure(0, 0); menu.layout(0, 0, 1000, 2000)
        assertEquals("小明", fragment.binding.tvUserName.text.toString())
        assertEquals(View.VISIBLE, fragment.binding.layoutAdvert.visibility)
        assertEquals("首充礼包", fragment.binding.tvAdvertName.text.toString())
        // With the ad slot shown, 秒进小提醒 is appended as the last menu entry, the one
        // userCenterShowsTheFlavourMenuAndTheAdSlot finds missing.
        assertEquals("秒进小提醒", menu.texts(com.dravovel.mobileirdc.R.id.tv_menu_name).last())
        // A tap on the slot opens its pay page in the bottom sheet, as the home page's pay entrance does.
        fragment.binding.layoutAdvert.performClick()
        val decor = fragment.requireActivity().window.decorView as ViewGroup
        // The bottom sheet is attached directly under the decor view; single() fails if there is
        // none or more than one.
        val sheet = (0 until decor.childCount).map(decor::getChildAt).filterIsInstance<PayWebBottomDialog>().single()
        // Depth-first search for the first WebView inside a view tree; returns null when there is
        // none.
        fun webView(view: View): WebView? = view as? WebView ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }
        // The sheet loads the pay page under the overridden base URL, so it follows whatever host
        // AppUrls.baseUrlOverride points at.
        assertEquals(AppUrls.baseUrlOverride + "/webpay/index.html", shadowOf(webView(sheet)!!).lastLoadedUrl)
    }

    @Test
    fun oftenPlayedListKeepsGamesWhoseLastLoginModeIsStillOn() = runBlocking {
        val manger = HttpRequestManger.getInstance()
        manger.sendSms("13800000000", 1)
        // Log in with the code the backend recorded for this number; the token and user id come
        // from the response data.
        val login = manger.loginByPhone("13800000000", backend.smsCode("13800000000")!!, "device-1").data
        Config.setToken(login.token)
        // 299 allows starting without an account; 189 only through the assistant.
        for (id in listOf(299, 189)) manger.send(HttpRequestManger.ObjectResultParser(),
            FormParam(AppUrls.API_BASE_URL + AppUrls.ApiPaths.GAME_ADD_OFTEN, Method.POST).add("game_id", id).add("login_mode_type", "no_account_path"))
        // The stored user row gives the fragment the id it asks the often-played list for.
        AppDatabase.getInstance().userDao().insert(UserInfoData(userId = login.user_id))
        val fragment = show(UserCenterFragment()) as UserCenterFragment
        await { (fragment.binding.recyclerOftenPlay.adapter?.itemCount ?: 0) > 0 }
        val games = (fragment.binding.recyclerOftenPlay.adapter as UserCenterOftenPlayAdapter).data
        // Both games were added with no_account_path, yet only 299 stays in the list, as the
        // comment above the loop explains.
        assertEquals(listOf(299), games.map(GameRecord::gameId))
    }
}
