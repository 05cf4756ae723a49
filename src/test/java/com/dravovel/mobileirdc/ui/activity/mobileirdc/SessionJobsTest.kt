package com.dravovel.mobileirdc.ui.activity.mobileirdc

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketPingUtil
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.factory.getCloudTencentViewModel
import com.dravovel.mobileirdc.testing.BackendRule
import com.dravovel.mobileirdc.testing.signIn
import com.dravovel.mobileirdc.testing.waitFor
import com.dravovel.mobileirdc.ui.fragment.main.home.ServerPingComparator
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** K2, K4, K7, K8: how a session picks its server and address and reaches the dispatch, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SessionJobsTest {
    @get:Rule val backendRule = BackendRule()
    private val backend get() = backendRule.server
    private val manage get() = MobileirdcWebSocketManage.getInstance()

    @Before
    fun logIn() = signIn(backend)

    private fun select(game: SpareadGame) = CacheDoubleStaticUtils.put("SELECT_CLOUD_GAME", game)

    /** K2: servers ordered by measured ping, the unreachable one last. */
    @Test
    fun serversAreOrderedByMeasuredPing() {
        val http = HttpRequestManger.getInstance()
        val servers = runBlocking { http.getServerList().data.map { http.getPingTimeout(it) } }.sortedWith(ServerPingComparator)
        assertEquals(listOf("华南一区", "华东一区", "华北一区"), servers.map { it.name })
        assertEquals(MobileirdcWebSocketPingUtil.UNREACHABLE_PING, servers.last().pingValue)
    }

    /** K4: a failed HTTP-DNS lookup sends the parse-DNS log and the server's backup address is used. */
    @Test
    fun failedLookupIsLoggedAndTheBackupAddressUsed() {
        backend.hosts.remove("sig-south.vendor.example")
        select(SpareadGame(299, "星海远征", null, 1, 0, null))
        manage.connect()
        waitFor { backend.machine.requests.isNotEmpty() }
        assertEquals("localhost", manage.webSocketAddress)
        val log = backend.logEvents.first { it["log_act"] == "parse_dns_error" }["data"] as Map<*, *>
        assertEquals("sig-south.vendor.example", log["url"])
    }

    /** K7: a cloud-phone game is queued with Haima (the stand-in checks the signature), then started by the dispatch. */
    @Test
    fun cloudPhoneGameGoesThroughTheSignedHaimaQueue() {
        select(SpareadGame(303, "山海农场", null, 2, 1, "com.example.farm"))
        manage.connect()
        waitFor { backend.machine.requests.any { it["type"] == "start_phone" } }
        val request = backend.machine.requests.first { it["type"] == "start_phone" }
        assertEquals(true, request["success"])
        assertEquals("com.example.farm", (request["queue"] as Map<*, *>)["pkgName"])
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
    }

    /** K8: a Tencent game opens its session (stored with the connection) before the dispatch is asked. */
    @Test
    fun tencentGameOpensItsSessionFirst() {
        select(SpareadGame(901, "云端赛车", null, 3, 0, null))
        manage.connect()
        waitFor { backend.machine.requests.isNotEmpty() }
        val session = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()!!.tencentGameLocalSession
        assertTrue(session.isNotEmpty())
        assertEquals(session, App.instance.getCloudTencentViewModel(App.instance).deviceInfoLiveData.value!!.deviceId)
    }
}
