/*
 * Checks the events a start logs when it fails or is switched, starting the way the home page
 * does: cache the selected game, then call connect on the singleton manager. logged returns the
 * data map of the first event with a given act, or null, so tests poll it until it is non-null.
 * Failures come from not signing in, or from stopping the machine after the session intent exists
 * but before the session screen is built.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.testing.BackendRule
import com.dravovel.mobileirdc.testing.signIn
import com.dravovel.mobileirdc.testing.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** P1: a start that fails (refused by the dispatch, or its room's socket does not open) and a start switched while queued. */
@RunWith(RobolectricTestRunner::class)
class SessionStartLogsTest {
    @get:Rule val backendRule = BackendRule()
    private val backend get() = backendRule.server
    private val manage get() = MobileirdcWebSocketManage.getInstance()

    @After
    fun leaveTheLine() = manage.leaveQueue()

    /** 开始 on [game], as the home page's start does. */
    private fun start(game: SpareadGame = SpareadGame(299, "星海远征", null, 1, 0, null)) {
        // Written before connect, so the start uses this game.
        CacheDoubleStaticUtils.put("SELECT_CLOUD_GAME", game)
        manage.connect()
    }

    private fun logged(act: String) = backend.logEvents.firstOrNull { it["log_act"] == act }?.get("data") as Map<*, *>?

    @Test
    fun aStartTheDispatchRefusesIsLoggedAsFailed() {
        // No signIn here, so the dispatch refuses with 请先登录.
        start()
        waitFor { logged("start_game_failed") != null }
        assertEquals("请先登录", logged("start_game_failed")!!["error_info"])
    }

    @Test
    fun aRoomWhoseSocketDoesNotOpenLogsTheTimeoutAndTheFailedStart() {
        signIn(backend)
        start()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        waitFor { app.peekNextStartedActivity() != null }
        // Stopped after the intent exists but before the screen is built, so the room's socket
        // cannot open.
        backend.machine.stop()
        Robolectric.buildActivity(MobileirdcActivity::class.java, app.nextStartedActivity).setup()
        waitFor { logged("connect_webrtc_ws_timeout") != null && logged("start_game_failed") != null }
        assertEquals(listOf(true, 1L, 299L), logged("connect_webrtc_ws_timeout")!!.let { listOf(it["isMainDomain"], it["currentTrTryConnectCount"], it["gameId"]) })
        assertEquals(299L, logged("start_game_failed")!!["gameId"])
    }

    @Test
    fun startingAnotherGameWhileQueuedLogsTheSwitch() {
        backend.machine.machineCount = 0
        signIn(backend)
        start()
        // Queue index 0 holds the user in line before the second start.
        waitFor { manage.queueIndex.value == 0 }
        start(SpareadGame(300, "深海迷航", null, 1, 0, null))
        waitFor { logged("mobileirdc_switch") != null }
        assertEquals(listOf(299L, 300L, 3L, 3L), logged("mobileirdc_switch")!!.let { listOf(it["oldGameId"], it["newGameId"], it["oldCloudpcServerId"], it["newCloudpcServerId"]) })
        // The place is kept for the new game.
        waitFor { backend.machine.requests.last()["gameId"] == 300.0 }
        // Still one waiting user: the switch reused the place instead of adding a second.
        assertEquals(1, backend.machine.waitingUsers().size)
    }
}
