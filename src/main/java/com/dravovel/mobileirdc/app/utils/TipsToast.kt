/*
 * Shows one custom-layout toast at a time and cuts it short with a shared delayed runnable. Each
 * show method first cancels the pending dismissal, then inflates its layout into a new Toast
 * stored in toast, and finally schedules the dismissal. When the dismissal runs, it cancels
 * whichever toast is stored at that moment.
 */
package com.dravovel.mobileirdc.app.utils

import android.content.Context
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.dravovel.mobileirdc.R

object TipsToast {

    private var toast: Toast? = null
    /**
     * The no-argument Handler binds to the Looper of the thread that first initializes TipsToast,
     * so that first access must happen on a thread with a Looper, such as the main thread.
     */
    private val handler = Handler()
    private val dismissTask = ToastDismisser

    private object ToastDismisser : Runnable {
        override fun run() {
            toast?.cancel()
        }
    }

    /**
     * A dismissal that is already posted stays queued, but it then finds toast null and does
     * nothing.
     */
    fun cancelToast() {
        toast?.apply {
            cancel()
            toast = null
        }
    }

    fun showToast(context: Context?, message: String?, gravity: Int, xOffset: Int, yOffset: Int) {
        // Clears the previous timer so it cannot cancel the new toast early.
        handler.removeCallbacks(dismissTask)

        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_rtt_tips_pop, null)
        val tipsInfo = view.findViewById<TextView>(R.id.tips_info)
        tipsInfo.text = message

        toast = Toast(context?.applicationContext).apply {
            setGravity(gravity, xOffset, yOffset)
            duration = Toast.LENGTH_LONG
            setView(view)
        }

        // The toast is cancelled at 3000 ms, before LENGTH_LONG would end it.
        handler.postDelayed(dismissTask, 3000L)
        toast?.show()
    }

    fun showFileUpdateTips(context: Context?, message: String?) {
        handler.removeCallbacks(dismissTask)

        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_file_update_tips, null)
        val tipsInfo = view.findViewById<TextView>(R.id.tips_info)
        tipsInfo.text = message

        toast = Toast(context?.applicationContext).apply {
            setGravity(Gravity.CENTER, 0, 70)
            duration = Toast.LENGTH_LONG
            setView(view)
        }

        // This tip is cut off after 1000 ms, much sooner than the other two.
        handler.postDelayed(dismissTask, 1000L)
        toast?.show()
    }

    fun showLoadingErrorTips(context: Context?, message: String?) {
        handler.removeCallbacks(dismissTask)

        val view = LayoutInflater.from(context).inflate(R.layout.view_game_loading_error_tips_pop, null)
        val tipsInfo = view.findViewById<TextView>(R.id.tips_info)
        tipsInfo.text = message

        toast = Toast(context?.applicationContext).apply {
            setGravity(Gravity.CENTER_HORIZONTAL, 0, 70)
            duration = Toast.LENGTH_LONG
            setView(view)
        }

        handler.postDelayed(dismissTask, 3000L)
        toast?.show()
    }
}
