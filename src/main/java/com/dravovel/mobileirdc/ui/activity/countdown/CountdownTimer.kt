/*
 * Counts down a fixed time on the creating thread's Looper, calling onTick about once per interval
 * and onFinish when time runs out. Each message recomputes the time left from the deadline that
 * start sets, then posts the next one. start, cancel and message handling all lock the timer, and
 * the cancelled flag stops rescheduling.
 */
package com.dravovel.mobileirdc.ui.activity.countdown

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import android.os.SystemClock

@SuppressLint("HandlerLeak")
abstract class CountdownTimer(private val millisInFuture: Long, private val countdownInterval: Long) {

    private var stopTimeInFuture: Long = 0
    private var cancelled = false

    @Synchronized
    fun start(): CountdownTimer {
        if (millisInFuture <= 0) {
            onFinish()
            return this
        }
        cancelled = false
        // A fixed deadline keeps late ticks from adding up.
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture
        handler.sendMessage(handler.obtainMessage(MSG))

        return this
    }

    /**
     * Drops pending messages and, when called from onTick, the next tick; onFinish is not called.
     */
    @Synchronized
    fun cancel() {
        cancelled = true
        handler.removeMessages(MSG)
    }

    abstract fun onTick(millisUntilFinished: Long)

    abstract fun onFinish()

    /**
     * The no-argument Handler needs a Looper on the constructing thread.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {

            synchronized(this@CountdownTimer) {
                if (cancelled) return
                val millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime()

                if (millisLeft <= 0) {
                    onFinish()
                } else if (millisLeft < countdownInterval) {
                    sendMessageDelayed(obtainMessage(MSG), millisLeft)
                } else {
                    val lastTickStart = SystemClock.elapsedRealtime()
                    onTick(millisLeft)

                    // With a 1000 ms interval and an onTick that takes 2300 ms, delay goes -1300,
                    // then -300, then 700.
                    var delay = lastTickStart + countdownInterval - SystemClock.elapsedRealtime()

                    // skip whole intervals if onTick took longer than one interval
                    while (delay < 0) delay += countdownInterval

                    sendMessageDelayed(obtainMessage(MSG), delay)
                }
            }
        }
    }

    companion object {
        private const val MSG = 1
    }
}
