/*
 * Exercises a session started by startSession and related session helpers. It covers the back and
 * settlement dialogs, the long-idle warning, the unzipping done by XApkInstallTask, the member
 * rules of StandbyTimeAdapter, and the countdown broadcasts of UserActivityMonitor. Timers are
 * driven with ShadowLooper.idleMainLooper instead of real waiting, except where the settlement
 * needs real elapsed seconds. Results come from fragments found by tag, dialog bindings, the rooms
 * left and log events recorded by BackendRule's server, and the broadcasts the application sent.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.testing.BackendRule
import com.dravovel.mobileirdc.testing.startSession
import com.dravovel.mobileirdc.testing.waitFor
import com.dravovel.mobileirdc.ui.activity.mobileirdc.MobileirdcActivity
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.adapter.StandbyTimeAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OffMachineSettlementDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.ScreenSettingForVipItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import com.dravovel.mobileirdc.ext.UserActivityMonitor
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The dialogs a running session shows: get off and settlement (K11), hang-up durations (K12), long idle (K16, A8). */
@RunWith(RobolectricTestRunner::class)
class SessionDialogTest {
    @get:Rule val backendRule = BackendRule()
    private val backend get() = backendRule.server

    /** K11: back shows the time used; 立即下机 shows the settlement with the session's use detail: 继续游戏 stays, 确认下机 leaves. */
    @Test
    fun getOffShowsTheSettlementWhoseConfirmLeaves() {
        val session = startSession(backend)
        // This real sleep of just over a second makes sure at least one second of use has passed
        // by the time the settlement reads it.
        Thread.sleep(1100)
        // A lambda, so each call looks the dialog up again; the dialog is removed and shown anew
        // between the two get-offs.
        val settlement = { session.supportFragmentManager.findFragmentByTag(MobileirdcActivity.SETTLEMENT_TAG) as OffMachineSettlementDialog? }
        fun getOff(): OffMachineSettlementDialog {
            session.onBackPressed()
            // Less than a minute has passed, so the time used shown in the back dialog ends in
            // 00:00.
            val text = session.window.decorView.findViewById<TextView>(R.id.text_view_current_time).text.toString()
            assertTrue(text, text.endsWith("00:00"))
            // tv_sure is the 立即下机 choice. The wait then needs the settlement to show a use time
            // other than 00:00:00, which means the use detail has arrived.
            session.window.decorView.findViewById<View>(R.id.tv_sure).performClick()
            waitFor { settlement()?.view != null && settlement()!!.mDatabind.currentControlOnlineTime.text != "00:00:00" }
            return settlement()!!
        }
        // cancel is 继续游戏: the settlement closes and the session keeps running.
        getOff().mDatabind.cancel.performClick()
        waitFor { settlement() == null }
        assertFalse(session.isFinishing)
        val shown = getOff().mDatabind.currentControlOnlineTime.text.toString()
        // Allows one to nine seconds of use; the 1.1 s sleep sets the floor.
        assertTrue(shown, shown.matches(Regex("00:00:0[1-9]")))
        settlement()!!.mDatabind.confirm.performClick()
        assertTrue(session.isFinishing)
        // The use detail was asked by the session's room (connect_id), which is left; machine_over carries the time shown.
        waitFor { backend.machine.leftRooms.map { it.toString() } == listOf(CacheDoubleStaticUtils.getString("connect_id")) }
        // machine_over must carry the same string the dialog showed, for example 00:00:02.
        waitFor { backend.logEvents.any { it["log_act"] == "machine_over" && (it["data"] as Map<*, *>)["playgame_time"] == shown } }
    }

    /** A8, K16: no input for the monitor's time shows the long-idle warning; a touch restarts the count. */
    @Test
    fun noInputForTheTimeoutShowsTheIdleWarning() {
        val session = startSession(backend)
        val warning = { session.supportFragmentManager.findFragmentByTag("LongTimeNoOperationDialog") }
        // Dispatching through the window callback reaches the activity's touch handling as a real
        // tap would, so the monitor sees it as input.
        val touch = { session.window.callback.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0)) }
        // Touches at 0 s and 4 s: at 8 s there is still no warning because the second touch
        // restarted the count, and at 10 s (6 s after the last touch) the warning shows, so the
        // timeout lies between 4 and 6 s.
        touch()
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        touch()
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertNull(warning())
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertNotNull(warning())
        (warning() as LongTimeNoOperationDialog).mDatabind.confirm.performClick()
        // Idling lets the dismissal run, so the fragment is gone before the last check.
        ShadowLooper.idleMainLooper()
        assertNull(warning())
    }

    /** K21: an XAPK entry that escapes the folder is not written; the others are. */
    @Test
    fun xapkEntryEscapingTheFolderIsNotWritten() {
        val dir = java.nio.file.Files.createTempDirectory("xapk").toFile()
        val zip = java.io.File(dir, "game.xapk")
        // Each entry holds one byte. Resolved against out without a check, "../escaped.txt" would
        // land at dir/escaped.txt.
        java.util.zip.ZipOutputStream(zip.outputStream()).use { out ->
            listOf("../escaped.txt", "game.apk").forEach { out.putNextEntry(java.util.zip.ZipEntry(it)); out.write(1); out.closeEntry() }
        }
        val task = com.dravovel.mobileirdc.app.utils.XApkInstallTask(zip, "com.example.game", object : com.dravovel.mobileirdc.app.utils.XApkInstallListener {
            override fun onStateChanged(state: com.dravovel.mobileirdc.app.utils.XApkInstallState) {}
        })
        val out = java.io.File(dir, "out")
        // unzipTo still returns true: the escaping entry is skipped and the rest of the archive is
        // written.
        assertTrue(task.unzipTo(zip.path, out.path))
        assertTrue(java.io.File(out, "game.apk").exists())
        assertFalse(java.io.File(dir, "escaped.txt").exists())
    }

    /** K12: a type-2 duration is refused without VIP or free time, a type-3 one without free time; VIP time allows type 2. */
    @Test
    fun standbyDurationsFollowTheMemberRules() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val events = ArrayList<String>()
        // The second argument (1, 2 or 3) is the type that selects which rule the adapter applies
        // to the row.
        val items = ObservableArrayList<ScreenSettingForVipItem>().apply {
            addAll(listOf(ScreenSettingForVipItem("10分钟", 1), ScreenSettingForVipItem("30分钟", 2), ScreenSettingForVipItem("60分钟", 3)))
        }
        fun list(user: UserInfoData): RecyclerView {
            // The adapter's checks follow the user inserted here, so each call builds a new list
            // for a new user.
            AppDatabase.getInstance().userInfoDao().insert(user)
            return RecyclerView(activity).apply {
                layoutManager = LinearLayoutManager(activity)
                adapter = StandbyTimeAdapter(activity, object : StandbyTimeAdapter.SelectLimitListener {
                    override fun onItemSelected(item: ScreenSettingForVipItem, position: Int) { events.add("selected ${item.name}") }
                    override fun onVipRequired(item: ScreenSettingForVipItem, position: Int) { events.add("vip ${item.name}") }
                    override fun onFreeTimeRequired(item: ScreenSettingForVipItem, position: Int) { events.add("free ${item.name}") }
                }, items)
                activity.setContentView(this)
                // Measuring and laying out at 600 by 600 creates the rows, so getChildAt can
                // return them for clicking.
                measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
                layout(0, 0, 600, 600)
            }
        }
        val plain = list(UserInfoData(freeTime = 0, vipTime = 0))
        (0..2).forEach { plain.getChildAt(it).performClick() }
        // With no VIP and no free time, type 1 is selected, type 2 asks for VIP and type 3 asks
        // for free time.
        assertEquals(listOf("selected 10分钟", "vip 30分钟", "free 60分钟"), events)
        events.clear()
        val vip = list(UserInfoData(freeTime = 0, vipTime = 3600))
        (1..2).forEach { vip.getChildAt(it).performClick() }
        // With vipTime 3600, the type-2 row is now selected, while type 3 still asks for free
        // time.
        assertEquals(listOf("selected 30分钟", "free 60分钟"), events)
    }

    /** A8: refreshing for a screen the monitor watches restarts its countdown; for a listed (ignored) screen it stops it. */
    @Test
    @Suppress("UNCHECKED_CAST")
    fun refreshingAWatchedScreenRestartsTheCountdown() {
        val app = RuntimeEnvironment.getApplication()
        // Counts the MONITOR_TIMEOUT broadcasts the application has sent so far.
        val timeouts = { shadowOf(app).broadcastIntents.count { it.action == MobileirdcActivity.MONITOR_TIMEOUT } }
        val monitor = UserActivityMonitor.instance
        // The uncheck list names the classes the monitor ignores; here it holds only this test
        // class.
        monitor.initUncheckList(app, arrayListOf<Any>(SessionDialogTest::class.java))
        // AppCompatActivity is not in the list, so its refresh starts a countdown that ends within
        // 6 s with one broadcast.
        monitor.refreshIfTracked(AppCompatActivity::class.java as Class<Any>)
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
        assertEquals(1, timeouts())
        monitor.update()
        monitor.refreshIfTracked(SessionDialogTest::class.java as Class<Any>)
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
        // After update and a refresh for the listed class, another 6 s passes with no new
        // broadcast, so the count stays at 1.
        assertEquals(1, timeouts())
    }
}
