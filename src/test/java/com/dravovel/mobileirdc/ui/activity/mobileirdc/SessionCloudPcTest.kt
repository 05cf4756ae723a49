package com.dravovel.mobileirdc.ui.activity.mobileirdc

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.testing.BackendRule
import com.dravovel.mobileirdc.testing.signIn
import com.dravovel.mobileirdc.testing.waitFor
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.dravovel.mobileirdc.ui.fragment.main.home.CloudComputerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** K3: 开始 on the cloud-PC tab stores the connection to the chosen configuration and streams it. */
@RunWith(RobolectricTestRunner::class)
class SessionCloudPcTest {
    @get:Rule val backendRule = BackendRule()
    private val backend get() = backendRule.server

    @Test
    fun startOnTheCloudPcTabStoresTheConnectionAndStreams() {
        signIn(backend)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.tabCloudComputer.performClick()
        waitFor { main.supportFragmentManager.fragments.any { it is CloudComputerFragment } }
        val tab = main.supportFragmentManager.fragments.first { it is CloudComputerFragment } as CloudComputerFragment
        waitFor { tab.binding.tvConfigInfo.text.isNotEmpty() }
        tab.binding.tvConnectCloudPc.performClick()
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        val session = Robolectric.buildActivity(MobileirdcActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitFor { session.renderer.frameText == "标准配置" }
        val config = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()!!
        assertEquals(listOf(false, "标准配置", "华南一区", "sig-south.vendor.example", "localhost"),
            listOf(config.isCloudGame, config.configName, config.serverName, config.serverLinkIP, config.serverBakLinkIP))
        assertTrue(config.webRTCAddress.startsWith("ws://127.0.0.1:"))
        assertEquals(null, session.getCurrentGame())
        assertTrue(backend.logEvents.any { it["log_act"] == "cloud_pc_connect" })
    }
}
