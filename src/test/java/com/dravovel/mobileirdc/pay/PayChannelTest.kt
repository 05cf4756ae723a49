/*
 * Sets ChannelSdk2 to the DOUYIN channel and checks ChannelSdk.reportPay as a pay gate. Before
 * init it lets the payment through. After init with that channel it turns false once the channel's
 * config comes from the test backend, which waitFor polls for. Setting the channel back to empty
 * makes the SDK report the default channel again.
 */
package com.dravovel.mobileirdc.pay

import org.robolectric.RuntimeEnvironment
import com.dravovel.channel.sdk.ChannelSdk
import com.dravovel.channel.sdk.ChannelSdk2
import com.dravovel.mobileirdc.testing.BackendRule
import com.dravovel.mobileirdc.testing.waitFor
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** G11: the DouYin channel's pay gate lets every payment through until its config (0 on the stand-in) arrives. */
@RunWith(RobolectricTestRunner::class)
class PayChannelTest {
    @get:Rule val backendRule = BackendRule()

    @Test
    fun douYinPayGateFollowsItsConfig() {
        ChannelSdk2.getInstance().setChannel(ChannelSdk2.DOUYIN)
        val sdk = ChannelSdk.getInstance()
        assertFalse(sdk.isDefaultChannel())
        // The same fixed payment is reported each time, so only the gate's config changes the
        // answer.
        val canPay = { sdk.reportPay("1", "VIP 月卡", "1", "1", 30.0, true, "10001", false) }
        assertTrue(canPay())
        sdk.init(RuntimeEnvironment.getApplication(), ChannelSdk2.DOUYIN, "")
        waitFor { !canPay() }
        // The channel lives in a singleton, so it is reset here to keep it from carrying into
        // other tests.
        ChannelSdk2.getInstance().setChannel("")
        assertTrue(sdk.isDefaultChannel())
    }
}
