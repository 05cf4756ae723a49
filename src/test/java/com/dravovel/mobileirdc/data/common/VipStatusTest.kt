/*
 * Checks VipStatus on UserInfoData beans under Robolectric. Vip time alone gives membership but
 * level "normal", and free time gives "svip". An empty user has no membership, and a null user
 * reads as "normal". isPaidAfter2020 accepts a first payment made a few days into 2020 and rejects
 * one from late 2019 or a missing one.
 */
package com.dravovel.mobileirdc.data.common

import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The member ranks: free time makes svip, vip time alone only membership. */
@RunWith(RobolectricTestRunner::class)
class VipStatusTest {

    @Test
    fun ranks() {
        val vipOnly = UserInfoData(vipTime = 3)
        assertTrue(VipStatus.hasMembership(vipOnly))
        assertEquals("normal", VipStatus.getMemberLevel(vipOnly))
        assertEquals("svip", VipStatus.getMemberLevel(UserInfoData(freeTime = 1)))
        assertFalse(VipStatus.hasMembership(UserInfoData()))
        assertEquals("normal", VipStatus.getMemberLevel(null))
    }

    @Test
    fun paidAfter2020CountsWholeDays() {
        assertTrue(VipStatus.isPaidAfter2020(UserInfoData(firstPayTime = "2020-01-03T12:00:00")))
        assertFalse(VipStatus.isPaidAfter2020(UserInfoData(firstPayTime = "2019-12-30T00:00:00")))
        assertFalse(VipStatus.isPaidAfter2020(UserInfoData()))
    }
}
