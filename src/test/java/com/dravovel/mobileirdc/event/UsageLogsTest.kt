package com.dravovel.mobileirdc.event

import android.os.Looper
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.Utils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.DispatchData
import com.dravovel.mobileirdc.data.model.bean.MachineDataBean
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.model.bean.db.CurrentConnectConfig
import com.dravovel.mobileirdc.data.model.bean.v2.GameRecord
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.model.event.QueueInfoEvent
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setMobileIRDCCatonEndLogTask
import com.dravovel.mobileirdc.ui.adapter.item_binder.home.HomeSpareadIds
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.webrtc.SessionDescription
import com.dravovel.mobileirdc.testing.BackendRule
import org.junit.Rule

/** P1 to P7 and A2: each log, called as its caller calls it, reaches the log host with the fields it computes. */
@RunWith(RobolectricTestRunner::class)
class UsageLogsTest {
    @get:Rule val backendRule = BackendRule()
    private val backend get() = backendRule.server

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        AppDatabase.getInstance().clearAllTables()
        CacheDoubleStaticUtils.clear()
        Config.setToken("")
    }

    /** The last event named [act]: its code as sent, and its fields. */
    @Suppress("UNCHECKED_CAST")
    private fun sent(act: String): Pair<String?, Map<String, Any?>> =
        backend.logEvents.last { it["log_act"] == act }.let { it["code"] as String? to it["data"] as Map<String, Any?> }

    private fun storeConnection(cloudGame: Boolean, dispatch: DispatchData?) = AppDatabase.getInstance().currentConnectConfigDao()
        .insert(CurrentConnectConfig(7, "c", 2, 1, 3, "华东一区", "10.0.0.1:80", "", "", "", cloudGame, 42, false,
            "host-1", false, "", "", "", 2, "", 0, dispatch, null))

    /** P1: the start report carries the stored server; a switch without a page leaves page and game out; a cloud-PC
     * play without a server sends neither bean. */
    @Test
    fun sessionStartCarriesTheStoredServer() = runBlocking {
        storeConnection(false, null)
        sendMobileirdcStartGameSuccess(true, null, "uuid-1")
        assertEquals(mapOf("isReconnect" to true, "gameId" to 0L, "mobileirdcUUId" to "uuid-1", "serverName" to "华东一区",
            "serverId" to 3L), sent("start_game_success").second)
        sendMobileirdcSwitch(SpareadGame(1, "a", null, 1, 0, null), null, null, null, 0, 99, 5)
        assertEquals("5" to mapOf<String, Any?>("oldGameId" to 1L, "oldGameName" to "a"), sent("mobileirdc_switch"))
        sendCloudPcPlayLog(MachineDataBean("标准型", MachineDataBean.ConfigInfo(1, "std", 2, 1)), null, 3)
        assertEquals("3" to mapOf<String, Any?>("irdc_type" to 0L), sent("fast_game_play"))
    }

    /** P2: the code says whether the connection lacks dispatch data; gameId only for a cloud game. */
    @Test
    fun webrtcLogsTellReconnectAndCloudGame() = runBlocking {
        storeConnection(true, DispatchData("d", "wss://d", null))
        sendOnRemoteDescription("u", SessionDescription(SessionDescription.Type.OFFER, "v=0"))
        val (code, fields) = sent("webrtc_on_remote_description")
        assertEquals("0", code)
        assertEquals(42L, fields["gameId"])
        assertEquals("v=0", fields["sdp_description"])
        storeConnection(false, null)
        sendOnRemoteIceCandidate("u", null)
        assertEquals("1" to mapOf("serverName" to "华东一区", "serverId" to 3L, "isCloudGame" to false, "hostname" to "host-1",
            "mobileirdcUUId" to "u", "candidate" to ""), sent("webrtc_on_remote_ice_candidate"))
    }

    /** P3: the reconnect logs name the cached selected game; the dialog's reconnect without one sends irdc_type 0. */
    @Test
    fun reconnectLogsNameTheSelectedGame() = runBlocking {
        CacheDoubleStaticUtils.put("SELECT_CLOUD_GAME", SpareadGame(299, "星海远征", null, 3, 0, null))
        sendReconnectLog("10.0.0.1", 2, 1500L)
        assertEquals(mapOf("connectIP" to "10.0.0.1", "reconnectCount" to 2L, "reconnectTime" to 1500L, "irdc_type" to 1L,
            "gamePlatformType" to 3L, "gameId" to 299L), sent("mobileirdc_websock_reconnect").second)
        CacheDoubleStaticUtils.remove("SELECT_CLOUD_GAME")
        LogViewModel().sendReconnectGameOrComputerLog()
        for (i in 0 until 300) {
            if (backend.logEvents.any { it["log_act"] == "reconnect_game_or_computer" }) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(mapOf("irdc_type" to 0L), sent("reconnect_game_or_computer").second)
    }

    /** P4: free time outranks VIP time; stage 0 is left out; queue time in whole seconds. */
    @Test
    fun queueLogSendsUserIdentityAndStage() = runBlocking {
        val users = AppDatabase.getInstance().userInfoDao()
        storeConnection(true, DispatchData("d", "wss://d", null))
        users.insert(UserInfoData(userId = "u1", userType = 1, freeTime = 60, vipTime = 5))
        sendQueueLog(QueueInfoEvent(3, System.currentTimeMillis() - 90_500), 0, 4)
        val (code, fields) = sent("queue")
        assertEquals("4", code)
        assertEquals(3L, fields["userIdentity"])
        assertEquals("90", fields["queueTime"])
        assertEquals(false, fields["isReconnect"])
        assertEquals(42L, fields["gameId"])
        assertFalse(fields.containsKey("userQueueStage"))
        users.insert(UserInfoData(userId = "u1", vipTime = 5))
        AppDatabase.getInstance().currentConnectConfigDao().delete()
        sendQueueLog(null, 2, 0)
        assertEquals(mapOf("isReconnect" to true, "isCloudGame" to false, "irdc_type" to 0L, "userType" to 0L,
            "userIdentity" to 2L, "userQueueStage" to 2L), sent("queue").second)
    }

    /** P5: RTT states 16385..16388 map to 4..1, others to 0; the stutter end sends whole seconds. */
    @Test
    fun streamQualityCodes() = runBlocking {
        storeConnection(false, null)
        listOf(16385 to "4", 16388 to "1", 7 to "0").forEach { (status, code) ->
            sendRttAbnormalLogRequest(status)
            assertEquals(code, sent("one_minute_rtt_abnormal").first)
        }
        assertFalse(sent("one_minute_rtt_abnormal").second.containsKey("gameId"))
        setMobileIRDCCatonEndLogTask(1, 30, 60, 2, 2500L, 42)
        assertEquals("42", sent("mobile_irdc_caton_end").first)
        assertEquals(2L, sent("mobile_irdc_caton_end").second["catonTime"])
    }

    /** P6: the recently-played click names the tab on screen and the game id as text. */
    @Test
    fun recentGameClickNamesTheTab() = runBlocking {
        HomeSpareadIds.current = 23
        sendRecentlyGameLog(GameRecord().apply { gameId = 42 })
        assertEquals("0" to mapOf("spareadModuleId" to 100005L, "spareadId" to 23L, "gameId" to "42"),
            sent("cloud_game_home_to_game_detail"))
    }

    /** P7: the pass-through sends the caller's map as is; a null code is not sent. */
    @Test
    fun genericLogPassesThrough() = runBlocking {
        sendSensorsLogRequest("share", null, hashMapOf("channel" to "wx", "count" to 2))
        assertEquals(null to mapOf<String, Any?>("channel" to "wx", "count" to 2L), sent("share"))
    }

    /** A2: "app opened" says whether a token is stored. */
    @Test
    fun openAppReportsLoginState() = runBlocking {
        openApp(1)
        assertEquals("0" to mapOf("isLogin" to false, "source" to 1L, "mod_id" to 100004L, "tier_id" to 1L, "set_id" to 1L),
            sent("100"))
        Config.setToken("t")
        openApp(2)
        assertEquals(true, sent("100").second["isLogin"])
    }
}
