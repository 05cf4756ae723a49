/*
 * Drives HttpRequestManger and the request functions in videmodel against the backend served by
 * BackendRule. Each test starts with an empty token. Tests that need a user call logIn, which asks
 * for an SMS, reads the code the backend recorded and stores the returned token in Config. The
 * checks cover how ResponseParser splits data from ParseException, the pay and codec flags written
 * to SPStaticUtils, charge orders listed by type, and the scheme of the app's own hosts once the
 * base URL override is cleared.
 */
package com.dravovel.mobileirdc.data.request

import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.videmodel.checkVideoCodecSwAcceleration
import com.dravovel.mobileirdc.data.videmodel.fetchCloudPcPayConfig
import com.dravovel.mobileirdc.data.videmodel.fetchCloudPcPayConfigFail
import com.dravovel.mobileirdc.data.videmodel.queryOrderTypeBean1
import com.dravovel.mobileirdc.network.api.AppUrls
import com.dravovel.mobileirdc.network.api.ResponseParser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.param.FormParam
import com.dravovel.mobileirdc.testing.BackendRule
import org.junit.Rule
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

@RunWith(RobolectricTestRunner::class)
class NetworkJobsTest {
    @get:Rule val backendRule = BackendRule()
    private val backend get() = backendRule.server
    /**
     * One shared instance serves every test, so state it holds carries over between tests.
     */
    private val manger = HttpRequestManger.getInstance()

    @Before
    fun startBackend() {
        // Clearing the token first means no test inherits a login from an earlier one.
        Config.setToken("")
    }

    /** Runs a private top-level suspend function of the app (an extracted lambda) by name. */
    private fun runPrivate(file: String, name: String) = runBlocking {
        // The function is private and top level, so it is found as a static method whose only
        // parameter is the Continuation, and is then made accessible.
        val m = Class.forName("com.dravovel.mobileirdc.data.videmodel.$file")
            .getDeclaredMethod(name, Continuation::class.java).apply { isAccessible = true }
        // The builder hands over the current continuation. invoke returns either the result
        // directly or the suspension marker, and in the second case the builder waits for the
        // function to resume it.
        suspendCoroutineUninterceptedOrReturn<Any?> { m.invoke(null, it) }
    }

    private fun logIn(phone: String) = runBlocking {
        // Code 0 means the SMS was accepted. smsCode then returns the code the backend recorded
        // for this phone, and the !! fails the test if there is none.
        assertEquals(0, manger.sendSms(phone, 1).code)
        Config.setToken(manger.loginByPhone(phone, backend.smsCode(phone)!!, "device-1").data.token)
    }

    @Test
    fun responseParserGivesDataOnCodeZeroAndParseExceptionOtherwise() = runBlocking {
        val gameUrl = AppUrls.API_BASE_URL + AppUrls.ApiPaths.GAME_BASE_PATH
        // The game id is appended to the game path, and id 299 exists on the backend.
        val game = manger.send(ResponseParser<SpareadGame>(SpareadGame::class.java), FormParam(gameUrl + 299, Method.GET))
        assertEquals("星海远征", game.name)
        try {
            // For id 1 the backend answers with a non-zero code, so the parser throws instead of
            // returning data, carrying the backend's code and message.
            manger.send(ResponseParser<SpareadGame>(SpareadGame::class.java), FormParam(gameUrl + 1, Method.GET))
            fail("no ParseException")
        } catch (e: ParseException) {
            assertEquals("-1", e.errorCode)
            assertEquals("no such game", e.message)
        }
    }

    @Test
    fun payConfigStoresTheKillSwitchAndFailureReopensWeChatPay() {
        // The fetch writes the backend's flag value 1, and the failure handler then sets it back
        // to 0 whatever exception it is given.
        runBlocking { fetchCloudPcPayConfig() }
        assertEquals(1, SPStaticUtils.getInt("close_weixin_pay"))
        fetchCloudPcPayConfigFail(RuntimeException())
        assertEquals(0, SPStaticUtils.getInt("close_weixin_pay"))
    }

    @Test
    fun softwareDecodingIsOnForListedModels() = runBlocking {
        checkVideoCodecSwAcceleration()
        assertEquals(1, SPStaticUtils.getInt("video_codec_sw_acceleration"))
    }

    @Test
    fun chargeOrdersAreListedByType() = runBlocking {
        // Tests order listing on a logged-in user who redeems a key. The type-1 list stays empty,
        // and the type-6 list must hold exactly that key, since single() fails on zero or several
        // entries.
        logIn("13800000001")
        assertEquals(0, manger.convertCdKey("WELCOME2026").code)
        assertTrue(queryOrderTypeBean1().data.isEmpty())
        @Suppress("UNCHECKED_CAST")
        val redeemed = runPrivate("QueryOrderTypeBean6Kt", "queryOrderTypeBean6") as com.dravovel.mobileirdc.data.model.bean.BaseResult<List<Map<String, Any?>>>
        assertEquals("WELCOME2026", redeemed.data.single()["cdkey"])
    }

    /** Without the stand-in's override, sign-in, log and config requests (each with the user's token) go out over TLS. */
    @Test
    fun theAppsOwnHostsAreReachedOverHttps() {
        // With the override cleared, resolve maps each URL to the app's real host, and the built
        // request must use HTTPS.
        AppUrls.baseUrlOverride = null
        listOf(AppUrls.API_BASE_URL + AppUrls.ApiPaths.LOGIN_PHONE, AppUrls.LOG_SERVER_URL + AppUrls.ApiPaths.REPORT,
            AppUrls.UPDATE_INFO_URL + AppUrls.ApiPaths.ANDROID_PAY_CONFIG).forEach { url ->
            assertTrue(url, FormParam(url, Method.POST).buildRequest(AppUrls.resolve(url)).isHttps)
        }
    }
}
