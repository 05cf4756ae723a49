/*
 * Checks SignRewardCalculator's day lookups over a seven-day reward list, and the binders that
 * fill reward text views. It runs under Robolectric so a real TextView can be created. Each day N
 * in the list holds one reward named "dayN" with amount N, so any lookup result can be compared by
 * its rewardDes names alone. Neither test changes that list.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.sign

import android.view.View
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import com.dravovel.mobileirdc.binding.setSignItemMessage
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean.SignRewardBean
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean.SingleSignRewardBean
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.binding.SignRewardCalculator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** H4: the reward lookups of the 7-day cycle and the reward texts; H8: the daily-work banner. */
@RunWith(RobolectricTestRunner::class)
class SignRewardRulesTest {
    /**
     * JUnit makes a new instance for each test, so this list is rebuilt every time. Day N becomes
     * SignRewardBean(N, …) with a single reward whose description is "dayN".
     */
    private val config = ObservableArrayList<SignRewardBean>().apply {
        for (day in 1..7) add(SignRewardBean(day, listOf(SingleSignRewardBean("day$day", day, "day$day"))))
    }

    /**
     * Reduces a lookup result to its descriptions, so an empty result compares equal to
     * emptyList().
     */
    private fun ObservableArrayList<SingleSignRewardBean>.names() = map { it.rewardDes }

    @Test
    fun lookupsFindTheDayBeforeOrAfterWithinTheCycleOnly() {
        assertEquals(listOf("day5"), SignRewardCalculator.findRewardsForDay(5, config).names())
        assertEquals(listOf("day6"), SignRewardCalculator.findRewardsForNextDay(5, config).names())
        // A completed cycle (0 days in it) leads to day 1; after day 7 there is no day 8, nor a day 0 before day 1.
        assertEquals(listOf("day1"), SignRewardCalculator.findRewardsForNextDay(0, config).names())
        assertEquals(emptyList<String>(), SignRewardCalculator.findRewardsForNextDay(7, config).names())
        assertEquals(emptyList<String>(), SignRewardCalculator.findRewardsForPreviousDay(1, config).names())
        // The seventh day's entry is expected back even for a count of 6, not the entry for day 6
        // or day 7 counted from it.
        assertEquals(listOf("day7"), SignRewardCalculator.sevenDayRewards(6, config).names())
    }

    @Test
    fun rewardTextsHideWhenEmptyAndSignedItemsSaySigned() {
        val text = TextView(RuntimeEnvironment.getApplication())
        // A positive amount is expected to become "X" followed by the number, and the view stays
        // visible. A zero amount hides the view instead.
        SignRewardCalculator.bindChipTextInfo(text, 3)
        assertEquals("X3" to View.VISIBLE, text.text.toString() to text.visibility)
        SignRewardCalculator.bindChipTextInfo(text, 0)
        assertEquals(View.GONE, text.visibility)
        // One TextView is reused through all steps, so each binder starts from the text and
        // visibility the previous call left.
        SignRewardCalculator.bindTextInfo(text, "")
        assertEquals(View.GONE, text.visibility)
        // With the flag true, the given day label is replaced by "已签". With false, the label is
        // shown as given.
        setSignItemMessage(text, "第3天", true)
        assertEquals("已签", text.text.toString())
        setSignItemMessage(text, "第3天", false)
        assertEquals("第3天", text.text.toString())
    }
}
