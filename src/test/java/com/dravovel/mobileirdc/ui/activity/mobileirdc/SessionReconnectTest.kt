/*
 * Covers three ways a session or a place in line is lost and recovered, against the BackendRule
 * server, whose machine can drop its data paths or the dispatch and reports each user's reconnect
 * state. Each test waits for the dialog the app shows (a fragment by tag, or a view among
 * MainActivity's decor children through popup), clicks its button, then waits for the machine's
 * counters or the server's logged acts. Session screens are checked in two steps: peek the intent
 * MainActivity started, then build MobileirdcActivity from it with Robolectric.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.data.common.AppConfig
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.testing.BackendRule
import com.dravovel.mobileirdc.testing.signIn
import com.dravovel.mobileirdc.testing.startFromTheCloudPcTab
import com.dravovel.mobileirdc.testing.startSession
import com.dravovel.mobileirdc.testing.waitFor
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.ReconnectTipsVerticalDialog
import com.dravovel.mobileirdc.ui.dialog.QueueFrozenQueueDialog
import com.dravovel.mobileirdc.ui.dialog.QueueReconnectDialog
import com.dravovel.mobileirdc.ui.dialog.RemoteReconnectDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** K5/P3: a broken connection reconnects; K9/K10: a running cloud PC or a broken or frozen place in line is reconnected. */
@RunWith(RobolectricTestRunner::class)
class SessionReconnectTest {
    /**
     * The rule supplies the server; backend reads it through the rule on every access.
     */
    @get:Rule val backendRule = BackendRule()
    private val backend get() = backendRule.server

    /** A place in line outlives the test in the app's dispatch manager: leave it. */
    @After
    fun leaveTheLine() = MobileirdcWebSocketManage.getInstance().leaveQueue()

    /**
     * Waits until every named act has been logged at least once, in any order and among other
     * events.
     */
    private fun logged(vararg acts: String) = waitFor { backend.logEvents.map { it["log_act"] }.containsAll(acts.toList()) }

    /**
     * Takes the last matching child, so the most recently added dialog wins when several are
     * present.
     */
    private inline fun <reified T : View> popup(main: MainActivity): T? =
        (main.window.decorView as ViewGroup).let { d -> (0 until d.childCount).map { d.getChildAt(it) }.filterIsInstance<T>().lastOrNull() }

    @Test
    fun brokenConnectionOffersAReconnectThatRestoresThePicture() {
        val session = startSession(backend)
        // Dropping the data paths breaks the running stream, which is what brings up the reconnect
        // tips.
        backend.machine.dropDataPaths()
        val tips = { session.supportFragmentManager.findFragmentByTag(ReconnectTipsVerticalDialog.TAG) as ReconnectTipsVerticalDialog? }
        waitFor { tips()?.view != null }
        // The first break is shown with error number 1.
        assertEquals("错误序号：1", tips()!!.mDatabind.errorCode.text.toString())
        tips()!!.mDatabind.reconnect.performClick()
        // Two opens means the reconnect opened the data paths once more after the initial open.
        waitFor { backend.machine.dataPathOpens == 2 }
        logged("reconnect_tips_show", "reconnect_game_or_computer", "mobileirdc_reconnect")
        // P3: the reconnect succeeded (its count as the code).
        waitFor { backend.logEvents.any { it["log_act"] == "mobileirdc_websock_reconnect" && it["code"] == "1" } }
    }

    @Test
    fun startingTheAppWhileTheCloudPcRunsOffersToReconnectToIt() {
        signIn(backend)
        val first = startFromTheCloudPcTab()
        waitFor { shadowOf(first).peekNextStartedActivity() != null }
        val session = Robolectric.buildActivity(MobileirdcActivity::class.java, shadowOf(first).nextStartedActivity).setup().get()
        // The session counts as running once the renderer shows the 标准配置 frame text.
        waitFor { session.renderer.frameText == "标准配置" }
        logged("fast_game_play")
        // The room id cached under connect_id is kept to compare with the reconnect intent later.
        val room = CacheDoubleStaticUtils.getString("connect_id")
        // The app starts again while the machine runs (a game looked at since is selected): it offers to reconnect.
        CacheDoubleStaticUtils.put("SELECT_CLOUD_GAME", SpareadGame(299, "星海远征", null, 1, 0, null))
        // A second MainActivity stands for the app starting again while the first session's
        // machine still runs.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { popup<RemoteReconnectDialog>(main) != null }
        popup<RemoteReconnectDialog>(main)!!.findViewById<View>(R.id.btn_reconnect).performClick()
        // reconnectCloudPc: the room's machine address, the selection cleared, the running room again.
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        val intent = shadowOf(main).nextStartedActivity
        // The reconnect must return to the same room, so the intent's room id equals the cached
        // one.
        assertEquals(room, intent.getLongExtra(MobileirdcActivity.ROOM_ID, 0).toString())
        // A null read means the reconnect cleared the cached selection set just before.
        assertNull(CacheDoubleStaticUtils.getParcelable("SELECT_CLOUD_GAME", AppConfig.getSpareadGameCreator(), null))
        // The newest request the machine received is flagged as a reconnect.
        assertEquals(true, backend.machine.requests.last()["isReconnect"])
        // The reconnect intent is built into a session to check it streams the same frame again.
        val again = Robolectric.buildActivity(MobileirdcActivity::class.java, intent).setup().get()
        waitFor { again.renderer.frameText == "标准配置" }
        logged("remote_reconnect_dialog", "reconnect_game_or_computer", "cloud_game_reconnect", "mobileirdc_websock_reconnect")
    }

    @Test
    fun aBrokenPlaceInLineReconnectsOrGoesBackFromItsFrozenState() {
        // With no machine free the start can only queue, giving place 1.
        backend.machine.machineCount = 0
        signIn(backend)
        AppDatabase.getInstance().userInfoDao().insert(UserInfoData(vipTime = 3600))
        val main = startFromTheCloudPcTab()
        val place = main.findViewById<TextView>(R.id.queue_place)
        waitFor { place.isShown && place.text == "排队中：第 1 位" }
        // Exactly one user is waiting; single() fails otherwise.
        val user = backend.machine.waitingUsers().single()
        // The dispatch socket breaks: the place is frozen, and reconnecting takes it again.
        backend.machine.dropDispatch()
        // Both must hold: the dialog is shown and the machine reports this user's place as frozen.
        waitFor { popup<QueueReconnectDialog>(main) != null && backend.machine.reconnectState(user)?.get("queueFrozen") == true }
        popup<QueueReconnectDialog>(main)!!.findViewById<View>(R.id.btn_reconnect).performClick()
        logged("queue_timeout_reconnect")
        // A null reconnect state means the place is no longer frozen.
        waitFor { backend.machine.reconnectState(user) == null }
        // Broken again and declined: showing the cloud-PC tab offers the frozen place back (回到队列).
        backend.machine.dropDispatch()
        waitFor { popup<QueueReconnectDialog>(main) != null }
        popup<QueueReconnectDialog>(main)!!.findViewById<View>(R.id.btn_cancel_connect).performClick()
        // Switching away and back shows the cloud-PC tab again, which is when the frozen place is
        // offered.
        main.selectTab(0)
        main.selectTab(1)
        waitFor { popup<QueueFrozenQueueDialog>(main) != null }
        val frozen = popup<QueueFrozenQueueDialog>(main)!!
        assertEquals("已冻结排队名次", frozen.findViewById<TextView>(R.id.iv_dialog_title).text.toString())
        // After this click the frozen state is gone and the same user is alone in line, shown
        // again as place 1.
        frozen.findViewById<View>(R.id.btn_cancel_queue).performClick()
        waitFor { backend.machine.reconnectState(user) == null && backend.machine.waitingUsers() == listOf(user) }
        assertEquals("排队中：第 1 位", place.text.toString())
    }
}
