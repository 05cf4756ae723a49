/*
 * Tracks user activity with a countdown. Each update() records the time, cancels any running
 * timer, starts a new one and broadcasts an "on touch" message. When the countdown finishes, a
 * "monitor timeout" broadcast goes out through the stored context. attachWindowCallback wraps a
 * window's callback in a dynamic proxy driven by WindowCallbackProxyHandler and then calls
 * update(), while classes in the uncheck list stop the countdown instead. initUncheckList must run
 * before any timer ticks or finishes, since the timer callbacks dereference context with !!.
 */
package com.dravovel.mobileirdc.ext

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.Window
import com.dravovel.mobileirdc.ui.activity.countdown.CountdownTimer
import java.lang.reflect.Proxy

class UserActivityMonitor {
    object MonitorHolder {
        @SuppressLint("StaticFieldLeak")
        val holder = UserActivityMonitor()
    }

    companion object {
        @JvmStatic
        val instance: UserActivityMonitor
            get() = MonitorHolder.holder
    }

    // activity + window touch event
    private var recordTime: Long = System.currentTimeMillis()
    /**
     * Holds Class objects of screens exempt from tracking. It is filled only by initUncheckList,
     * which appends, so repeated calls can add duplicates.
     */
    private val uncheckList = arrayListOf<Any>()
    private var countDownTimer: CountdownTimer? = null
    private var context: Context? = null

    fun initUncheckList(context: Context, list: ArrayList<*>) {
        this.context = context
        if (list.isNotEmpty()) this.uncheckList.addAll(list)
    }

    private fun cancelCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun startCountDown() {
        // A timer is built only when none exists. update cancels first, so each update starts a
        // fresh 5 * 1000L = 5000 ms countdown.
        if (countDownTimer == null) {
            countDownTimer = object : CountdownTimer(5 * 1000L, 1000L) {
                override fun onFinish() {
                    context!!.sendBroadcast(Intent("monitor timeout"))
                }

                override fun onTick(millisUntilFinished: Long) {
                    if (millisUntilFinished < 5) {
                        context!!.sendBroadcast(Intent().also {
                            it.action = "monitor_time_count"
                            it.putExtra("msg", "update >> $millisUntilFinished")
                        })
                    }
                }
            }
            countDownTimer?.start()
        }
    }

    /**
     * 在需要忽略监听的界面，只需将该界面的类加入清单即可
     */
    fun attachWindowCallback(clz: Class<Any>, window: Window) {
        if (uncheckList.contains(clz)) {
            cancelCountDown()
            return
        }

        // The original callback goes to the handler, so it stays reachable behind the proxy that
        // replaces it on the window.
        val real = window.callback
        val wrapper = WindowCallbackProxyHandler(real)
        val proxy = Proxy.newProxyInstance(
            Window.Callback::class.java.classLoader,
            arrayOf(Window.Callback::class.java),
            wrapper
        ) as Window.Callback
        window.callback = proxy
        update()
    }

    fun refreshIfTracked(clz: Class<Any>) {
        // Listed (ignored) classes stop the countdown here. Any other class restarts it.
        if (uncheckList.contains(clz)) {
            cancelCountDown()
        } else {
            update()
        }
    }

    fun update() {
        // The cancel must come before the start, because startCountDown does nothing while a timer
        // still exists.
        recordTime = System.currentTimeMillis()
        cancelCountDown()
        startCountDown()
        context?.sendBroadcast(Intent().also {
            it.action = "monitor_time_count"
            it.putExtra("msg", "on touch")
        })
    }
}
