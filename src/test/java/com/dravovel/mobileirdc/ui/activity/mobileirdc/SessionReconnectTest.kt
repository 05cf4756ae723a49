package com.dravovel.mobileirdc.ui.activity.mobileirdc

import com.dravovel.mobileirdc.testing.BackendRule
import com.dravovel.mobileirdc.testing.startSession
import com.dravovel.mobileirdc.testing.waitFor
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.ReconnectTipsVerticalDialog
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** K5/P3: when the machine's connection breaks, the reconnect tips show and reconnect opens it again. */
@RunWith(RobolectricTestRunner::class)
class SessionReconnectTest {
    @get:Rule val backendRule = BackendRule()
    private val backend get() = backendRule.server

    @Test
    fun brokenConnectionOffersAReconnectThatRestoresThePicture() {
        val session = startSession(backend)
        backend.machine.dropDataPaths()
        val tips = { session.supportFragmentManager.findFragmentByTag(ReconnectTipsVerticalDialog.TAG) as ReconnectTipsVerticalDialog? }
        waitFor { tips()?.view != null }
        assertEquals("错误序号：1", tips()!!.mDatabind.errorCode.text.toString())
        tips()!!.mDatabind.reconnect.performClick()
        waitFor { backend.machine.dataPathOpens == 2 }
        waitFor { backend.logEvents.map { it["log_act"] }.containsAll(listOf("reconnect_tips_show", "reconnect_game_or_computer", "mobileirdc_reconnect")) }
    }
}
