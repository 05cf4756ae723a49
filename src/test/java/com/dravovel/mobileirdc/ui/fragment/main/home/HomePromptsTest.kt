/*
 * Robolectric tests that start MainActivity against the backend the rule provides and drive the
 * home page's prompts. These cover the night notice before a cloud-PC session, the free-trial
 * picks, the advert among the game lists, the notice for a booked game, the first-recharge bubble
 * and its pay dialog, the pay log inside a session, and the daily-work banner. Helpers search view
 * trees depth-first for a type or an exact text, and climb parents to the module or list row a tap
 * reaches. The results are read from started activities, dialogs, DAOs and the backend's log
 * events. Two tests change JVM-wide state, the default time zone or PayTask.answer, and restore()
 * puts both back after every test.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.GameBookingStatusBean
import com.dravovel.mobileirdc.network.api.AppUrls
import com.dravovel.mobileirdc.testing.BackendRule
import com.dravovel.mobileirdc.testing.cloudPcTab
import com.dravovel.mobileirdc.testing.signIn
import com.dravovel.mobileirdc.testing.startSession
import com.dravovel.mobileirdc.testing.home
import com.dravovel.mobileirdc.testing.waitFor
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.dravovel.mobileirdc.ui.activity.mobileirdc.MobileirdcActivity
import com.dravovel.mobileirdc.ui.activity.web.BannerWebViewActivity
import com.dravovel.mobileirdc.ui.dialog.AntiAddictionDialog
import com.dravovel.mobileirdc.ui.dialog.AppointmentNoticeConfirmDialog
import com.dravovel.mobileirdc.ui.dialog.PayCloudDialog
import com.dravovel.mobileirdc.ui.dialog.PayDialog
import com.dravovel.mobileirdc.ui.dialog.PayWebBottomDialog
import com.dravovel.mobileirdc.ui.dialog.PlayNightDialogHelper
import com.dravovel.mobileirdc.ui.dialog.SpecialPackageDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/** Issue 25/27 on the home page: the night notice before 开始 (D5/D6), the free-trial picks (E5), the advert among the lists
 * (E6), the open-store notice of a booked game (F3), the first-recharge bubble (G4 → G1), the daily-work banner (H8), and
 * the pay dialogs' result logs outside and inside a session (G12). */
@RunWith(RobolectricTestRunner::class)
class HomePromptsTest {
    @get:Rule val backendRule = BackendRule()
    private val backend get() = backendRule.server
    /**
     * Captured when the test instance is built, before any test moves the default zone, so
     * restore() can put it back.
     */
    private val zone = TimeZone.getDefault()

    @After
    fun restore() {
        TimeZone.setDefault(zone)
        // Resets the static answer to CANCELLED, so a test that set PAID does not leave later
        // tests paying.
        PayTask.answer = PayTask.CANCELLED
    }

    /**
     * Checks the view itself before its children and returns the first match in child order, or
     * null.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    /**
     * Matches the whole text exactly and ignores visibility, unlike texts.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /** The 推荐 tab's page once its modules show. */
    private fun firstPage(home: HomeFragment): CloudGameFragment {
        // At least four children in the module list is taken as the sign that the 推荐 page has
        // built its modules.
        waitFor { home.childFragmentManager.fragments.any { it is CloudGameFragment && it.spareadId == 1 && it.binding.moduleList.childCount >= 4 } }
        return home.childFragmentManager.fragments.filterIsInstance<CloudGameFragment>().first { it.spareadId == 1 }
    }

    /**
     * Keeps empty strings, unlike HomeFragmentTest's version, so callers filter them out
     * themselves.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The module of [page] whose texts hold [text]. */
    private fun moduleOf(page: CloudGameFragment, text: String): View =
        generateSequence(findText(page.binding.moduleList, text)!!) { it.parent as? View }.first { it.parent === page.binding.moduleList }

    /** The row (or grid cell) of [module] a text is shown in, as a tap reaches it. */
    private fun rowOf(module: View, text: String): View =
        generateSequence(findText(module, text)!!) { it.parent as? View }.first { it.parent is androidx.recyclerview.widget.RecyclerView }

    /**
     * Every backend log event with the given log_act, in the order received.
     */
    private fun logs(act: String) = backend.logEvents.filter { it["log_act"] == act }

    /** A time zone in which the clock now reads [hour] o'clock. */
    private fun zoneAt(hour: Int): TimeZone {
        // Shift from the current UTC hour to the wanted hour, kept in 0..23. Example: wanted 22 at
        // 03 UTC gives ((22 − 3) % 24 + 24) % 24 = 19.
        val offset = ((hour - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)) % 24 + 24) % 24
        // Offsets above 12 are written as a negative zone, so 19 becomes GMT-5, and 03 UTC − 5
        // reads 22. With 20 UTC, the offset 2 gives GMT+2, which also reads 22.
        return TimeZone.getTimeZone(if (offset > 12) "GMT-${24 - offset}" else "GMT+$offset")
    }

    @Test
    fun atNightTheNoticeShowsOnceADayBeforeTheSessionStarts() {
        signIn(backend)
        // Moves the default zone so the local clock reads 22, which the notice treats as night.
        TimeZone.setDefault(zoneAt(22))
        // Shown yesterday: tonight it shows again.
        SPStaticUtils.put("last_show_play_night_dialog_time", SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis() - 86_400_000)))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tab = cloudPcTab(main)
        tab.binding.tvConnectCloudPc.performClick()
        // Runs the main-looper tasks the tap posted, so the notice dialog has been added before it
        // is looked up by its tag.
        ShadowLooper.idleMainLooper()
        val notice = main.supportFragmentManager.findFragmentByTag("AntiAddictionDialog") as AntiAddictionDialog
        assertTrue(PlayNightDialogHelper.hasShownToday())
        // No activity has started yet: the session waits for the notice to be confirmed.
        assertNull(shadowOf(main).peekNextStartedActivity())
        notice.requireView().findViewById<View>(R.id.anti_addiction_confirm).performClick()
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        // nextStartedActivity consumes the recorded start, so it is not seen again by a later
        // peek.
        assertEquals(MobileirdcActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // Once a day: the next 开始 goes straight on.
        tab.binding.tvConnectCloudPc.performClick()
        ShadowLooper.idleMainLooper()
        // The notice has already been shown today, so this tap adds no dialog.
        assertNull(main.supportFragmentManager.findFragmentByTag("AntiAddictionDialog"))
    }

    @Test
    fun freeTrialGamesAreThePicksAndAStartedOneComesFirst() {
        signIn(backend)
        val page = firstPage(home(Robolectric.buildActivity(MainActivity::class.java).setup().get()))
        // Taps the whole row of 山海农场 inside the 免费试玩 module, not just its text view.
        rowOf(moduleOf(page, "免费试玩"), "山海农场").performClick()
        // The tapped game is stored first, followed by the rest of the defaults.
        waitFor { AppDatabase.getInstance().beginnerGuideGameDao().getAll()!!.map { it.gameId } == listOf(303, 299, 189, 505) }
        // Choosing a free-trial game also starts a session activity.
        waitFor { shadowOf(page.requireActivity()).peekNextStartedActivity()?.component?.className == MobileirdcActivity::class.java.name }
        // The next start of the home page lists the pick first, then the defaults.
        val again = firstPage(home(Robolectric.buildActivity(MainActivity::class.java).setup().get()))
        assertEquals(listOf("免费试玩", "山海农场", "星海远征", "赛道狂飙", "迷城侦探"), texts(moduleOf(again, "免费试玩")).filter { it.isNotEmpty() })
    }

    @Test
    fun theAdvertShowsAmongTheListsOncePerRunAndOpensItsPayPage() {
        // A fresh advert: earlier tests in this run may have shown advert 13 already.
        backend.catalogue.getAsJsonArray("payEntrances").map { it.asJsonObject }.first { it["position"].asInt == 42 }.addProperty("id", 4201)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val page = firstPage(home(main))
        waitFor { findText(page.binding.moduleList, "限时福利") != null }
        // Numbers in the logged JSON arrive as Long, hence 4201L and 42L.
        waitFor { logs("ad_show").any { (it["data"] as Map<*, *>)["id"] == 4201L } }
        assertEquals(42L, (logs("ad_show").first { (it["data"] as Map<*, *>)["id"] == 4201L }["data"] as Map<*, *>)["position"])
        rowOf(moduleOf(page, "限时福利"), "限时福利").performClick()
        // The pay sheet is attached under the activity's decor view, which is where find looks for
        // it.
        val sheet = find(main.window.decorView, PayWebBottomDialog::class.java)!!
        assertEquals(AppUrls.baseUrlOverride + "/webpay/index.html", shadowOf(find(sheet, WebView::class.java)!!).lastLoadedUrl)
        // Shown once: the next home page has no advert.
        val next = home(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        // Waits until the advert LiveData has been set at all, so the null read next is the page's
        // answer and not "not loaded yet".
        waitFor { next.viewModel.getGameItemAdvertising().isInitialized }
        assertNull(next.viewModel.getGameItemAdvertising().value)
        assertNull(findText(firstPage(next).binding.moduleList, "限时福利"))
    }

    @Test
    fun aBookedGameWhoseStoreOpenedIsToldOnce() {
        signIn(backend)
        // A stored booking for game 505 with status 1, which the home page checks against the
        // backend when it starts.
        AppDatabase.getInstance().bookingDao().insert(GameBookingStatusBean(505, 1))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = home(main)
        // The notice is shown on the home fragment's child fragment manager, not the activity's.
        waitFor { home.childFragmentManager.findFragmentByTag("AppointmentNoticeConfirmDialog") != null }
        val notice = home.childFragmentManager.findFragmentByTag("AppointmentNoticeConfirmDialog") as AppointmentNoticeConfirmDialog
        assertEquals("你预约的迷城侦探游戏正在预售", notice.requireView().findViewById<TextView>(R.id.title).text.toString())
        notice.requireView().findViewById<View>(R.id.to_see).performClick()
        // Runs the posted work of the tap so the web page activity has been started before it is
        // read.
        ShadowLooper.idleMainLooper()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(BannerWebViewActivity::class.java.name, opened.component!!.className)
        // The store's page on the haishagame host carries the login token parameter.
        assertEquals("https://m.haishagame.example/store?game_id=505&token=", opened.getStringExtra("url"))
        // After 去看看 the fragment holds no dialog, so the notice was dismissed.
        assertNull(notice.dialog)
        val next = home(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        waitFor { next.viewModel.openStoreBookings.value != null }
        // An empty list, rather than null, on the next start: the booking already told about is
        // not told again.
        assertEquals(emptyList<Any>(), next.viewModel.openStoreBookings.value)
    }

    @Test
    fun theFirstRechargeBubbleSellsItsPackageAndHidesOncePaid() {
        signIn(backend)
        // The same preference is set in aPayDialogOverASessionLogsMobileirdcPay before its pay
        // dialog is confirmed.
        SPStaticUtils.put("close_weixin_pay", 1)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = home(main)
        val bubble = home.binding.firstChargeBubble
        waitFor { bubble.visibility == View.VISIBLE }
        bubble.performClick()
        waitFor { find(main.window.decorView, SpecialPackageDialog::class.java) != null }
        val offer = find(main.window.decorView, SpecialPackageDialog::class.java)!!
        assertEquals("100金币", offer.findViewById<TextView>(R.id.text_coin_count).text.toString())
        offer.findViewById<View>(R.id.button_close).performClick()
        // A null parent means the close button detached the offer from the window.
        assertNull(offer.parent)

        bubble.performClick()
        waitFor { find(main.window.decorView, SpecialPackageDialog::class.java) != null }
        val package2 = find(main.window.decorView, SpecialPackageDialog::class.java)!!
        package2.findViewById<View>(R.id.button_buy).performClick()
        // Tapping buy shows the pay dialog at once, so no wait is needed before looking it up.
        val pay = find(main.window.decorView, PayDialog::class.java)!!
        assertEquals("6.00", pay.findViewById<TextView>(R.id.dialog_pay_price_tv).text.toString())
        // Alipay (the stand-in) cancels: logged as pay 1; then paid: logged as pay 0, and the bubble goes.
        pay.findViewById<View>(R.id.dialog_pay_confirm_cv).performClick()
        // The cancelled payment is logged before the answer is switched to PAID.
        waitFor { logs("pay").isNotEmpty() }
        PayTask.answer = PayTask.PAID
        // Runs main-looper tasks due within the next 600 ms before the second confirm tap.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        pay.findViewById<View>(R.id.dialog_pay_confirm_cv).performClick()
        waitFor { bubble.visibility == View.GONE }
        // One pay log per attempt, in order: code "1" for the cancelled attempt, then "0" for the
        // paid one.
        assertEquals(listOf("1", "0"), logs("pay").map { it["code"] })
        // Once paid, the package offer is detached too, and the app records the first charge.
        assertNull(package2.parent)
        assertTrue(App.isFirstCharged())
    }

    @Test
    fun aPayDialogOverASessionLogsMobileirdcPay() {
        // Starts a cloud session; the returned value is both the host and the session argument
        // passed to PayCloudDialog.create.
        val session = startSession(backend)
        SPStaticUtils.put("close_weixin_pay", 1)
        val dialog = PayCloudDialog.create(session, "6.00", 3, "conn-1", App.instance.appViewModel(), session, null)
        dialog.findViewById<View>(R.id.dialog_pay_confirm_cv).performClick()
        waitFor { logs("mobileirdc_pay").isNotEmpty() }
        val event = logs("mobileirdc_pay").single()
        assertEquals("1", event["code"])
        // The pay code 3 passed to create comes back as payCode, as a Long like all logged
        // numbers.
        assertEquals(mapOf("payType" to 1L, "payCode" to 3L, "pageCount" to 0L), event["data"])
        // A pay dialog over a session logs mobileirdc_pay instead of pay.
        assertTrue(logs("pay").isEmpty())
    }

    @Test
    fun theSignInAreasDailyWorkBannerOpensItsPageAndIsLogged() {
        signIn(backend)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val banner = home(main).requireView().findViewById<TextView>(R.id.daily_work_banner)
        // The banner is shown only once the signed-in page's data has arrived.
        waitFor { banner.visibility == View.VISIBLE }
        assertEquals("签到领取畅游币", banner.text.toString())
        banner.performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(BannerWebViewActivity::class.java.name, opened.component!!.className)
        assertEquals("签到领取畅游币", opened.getStringExtra("title"))
        // Only the end of the URL is checked, so it holds for any base host.
        assertTrue(opened.getStringExtra("url")!!.endsWith("/xh5Android/index.html#/dailyWork"))
        waitFor { logs("banner").isNotEmpty() }
        // The banner tap is logged once, with code "0".
        assertEquals("0", logs("banner").single()["code"])
    }
}
