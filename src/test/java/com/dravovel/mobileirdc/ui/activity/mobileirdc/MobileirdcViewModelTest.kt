/*
 * Checks what MobileirdcViewModel reports to the backend log, the hang-up call, and the values
 * some CommonUtils and AppUtils helpers compute. Setup stores a reconnect hostname, an fps setting
 * of 60 and one current-connection row (server 华东一区, id 3, game 42). The log assertions expect
 * these stored values back in the reported fields. awaitLog idles the main looper between polls of
 * the server's log events, so work the reports post can run before the test looks.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import android.graphics.BitmapFactory
import android.os.Looper
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.Utils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.CommonUtils
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.model.bean.db.CurrentConnectConfig
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.dravovel.mobileirdc.testing.BackendRule
import org.junit.Rule
import java.util.Calendar
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.dravovel.mobileirdc.app.utils.AppUtils

/** P5 through the streaming screen's view model, K12 hang-up, and the CommonUtils rules (Q1-Q3). */
@RunWith(RobolectricTestRunner::class)
class MobileirdcViewModelTest {
    @get:Rule val backendRule = BackendRule()
    private val backend get() = backendRule.server

    @Before
    fun setUp() {
        // The SP and cache utilities need the application, so Utils.init comes first; the tables
        // and the cache are cleared so rows from earlier tests cannot change the reported values.
        Utils.init(RuntimeEnvironment.getApplication())
        AppDatabase.getInstance().clearAllTables()
        CacheDoubleStaticUtils.clear()
        CacheDoubleStaticUtils.put("reconnect_hostname", "host-1")
        SPStaticUtils.put("fps", 60)
        // The row's server name 华东一区, server id 3 and game id 42 come back in the one-minute
        // reports as serverName, serverId and gameId.
        AppDatabase.getInstance().currentConnectConfigDao().insert(CurrentConnectConfig(7, "c", 2, 1, 3, "华东一区",
            "10.0.0.1:80", "", "", "", true, 42, false, "host-1", false, "", "", "", 2, "", 0, null, null))
    }

    /** Runs the main looper until the [n]th event named [act] has arrived; returns its code and fields. */
    @Suppress("UNCHECKED_CAST")
    private fun awaitLog(act: String, n: Int = 1): Pair<String?, Map<String, Any?>> {
        // Up to 300 rounds of 10 ms sleep, about three seconds, then it falls through to the
        // lookup.
        for (i in 0 until 300) {
            if (backend.logEvents.count { it["log_act"] == act } >= n) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // If fewer than n events arrived, indexing n - 1 throws and fails the test. The code is
        // read as a String and the fields as a map.
        return backend.logEvents.filter { it["log_act"] == act }[n - 1]
            .let { it["code"] as String? to it["data"] as Map<String, Any?> }
    }

    @Test
    fun fpsAbnormalStatesMapToLevels() {
        val vm = MobileirdcViewModel()
        // Status 20481 maps to level "1", 20484 to "4", and another status, here 7, to "0".
        // Waiting for the (i + 1)th event works because each call adds one.
        listOf(20481 to "1", 20484 to "4", 7 to "0").forEachIndexed { i, (status, level) ->
            vm.sendFPSAbnormalLog(1, status)
            assertEquals(level to mapOf("room_hostname" to "host-1"), awaitLog("fpsAbnormalLog", i + 1))
        }
    }

    /** The per-minute reports carry the stored server; zero-FPS takes its first two arguments crosswise. */
    @Test
    fun oneMinuteReportsCarryTheStoredServer() {
        val vm = MobileirdcViewModel()
        // The report carries 5, 3 and 2 as the three loss counts and gameId 42, which matches both
        // the second argument and the stored row; remoteFps 60 matches the stored fps.
        vm.sendOneMinutePacketsLost(5, 42, 3, 2)
        assertEquals("0" to mapOf("oneMinutePacketsLost" to 5L, "room_hostname" to "host-1", "gameId" to 42L,
            "remoteBitRate" to 10000L, "remoteFps" to 60L, "packetsLostCount" to 3L, "continuousPacketsLostCount" to 2L,
            "serverName" to "华东一区", "serverId" to 3L), awaitLog("one_minute_packets_lost"))
        // Here 4 fills both oneMinuteZeroFps and oneMinuteZeroFpsCount, 60 fills localSettingFps,
        // and 2 and 1 become highFpsCatonCount and lowFpsCatonCount.
        vm.sendOneMinuteZeroFps(4, 60, 2, 1)
        assertEquals(mapOf("localSettingFps" to 60L, "oneMinuteZeroFps" to 4L, "oneMinuteZeroFpsCount" to 4L,
            "room_hostname" to "host-1", "serverName" to "华东一区", "serverId" to 3L, "highFpsCatonCount" to 2L,
            "lowFpsCatonCount" to 1L), awaitLog("one_minute_zero_fps").second)
        vm.sendPacketsLostInOneMinute(6)
        // This report carries no gameId.
        assertEquals(false, awaitLog("packets_lost_in_one_minute").second.containsKey("gameId"))
    }

    /** The janus report rounds the render rate and names the loaded cloud game. */
    @Test
    fun janusFpsLogNamesTheCloudGame() {
        val vm = MobileirdcViewModel()
        // With the flag true and game 299 loaded, the report has is_cloud_game true and gameId
        // 299.
        vm.currentIsCloudGameLiveData.value = true
        vm.currentCloudGameDetailLiveData.value = SpareadGame(299, "星海远征", null, 3, 0, null)
        // 29.6f comes out as renderFps 30 by rounding; room_hostname comes from the stored
        // reconnect_hostname.
        vm.sendJanusFpsLog(9L, 100, 2, 98, 29.6f, "16", "3", 500L, 40L, 0, 0, "open")
        assertEquals(mapOf("elapsedTimeNs" to 9L, "framesReceived" to 100L, "framesDropped" to 2L, "rendered" to 98L,
            "renderFps" to 30L, "averageRender" to "16", "swapBufferTime" to "3", "cloudPcRateKbs" to 500L,
            "googCurrentDelayMs" to 40L, "remoteBitRate" to 10000L, "remoteFps" to 60L, "dataChannelState" to "open",
            "room_hostname" to "host-1", "is_cloud_game" to true, "hWCodecEnable" to true, "gameId" to 299L),
            awaitLog("cloud_pc_video").second)
    }

    /**
     * Logs in by SMS code through the request manager, keeps the token in Config and inserts a
     * user row with id u1, so the hang-up request is sent as a signed-in user.
     */
    private fun signIn() = runBlocking {
        val api = HttpRequestManger.getInstance()
        api.sendSms("13800000000", 1)
        Config.setToken(api.loginByPhone("13800000000", backend.smsCode("13800000000")!!, "dev").data!!.token)
        AppDatabase.getInstance().userInfoDao().insert(UserInfoData(userId = "u1"))
    }

    /** K12: the hang-up asks the machine's host and reports its answer; code 1 is success. */
    @Test
    fun hangupAsksTheMachine() {
        signIn()
        val vm = MobileirdcViewModel()
        vm.hangup(600)
        // The logged hang-up event carries code "3".
        assertEquals("3", awaitLog("hangup").first)
        // Up to 100 rounds of idling the looper and sleeping 10 ms, stopping once the live data
        // holds a value.
        for (i in 0 until 100) if (vm.hangUpLiveData.value == null) shadowOf(Looper.getMainLooper()).idle().also { Thread.sleep(10) }
        assertEquals(true, vm.hangUpLiveData.value)
    }

    @Test
    fun commonUtilsRules() {
        // Sizes under 1024 stay in bytes with one decimal; 1536 is 1.5 KB; 2 shl 30 is exactly 2 ×
        // 2^30 bytes, shown as 2.0 GB.
        assertEquals("1023.0 B", CommonUtils.formatByteSize(1023))
        assertEquals("1.5 KB", CommonUtils.formatByteSize(1536))
        assertEquals("2.0 GB", CommonUtils.formatByteSize(2L shl 30))
        val options = BitmapFactory.Options().apply { outWidth = 4000; outHeight = 3000 }
        // A 4000×3000 image asked down to 1000×1000 gets sample size 2; a target equal to the
        // image gets 1.
        assertEquals(2, CommonUtils.calculateInSampleSize(options, 1000, 1000))
        assertEquals(1, CommonUtils.calculateInSampleSize(options, 4000, 3000))
        // The day start of a timestamp has hour, minute, second and millisecond all zero in the
        // default time zone.
        val start = Calendar.getInstance().apply { time = CommonUtils.getDayStartFromMillis(1_700_000_000_000) }
        assertEquals(listOf(0, 0, 0, 0), listOf(Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND).map { start[it] })
        assertEquals(true, CommonUtils.isChineseCharacter('云') && CommonUtils.isLetter('z') && !CommonUtils.isLetter('1'))
    }

    /** Q1: an emoji of two chars (a surrogate pair) is replaced by 1s, the rest of the text kept. */
    @Test
    fun replaceEmojiReplacesSurrogatePairs() {
        // The escaped pair is two chars, so two 1s replace it while "a" and "b" stay.
        assertEquals("a11b", AppUtils.replaceEmoji("a\uD83D\uDE00b"))
    }

    /** Q3: a drawable is drawn into a bitmap of the size asked, also one with no size of its own. */
    @Test
    fun drawableToBitmapTakesTheAskedSize() {
        // ColorDrawable has no intrinsic size, so the asked 10 by 20 sets the bitmap; the
        // bottom-right pixel (9, 19) must be red.
        val bitmap = CommonUtils.drawableToBitmap(ColorDrawable(Color.RED), 10, 20)!!
        assertEquals(listOf(10, 20, Color.RED), listOf(bitmap.width, bitmap.height, bitmap.getPixel(9, 19)))
    }
}
