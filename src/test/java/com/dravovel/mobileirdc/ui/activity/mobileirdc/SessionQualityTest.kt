/*
 * Drives started sessions and the home page against the BackendRule server, changing what its
 * machine reports (latency, frame rate, frame loss, whether pings are answered) and then waiting
 * for the app's reaction. Each test reads the server's collected events through logs, filtered by
 * log_act, and finds dialogs among the activity's decor-view children or fragments by tag. All
 * waits use waitFor polling, so assertions run only once their condition holds. The minute reports
 * need the main looper's clock advanced sixty seconds.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.testing.pcGamesPage
import com.dravovel.mobileirdc.testing.BackendRule
import com.dravovel.mobileirdc.testing.signIn
import com.dravovel.mobileirdc.testing.startSession
import com.dravovel.mobileirdc.testing.waitFor
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.dravovel.mobileirdc.ui.adapter.item_binder.home.CloudGameMultiple2ChildAdapter
import com.dravovel.mobileirdc.ui.dialog.GameSpeedMeasurementAbnormalDialog
import com.dravovel.mobileirdc.ui.dialog.NetworkAbnormalDialog
import com.dravovel.mobileirdc.ui.fragment.main.home.CloudGameFragment
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** K15, P5 (and play_hindrance): what the machine measures of the stream reaches the tips, dialogs and quality logs. */
@RunWith(RobolectricTestRunner::class)
class SessionQualityTest {
    @get:Rule val backendRule = BackendRule()
    private val backend get() = backendRule.server

    /**
     * Returns every matching event in arrival order, so index 0 is the first logged; the list is
     * empty until one arrives, which is why callers wait on isNotEmpty before indexing.
     */
    private fun logs(act: String) = backend.logEvents.filter { it["log_act"] == act }

    /** A slow round trip: the RTT log and the abnormal-network dialog, whose 确定 asks the machine for a speed test (the RTT tip). */
    @Test
    fun slowRoundTripOffersASpeedTestWhoseResultIsTheTip() {
        val session = startSession(backend)
        // Latency is raised only after the first frame is logged, so the round-trip checks run
        // against a stream that is already playing.
        waitFor { logs("cloud_pc_video_first_frame").isNotEmpty() }
        backend.machine.latencyMs = 250
        waitFor { logs("one_minute_rtt_abnormal").isNotEmpty() }
        // The first RTT-abnormal event for a 250 ms round trip is expected to carry code "2".
        assertEquals("2", logs("one_minute_rtt_abnormal")[0]["code"])
        val root = session.window.decorView as ViewGroup
        // single() fails if the dialog is absent or added more than once among the decor view's
        // children.
        val dialog = (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<NetworkAbnormalDialog>().single()
        dialog.findViewById<View>(R.id.speed_confirm).performClick()
        waitFor { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tips_info) != null }
        val tip = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tips_info).text.toString()
        // The whole tip must match the pattern, and the captured delay must be at least the 250 ms
        // set on the machine; the tip text is the failure message.
        assertTrue(tip, Regex("当前网络延迟 (\\d+)ms").matchEntire(tip)!!.groupValues[1].toInt() >= 250)
    }

    /** Frames stopping: FPS-abnormal and stutter logs, play hindered; frames back end the stutter; each minute its reports. */
    @Test
    fun stoppedFramesAreAStutterAndTheMinuteReportsCountThem() {
        val session = startSession(backend)
        // No frames at all is what the stutter, FPS-abnormal code "4" and play_hindrance events
        // are awaited for.
        backend.machine.frameRate = 0
        // The rate falls to no frame at all: the worst level.
        waitFor { logs("mobile_irdc_caton_start").isNotEmpty() && logs("fpsAbnormalLog").any { it["code"] == "4" } && logs("play_hindrance").isNotEmpty() }
        // The view model's fps bundle reads 0 while frames are stopped.
        assertEquals(0, session.viewModel.fpsResult.value!!.getInt("fps"))
        // Frames again, half of them lost on the way.
        backend.machine.frameLoss = 0.5
        // Loss is set before the rate, so the resumed frames already lose half, giving the minute
        // report a packets-lost count above zero.
        backend.machine.frameRate = 30
        waitFor { logs("mobile_irdc_caton_end").isNotEmpty() }
        // Moves the main looper's clock a minute ahead, so the once-a-minute reports fire without
        // real waiting.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS)
        waitFor { listOf("cloud_pc_video", "onPeerConnectionStatsReady", "one_minute_zero_fps", "packets_lost_in_one_minute").all { logs(it).isNotEmpty() } }
        assertTrue(((logs("one_minute_zero_fps")[0]["data"] as Map<*, *>)["oneMinuteZeroFps"] as Number).toInt() > 0)
        assertTrue(((logs("packets_lost_in_one_minute")[0]["data"] as Map<*, *>)["oneMinutePacketsLost"] as Number).toInt() > 0)
    }

    /** No server answers the start's pings: the abnormal-speed dialog; 取消 stops, 确定 measures again and the game starts. */
    @Test
    fun unreachableServersAskToMeasureAgain() {
        signIn(backend)
        // With pings unanswered, no server is measured, which is what makes the start show the
        // abnormal-speed dialog.
        backend.serversAnswerPings = false
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val page = pcGamesPage(main)
        // Each poll scrolls to the list's last item, so the RecyclerView binds the grid and its
        // start button exists before the click.
        val start = {
            waitFor { page.binding.moduleList.scrollToPosition(page.binding.moduleList.adapter!!.itemCount - 1); startButton(page) != null }
            startButton(page)!!.performClick()
        }
        // Looked up by the "speed" tag on every call, since the second start shows a new dialog
        // instance.
        val speed = { main.supportFragmentManager.findFragmentByTag("speed") as GameSpeedMeasurementAbnormalDialog? }
        start()
        waitFor { speed()?.view != null }
        speed()!!.getBinding().speedCancel.performClick()
        // Runs pending main-thread work, so a session start caused by 取消 would already be recorded
        // before the null check.
        ShadowLooper.idleMainLooper()
        assertNull(shadowOf(main).peekNextStartedActivity())
        start()
        waitFor { speed()?.view != null }
        // Pings are answered again before 确定, so the repeated measurement finds a server and the
        // start proceeds.
        backend.serversAnswerPings = true
        speed()!!.getBinding().speedConfirm.performClick()
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(MobileirdcActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    private fun startButton(page: CloudGameFragment): View? {
        // Depth-first search for a cd_start_game view whose grandparent is a RecyclerView using
        // CloudGameMultiple2ChildAdapter, which keeps the grid's buttons apart from other views
        // with the same id; returns the first match or null.
        fun find(view: View): View? = if (view.id == R.id.cd_start_game && ((view.parent as View).parent as? RecyclerView)?.adapter is CloudGameMultiple2ChildAdapter) view
            else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(page.binding.moduleList)
    }
}
