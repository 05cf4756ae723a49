/*
 * Checks CountdownTimer against Robolectric's paused main looper, recording each onTick and
 * onFinish call into events. It also checks AmountFormatter's rounding to two places. Time
 * advances only through idleFor, so the tick schedule is deterministic.
 */
package com.dravovel.mobileirdc.ui.activity.countdown

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal
import java.time.Duration

/** Q4: the drift-free countdown; Q2: amounts at two places. */
@RunWith(RobolectricTestRunner::class)
class CountdownTest {
    private val events = mutableListOf<String>()

    private fun timer(millis: Long) = object : CountdownTimer(millis, 1000) {
        override fun onTick(millisUntilFinished: Long) { events += "tick ${millisUntilFinished / 1000}" }
        override fun onFinish() { events += "finish" }
    }

    @Test
    fun ticksEachSecondThenFinishes() {
        timer(3000).start()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(listOf("tick 3", "tick 2", "tick 1", "finish"), events)
    }

    @Test
    fun cancelStopsAndZeroFinishesAtOnce() {
        timer(0).start()
        // The looper is not idled between start and this check, so a zero-length timer must call
        // onFinish inside start().
        assertEquals(listOf("finish"), events)
        events.clear()
        val running = timer(5000).start()
        // In 1500 ms only the ticks at 0 and 1000 ms fire (5 and 4 seconds left); the later 10 s
        // idle shows that cancel stopped everything after them, finish included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        running.cancel()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(listOf("tick 5", "tick 4"), events)
    }

    @Test
    fun amountsRoundHalfUpOnTheBinaryValue() {
        // 2.675 is stored in binary slightly below 2.675, so half-up gives 2.67, while 0.125 is
        // exact and rounds up to 0.13.
        assertEquals(BigDecimal("2.67"), AmountFormatter.format(2.675))
        assertEquals(BigDecimal("0.13"), AmountFormatter.format(0.125))
        assertEquals(BigDecimal("10.00"), AmountFormatter.format(10.0))
    }

    @Test
    fun cancelFromOnTickStopsTheTimer() {
        object : CountdownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) { events += "tick ${millisUntilFinished / 1000}"; cancel() }
            override fun onFinish() { events += "finish" }
        }.start()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(listOf("tick 5"), events)
    }
}
