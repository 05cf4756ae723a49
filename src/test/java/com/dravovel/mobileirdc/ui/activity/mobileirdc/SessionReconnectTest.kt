package com.dravovel.mobileirdc.ui.activity.mobileirdc

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.testing.BackendRule
import com.dravovel.mobileirdc.testing.waitFor
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.ReconnectTipsVerticalDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** K5/P3: when the machine's connection breaks, the reconnect tips show and reconnect opens it again. */
@RunWith(RobolectricTestRunner::class)
class SessionReconnectTest {
    @get:Rule val backendRule = BackendRule()
    private val backend get() = backendRule.server

    @Test
    fun brokenConnectionOffersAReconnectThatRestoresThePicture() {
        runBlocking {
            val api = HttpRequestManger.getInstance()
            api.sendSms("13800000000", 1)
            Config.setToken(api.loginByPhone("13800000000", backend.smsCode("13800000000")!!, "dev").data.token)
        }
        CacheDoubleStaticUtils.put("SELECT_CLOUD_GAME", SpareadGame(299, "星海远征", null, 1, 0, null))
        MobileirdcWebSocketManage.getInstance().connect()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        waitFor { app.peekNextStartedActivity() != null }
        val session = Robolectric.buildActivity(MobileirdcActivity::class.java, app.nextStartedActivity).setup().get()
        waitFor { session.renderer.frameText == "星海远征" }
        backend.machine.dropDataPaths()
        val tips = { session.supportFragmentManager.findFragmentByTag(ReconnectTipsVerticalDialog.TAG) as ReconnectTipsVerticalDialog? }
        waitFor { tips()?.view != null }
        assertEquals("错误序号：1", tips()!!.mDatabind.errorCode.text.toString())
        tips()!!.mDatabind.reconnect.performClick()
        waitFor { backend.machine.dataPathOpens == 2 }
        waitFor { backend.logEvents.map { it["log_act"] }.containsAll(listOf("reconnect_tips_show", "reconnect_game_or_computer", "mobileirdc_reconnect")) }
    }
}
