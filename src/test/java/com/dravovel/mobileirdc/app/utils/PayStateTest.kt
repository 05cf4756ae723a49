/*
 * Checks that clearing the stored pay state makes it read as unpaid again after a paid save.
 */
package com.dravovel.mobileirdc.app.utils

import com.blankj.utilcode.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PayStateTest {

    @Test
    fun clearedStateReadsUnpaid() {
        // Utils.init gives the blankj utility classes the application before PayState is used.
        Utils.init(RuntimeEnvironment.getApplication())
        PayState.savePaid()
        assertEquals(PayState.getPaid(), PayState.getPayState())
        PayState.clearPayState()
        assertEquals(PayState.getUnpaid(), PayState.getPayState())
    }
}
