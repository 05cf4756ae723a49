package com.dravovel.mobileirdc.ui.activity.mobileirdc

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.KeyCodeMap
import com.dravovel.mobileirdc.testing.BackendRule
import com.dravovel.mobileirdc.testing.getOff
import com.dravovel.mobileirdc.testing.pcGamesPage
import com.dravovel.mobileirdc.testing.signIn
import com.dravovel.mobileirdc.testing.waitFor
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.dravovel.mobileirdc.ui.fragment.main.home.CloudGameFragment
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.ui.adapter.item_binder.home.CloudGameMultiple2ChildAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** K1/K5 (and K2, K24 on the way): from 开始 on a home game through the dispatch to the streaming screen, input to the machine, and back. */
@RunWith(RobolectricTestRunner::class)
class SessionStartTest {
    @get:Rule val backendRule = BackendRule()
    private val backend get() = backendRule.server

    private fun viewsWithId(view: View, id: Int): List<View> =
        (if (view.id == id) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { viewsWithId(g.getChildAt(it), id) } } ?: emptyList())

    private fun gridStartButtons(page: CloudGameFragment) = viewsWithId(page.binding.moduleList, R.id.cd_start_game)
        .filter { ((it.parent as View).parent as? RecyclerView)?.adapter is CloudGameMultiple2ChildAdapter }

    @Test
    fun startOnAHomeGameStreamsItAndKeysReachTheMachine() {
        signIn(backend)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The 端游 tab's 人气推荐 grid (below its list) starts with 星海远征.
        val page = pcGamesPage(main)
        waitFor {
            page.binding.moduleList.scrollToPosition(page.binding.moduleList.adapter!!.itemCount - 1)
            gridStartButtons(page).isNotEmpty()
        }
        gridStartButtons(page).first().performClick()
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        val started = shadowOf(main).nextStartedActivity
        assertEquals(MobileirdcActivity::class.java.name, started.component!!.className)
        val session = Robolectric.buildActivity(MobileirdcActivity::class.java, started).setup().get()
        // The picture shows the machine's frame.
        waitFor { session.renderer.frameText == "星海远征" }
        assertEquals(299, session.getCurrentGame()!!.id)
        // K2: the fastest server was taken. K24: the session is started, its first frame shown and reported (state 3 sent).
        assertEquals("华南一区", AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()!!.serverName)
        assertEquals(7, session.sessionState)
        waitFor { backend.logEvents.any { it["log_act"] == "control_first_frame_status" && it["code"] == "3" } }
        // A key press reaches the machine as its code.
        session.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A))
        val code = KeyCodeMap.keyCommand[KeyEvent.KEYCODE_A]
        waitFor { backend.machine.input.any { it.contains("\"type\":\"key\"") && it.contains("\"code\":$code,") } }
        // Back asks in the get-off dialog; 立即下机 and the settlement's 确认下机 leave the room and return to the main screen.
        getOff(session)
        assertTrue(session.isFinishing)
        waitFor { backend.machine.leftRooms.isNotEmpty() }
        assertFalse(main.isFinishing)
    }
}
