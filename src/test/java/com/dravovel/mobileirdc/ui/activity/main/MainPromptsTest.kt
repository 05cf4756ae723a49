/*
 * Drives the main screen under Robolectric against the rule's server and checks the prompts it
 * raises at start: the real-name dialog, the teenager-mode dialog, the push-permission dialog
 * fragment and the feedback-reply banner. Before each test, the event bus's channels are cleared
 * and a plain page subscribes to "is_real_name", so `checks` rises once for every real-name check
 * a main screen sends. `start` waits on that counter, which tells a test that the start-up checks
 * have run before it looks for a popup. Popups are found as direct children of the window's decor
 * view or as fragments by tag, and started activities are read from the main screen's shadow.
 */
package com.dravovel.mobileirdc.ui.activity.main

import android.app.NotificationManager
import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.ext.bus.EventBus
import com.dravovel.mobileirdc.testing.BackendRule
import com.dravovel.mobileirdc.testing.signIn
import com.dravovel.mobileirdc.testing.waitFor
import com.dravovel.mobileirdc.ui.activity.AuthenticationActivity
import com.dravovel.mobileirdc.ui.activity.MessageNewnotifyActivity
import com.dravovel.mobileirdc.ui.activity.teenagers.TeenagersActivity
import com.dravovel.mobileirdc.ui.dialog.AuthenticationDialog
import com.dravovel.mobileirdc.ui.dialog.MessagePushPermissionDialog
import com.dravovel.mobileirdc.ui.dialog.ProblemFeedbackNotificationDialog
import com.dravovel.mobileirdc.ui.dialog.TeenagersDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The main screen's prompts at its start: real name (C6), teenager mode (D4), push permission (I5), a feedback reply (I6). */
@RunWith(RobolectricTestRunner::class)
class MainPromptsTest {
    /**
     * The rule supplies the server the app talks to, and the getter below reads it on each access
     * rather than keeping a copy.
     */
    @get:Rule val backendRule = BackendRule()
    private val backend get() = backendRule.server

    /** The real-name checks the main screens have made, as a page open all along sees them go out. */
    private var checks = 0

    /**
     * JUnit builds a new instance for each test, so `checks` starts at zero here and counts only
     * what this test's screens send.
     */
    @Before
    fun countRealNameChecks() {
        // Main screens of earlier tests, never destroyed here, still listen on the bus (an object); only this test's should.
        (EventBus::class.java.getDeclaredField("channels").apply { isAccessible = true }.get(EventBus) as MutableMap<*, *>).clear()
        // A plain activity taken through setup stays alive for the whole test, so its observer
        // keeps receiving the event that `start` waits on.
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        EventBus.observeEvent(page, "is_real_name", observer = Observer<UserInfoData> { checks++ })
    }

    /** Starts the main screen and waits until the refreshed user has gone out for its real-name check. */
    private fun start(): MainActivity {
        // The count is taken before the screen is built, so only a check sent after this point can
        // end the wait below.
        val before = checks
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { checks > before }
        // Runs what the check posted to the main looper, so dialogs shown in reaction are attached
        // before the caller looks for them.
        ShadowLooper.idleMainLooper()
        return main
    }

    /**
     * Looks only one level below the decor view and returns the first direct child of the given
     * type, or null when none is attached.
     */
    private fun <T : View> popup(main: MainActivity, type: Class<T>): T? =
        (main.window.decorView as ViewGroup).let { decor -> (0 until decor.childCount).map(decor::getChildAt).filterIsInstance(type).firstOrNull() }

    /**
     * Takes the next started activity from the shadow's queue, so a second call sees the one after
     * it; null when nothing was started.
     */
    private fun started(main: MainActivity) = shadowOf(main).nextStartedActivity?.component?.className

    @Test
    fun realNamePromptAsksAnUnverifiedUserOnceADay() {
        // The signed-in user has not verified, so the first start is expected to show the
        // real-name dialog.
        signIn(backend)
        val main = start()
        // The `!!` fails the test if the dialog is absent; tapping authenticate should open
        // AuthenticationActivity and mark today as checked.
        popup(main, AuthenticationDialog::class.java)!!.findViewById<View>(R.id.authenticate_button).performClick()
        assertEquals(AuthenticationActivity::class.java.name, started(main))
        assertTrue(AuthenticationDialog.isCheckedToday())
        // A second start on the same day finds the day already checked and shows no dialog.
        assertNull(popup(start(), AuthenticationDialog::class.java))
        // Once verified, a new day asks no more.
        runBlocking { HttpRequestManger.getInstance().submitIdCardAuth(0, "张三", "110101199003071234") }
        // Removing the stored day key makes the next start look like a new day, so the absence of
        // a dialog can only come from the completed verification.
        SPStaticUtils.remove("AUTHENTICATION_CURRENT_TIME_INDEX_KEY")
        assertNull(popup(start(), AuthenticationDialog::class.java))
    }

    @Test
    fun teenagerModePromptOpensTheModePageOnlyWhenClosingIt() {
        // With the stored teenager flag on, the dialog is shown on start; the screen is built
        // directly, without waiting on the real-name count.
        SPStaticUtils.put("teenagers_state", true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Dismissing closes the dialog and starts no page.
        popup(main, TeenagersDialog::class.java)!!.findViewById<View>(R.id.button_dismiss).performClick()
        assertNull(popup(main, TeenagersDialog::class.java))
        assertNull(started(main))
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Only the close-teenager-mode button leads to TeenagersActivity.
        popup(again, TeenagersDialog::class.java)!!.findViewById<View>(R.id.button_close_teenagers).performClick()
        assertEquals(TeenagersActivity::class.java.name, started(again))
        SPStaticUtils.put("teenagers_state", false)
        // With the flag off, a fresh screen shows no teenager dialog.
        assertNull(popup(Robolectric.buildActivity(MainActivity::class.java).setup().get(), TeenagersDialog::class.java))
    }

    @Test
    fun pushPermissionPromptShowsWhileNotificationsAreOffAtMostOnceADay() {
        signIn(backend)
        // The shadowed notification manager reports notifications as off, which is what makes the
        // prompt due.
        val notifications = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        shadowOf(notifications).setNotificationsEnabled(false)
        val main = start()
        // The prompt is a fragment found by its tag; the cast fails the test if it is missing.
        val prompt = main.supportFragmentManager.findFragmentByTag("MessagePushPermissionDialog") as MessagePushPermissionDialog
        waitFor { backend.logEvents.any { it["log_act"] == "notification_permission" } }
        // The shown event carries type "100", channel "main" and button 0, with the button
        // compared as a Long.
        assertEquals(mapOf("type" to "100", "channel" to "main", "button" to 0L), backend.logEvents.last { it["log_act"] == "notification_permission" }["data"])
        prompt.requireView().findViewById<View>(R.id.message_push_permission_confirm).performClick()
        // Confirming opens the app-notification settings screen for a result with request code
        // 0x77c.
        val settings = shadowOf(main).nextStartedActivityForResult
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.intent.action)
        assertEquals(0x77c, settings.requestCode)
        // A start right after finds no prompt, because the last one was shown less than an
        // interval ago.
        assertNull(start().supportFragmentManager.findFragmentByTag("MessagePushPermissionDialog"))
        // A day later it asks again; closing it clears the prompt.
        main.appViewModel.lastNotificationPromptTime().value = System.currentTimeMillis() - MainActivity.NOTIFICATION_PROMPT_INTERVAL
        val later = start()
        (later.supportFragmentManager.findFragmentByTag("MessagePushPermissionDialog") as MessagePushPermissionDialog)
            .requireView().findViewById<View>(R.id.message_push_permission_top_close).performClick()
        // The top close button sets the visibility flag in the shared app view model to false.
        assertEquals(false, later.appViewModel.notificationPromptVisible().value)
        // The wait ends once exactly two events of type "200" have been logged across the two
        // prompts.
        waitFor { backend.logEvents.count { it["log_act"] == "notification_permission" && (it["data"] as Map<*, *>)["type"] == "200" } == 2 }
    }

    @Test
    fun aNewReplyToTheUsersFeedbackShowsTheTopBannerWhoseTapOpensTheMessages() {
        signIn(backend)
        val main = start()
        // The banner appears only after the feedback reply is fetched, so the test polls for it
        // rather than reading it right after start.
        waitFor { popup(main, ProblemFeedbackNotificationDialog::class.java) != null }
        val banner = popup(main, ProblemFeedbackNotificationDialog::class.java)!!
        val box = banner.findViewById<View>(R.id.item_root_layout)
        // Both events share one down time and land at the box's horizontal middle, 10 px below its
        // top, so the banner's touch dispatch sees one tap on the box.
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            banner.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, action, box.left + box.width / 2f, box.top + 10f, 0))
        }
        assertEquals(MessageNewnotifyActivity::class.java.name, started(main))
        // The one tap both opens the messages and removes the banner.
        assertNull(popup(main, ProblemFeedbackNotificationDialog::class.java))
        // The reply has been told of: the next start shows no banner.
        val again = start()
        // An extra idle lets any banner posted after the check attach before the test asserts that
        // there is none.
        ShadowLooper.idleMainLooper()
        assertNull(popup(again, ProblemFeedbackNotificationDialog::class.java))
    }
}
