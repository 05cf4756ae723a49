package com.dravovel.mobileirdc.ui.activity.mobileirdc

import android.graphics.BitmapFactory
import android.util.Base64
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.testing.BackendRule
import com.dravovel.mobileirdc.testing.getOff
import com.dravovel.mobileirdc.testing.signIn
import com.dravovel.mobileirdc.testing.startSession
import com.dravovel.mobileirdc.testing.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** F8, M6, K17, K13 (what a session leaves behind), K23 (in-game real name) and seconds_to_play, through a started game. */
@RunWith(RobolectricTestRunner::class)
class SessionLeftBehindTest {
    @get:Rule val backendRule = BackendRule()
    private val backend get() = backendRule.server

    private fun data(act: String) = backend.logEvents.first { it["log_act"] == act }["data"] as Map<*, *>

    @Test
    fun aPlayedGameIsOftenPlayedWithItsKeyboardCursorAndSaveTimeKept() {
        // The signed-in user; 星海远征 may be started with or without an account.
        signIn(backend)
        val api = HttpRequestManger.getInstance()
        val user = runBlocking { api.getUserInfo().data }
        AppDatabase.getInstance().userInfoDao().insert(user)
        // The game as 开始 caches it (its detail).
        val session = startSession(backend, runBlocking { api.getSpareadGame(299).data!! })
        // K23: not through 实名认证, so the first frame asks for it in the game.
        waitFor { session.supportFragmentManager.findFragmentByTag("AuthenticationInGameDialog") != null }
        waitFor { backend.logEvents.map { it["log_act"] }.containsAll(listOf("authentication_in_game_show", "seconds_to_play", "mobile_irdc_mouse_icon")) }
        assertEquals(listOf(true, 299), listOf("isCloudGame", "gameId").map { data("seconds_to_play")[it].let { v -> (v as? Number)?.toInt() ?: v } })
        val icon = Base64.decode(data("mobile_irdc_mouse_icon")["mouseIcon"] as String, Base64.DEFAULT)
        assertEquals(16, BitmapFactory.decodeByteArray(icon, 0, icon.size).width)
        // F8: the game joins the often-played list in the first login mode it allows; M6: the game's keyboard is kept.
        waitFor { runBlocking { api.getGameOftenList(user.userId, "normal").data }.orEmpty().map { it.gameId to it.mode } == listOf(299 to "account_path") }
        waitFor { CacheDoubleStaticUtils.getString("keyboard_config", "").contains("\"scanCode\":25") }
        // K13: getting off keeps when the game was left.
        getOff(session)
        waitFor { runBlocking { api.getUserSaveFileStatus(2, 299).data?.storeInfo } != null }
        assertTrue(session.isFinishing)
        assertNotNull(runBlocking { api.getUserSaveFileStatus(2, 299).data!!.storeInfo!!.updateTime })
    }
}
