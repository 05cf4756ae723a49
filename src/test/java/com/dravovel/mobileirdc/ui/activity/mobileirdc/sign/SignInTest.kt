package com.dravovel.mobileirdc.ui.activity.mobileirdc.sign

import android.app.NotificationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.testing.BackendRule
import com.dravovel.mobileirdc.testing.home
import com.dravovel.mobileirdc.testing.waitFor
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.dravovel.mobileirdc.ui.fragment.main.home.HomeFragment
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.UserCenterFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import com.dravovel.mobileirdc.ui.dialog.LoginDialog
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** H1-H7: signing in from the home page's sign entry and the user centre's 签到, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @get:Rule val backendRule = BackendRule()
    private val backend get() = backendRule.server
    private val api get() = HttpRequestManger.getInstance()

    @Before
    fun loggedOut() {
        Config.setToken("")
    }

    /** Logs in by SMS code, as the login sheet would, and keeps the token as the app does. */
    private fun logIn(phone: String = "13800000000") = runBlocking {
        api.sendSms(phone, 1)
        Config.setToken(api.loginByPhone(phone, backend.smsCode(phone)!!, "dev").data!!.token)
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun listTexts(list: RecyclerView): List<String> {
        list.measure(0, 0); list.layout(0, 0, 1000, 500)
        return texts(list)
    }

    private inline fun <reified T> FragmentActivity.dialog(tag: String): T? = supportFragmentManager.findFragmentByTag(tag) as? T

    /** Signs in through the not-signed dialog the entry opened and returns the success dialog. */
    private fun signInToday(activity: MainActivity): SignInSucceededDialog {
        waitFor { activity.dialog<NotSignedTodayDialog>("NotSignedTodayDialog")?.mDatabind?.signInNow?.isEnabled == true }
        activity.dialog<NotSignedTodayDialog>("NotSignedTodayDialog")!!.mDatabind.signInNow.performClick()
        waitFor { activity.dialog<SignInSucceededDialog>("SignInSucceededDialog")?.total ?: 0 > 0 }
        return activity.dialog("SignInSucceededDialog")!!
    }

    /**
     * H1, H2, H5: the home entry signs a new user in, the success popup shows day 1's rewards, and the count goes up by one
     * ("+1", then 累计1次) before tomorrow's rewards; the entry then opens tomorrow's rewards, and a second sign-in the same
     * day does not count.
     */
    @Test
    fun homeEntrySignsInOnceADay() {
        logIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = home(activity)
        waitFor { home.binding.signTopEndTag.text.toString() == "累计0次" }
        home.binding.layoutHomeSignIn.performClick()
        val success = signInToday(activity)
        assertEquals(listOf("畅游币", "X10"), listTexts(success.mDatabind.signInSucceededRewardListFirst))
        success.mDatabind.gotIt.performClick()
        assertEquals(listOf("累计0次", "+1"), listOf(home.binding.signTopEndTag.text.toString(), home.binding.signCount.text.toString()))
        waitFor { activity.dialog<TomorrowRewardTipsDialog>("TomorrowRewardTipsDialog") != null }
        assertEquals("累计1次", home.binding.signTopEndTag.text.toString())
        assertEquals(View.GONE, home.binding.signCount.visibility)
        waitFor { backend.logEvents.any { it["log_act"] == "sign_success_pop_click" } }

        activity.dialog<TomorrowRewardTipsDialog>("TomorrowRewardTipsDialog")!!.dismiss()
        waitFor { activity.dialog<TomorrowRewardTipsDialog>("TomorrowRewardTipsDialog") == null }
        home.binding.layoutHomeSignIn.performClick()
        waitFor { activity.dialog<TomorrowRewardTipsDialog>("TomorrowRewardTipsDialog") != null }
        assertNull(activity.dialog<NotSignedTodayDialog>("NotSignedTodayDialog"))
        assertEquals(-1, runBlocking { api.signIn() }.code)
        assertEquals(1, runBlocking { api.getSignCount() }.data!!.total)
    }

    /** Signs in on the days before [day] by the API, a day apart, then on [day] from the home entry; returns tomorrow's tips. */
    private fun tipsAfterSigningInOnDay(day: Int, phone: String = "13800000000"): Pair<MainActivity, TomorrowRewardTipsDialog> {
        logIn(phone)
        repeat(day - 1) { runBlocking { api.signIn() }; backend.nextDay() }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = home(activity)
        waitFor { home.binding.signTopEndTag.text.toString() == "累计${day - 1}次" }
        home.binding.layoutHomeSignIn.performClick()
        signInToday(activity).mDatabind.gotIt.performClick()
        waitFor { activity.dialog<TomorrowRewardTipsDialog>("TomorrowRewardTipsDialog")?.total == day }
        return activity to activity.dialog("TomorrowRewardTipsDialog")!!
    }

    /**
     * H3, H4: on day 5 of 7 the success popup leads to tomorrow's rewards, the progress from today's reward to tomorrow's and
     * "还差 2 天领取畅玩会员"; the reminder waits for the notification permission; the home count follows.
     */
    @Test
    fun tomorrowTipsCountTheDaysLeftToTheMembership() {
        val (activity, tips) = tipsAfterSigningInOnDay(5)
        val home = home(activity)
        assertEquals("- 还差 2 天领取畅玩会员 -", tips.mDatabind.days.text.toString())
        assertEquals(listOf("畅游币", "X30", "加速卡", "X2"), listTexts(tips.mDatabind.tomorrowRewardList))
        assertEquals(listOf("畅游币×25", "畅游币×30", "畅玩会员"), texts(tips.mDatabind.tomorrowRewardProgress))
        // Notifications are off: the reminder switch goes back off and the permission dialog asks for them.
        shadowOf(activity.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        tips.mDatabind.signNoticeSwitch.performClick()
        waitFor { activity.dialog<SignInNotificationAuthorityDialog>("SignInNotificationAuthorityDialog") != null }
        assertEquals(false, tips.mDatabind.signNoticeSwitch.isChecked)
        waitFor { backend.logEvents.any { it["log_act"] == "tomorrow_pop_tips_click" } }
        tips.mDatabind.signClose.performClick()
        waitFor { activity.dialog<TomorrowRewardTipsDialog>("TomorrowRewardTipsDialog") == null }
        assertEquals("累计5次", home.binding.signTopEndTag.text.toString())
    }

    /** H3: on day 6 the progress leads from the seventh day's reward to today's, one day to go; day 7 completes the cycle. */
    @Test
    fun tomorrowTipsOnTheLastDaysOfTheCycle() {
        val tips = tipsAfterSigningInOnDay(6).second
        assertEquals("- 就差 1 天了，加油！-", tips.mDatabind.days.text.toString())
        assertEquals(listOf("畅玩会员", "畅游币×30"), texts(tips.mDatabind.tomorrowRewardProgress))
        val seventh = tipsAfterSigningInOnDay(7, "13800000001").second
        assertEquals("- 签到满 7 天赠送畅玩会员！-", seventh.mDatabind.days.text.toString())
        assertEquals(listOf("畅玩会员", "畅游币×10", "畅玩会员"), texts(seventh.mDatabind.tomorrowRewardProgress))
    }

    /** H5: without a token the entry invites to register and opens the login sheet instead of a sign-in dialog. */
    @Test
    fun homeEntryWithoutTokenInvitesToRegister() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = home(activity)
        assertEquals("注册领畅玩会员", home.binding.signNotice.text.toString())
        assertEquals(View.VISIBLE, home.binding.signNoticeBubble.visibility)
        home.binding.layoutHomeSignIn.performClick()
        assertNull(activity.dialog<NotSignedTodayDialog>("NotSignedTodayDialog"))
        fun hasLoginSheet(v: View): Boolean = v is LoginDialog || (v is ViewGroup && (0 until v.childCount).any { hasLoginSheet(v.getChildAt(it)) })
        assertTrue(hasLoginSheet(activity.window.decorView))
    }

    /** H6, H7: the user centre's 签到 signs in when today is not signed yet, and afterwards shows the short "signed" note. */
    @Test
    fun userCentreSignsInThenSaysSigned() {
        logIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.tabUserCenter.performClick()
        waitFor { activity.supportFragmentManager.fragments.any { it is UserCenterFragment } }
        val centre = activity.supportFragmentManager.fragments.first { it is UserCenterFragment } as UserCenterFragment
        val menu = centre.binding.recyclerMenu
        waitFor { (menu.adapter?.itemCount ?: 0) > 0 }
        menu.measure(0, 0); menu.layout(0, 0, 1000, 2000)
        val sign = (0 until menu.childCount).map { menu.getChildAt(it) }.first { texts(it) == listOf("签到") }
        sign.performClick()
        signInToday(activity).mDatabind.gotIt.performClick()
        assertEquals(1, runBlocking { api.getSignCount() }.data!!.total)
        sign.performClick()
        val decor = activity.window.decorView as ViewGroup
        waitFor { texts(decor).contains("今日已签到") }
        assertNull(activity.dialog<NotSignedTodayDialog>("NotSignedTodayDialog"))
        waitFor { !texts(decor).contains("今日已签到") }
    }

    /** H4: 明白了 closes tomorrow's tips, with its log, even before the sign count has come. */
    @Test
    fun tomorrowTipsCloseBeforeTheCountArrives() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tips = TomorrowRewardTipsDialog()
        tips.show(activity.supportFragmentManager, "TomorrowRewardTipsDialog")
        activity.supportFragmentManager.executePendingTransactions()
        tips.mDatabind.signClose.performClick()
        waitFor { activity.dialog<TomorrowRewardTipsDialog>("TomorrowRewardTipsDialog") == null }
        waitFor { backend.logEvents.any { it["log_act"] == "sign_success_pop_shut_click" } }
    }

    /** H5: the main screen closed within the second after a sign-in ends the count-up with it. */
    @Test
    fun closingTheMainScreenRightAfterASignInEndsTheCountUp() {
        logIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = home(main.get())
        waitFor { home.binding.signTopEndTag.text.toString() == "累计0次" }
        home.binding.layoutHomeSignIn.performClick()
        signInToday(main.get()).mDatabind.gotIt.performClick()
        main.pause().stop().destroy()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals("累计0次", home.binding.signTopEndTag.text.toString())
    }
}
