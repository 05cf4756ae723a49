/*
 * Starts a cloud-PC session through startCloudPc, then reads the stored current connection back
 * from the database. It checks the configuration, server and addresses, that no game is current,
 * and that a cloud_pc_connect event was logged.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.testing.BackendRule
import com.dravovel.mobileirdc.testing.startCloudPc
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** K3: 开始 on the cloud-PC tab stores the connection to the chosen configuration and streams it. */
@RunWith(RobolectricTestRunner::class)
class SessionCloudPcTest {
    @get:Rule val backendRule = BackendRule()
    private val backend get() = backendRule.server

    @Test
    fun startOnTheCloudPcTabStoresTheConnectionAndStreams() {
        val session = startCloudPc(backend)
        val config = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()!!
        assertEquals(listOf(false, "标准配置", "华南一区", "sig-south.vendor.example", "localhost"),
            listOf(config.isCloudGame, config.configName, config.serverName, config.serverLinkIP, config.serverBakLinkIP))
        // Only the scheme and local host of the address are checked, not its port.
        assertTrue(config.webRTCAddress.startsWith("ws://127.0.0.1:"))
        assertEquals(null, session.getCurrentGame())
        assertTrue(backend.logEvents.any { it["log_act"] == "cloud_pc_connect" })
    }
}
