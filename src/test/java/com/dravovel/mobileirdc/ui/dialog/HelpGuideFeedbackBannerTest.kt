package com.dravovel.mobileirdc.ui.dialog

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dravovel.mobileirdc.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** I6: the problem-feedback banner at the top: a swipe up dismisses it without its tap's callback (the tap: MainPromptsTest). */
@RunWith(RobolectricTestRunner::class)
class HelpGuideFeedbackBannerTest {
    private var taps = 0

    private fun banner(): ProblemFeedbackNotificationDialog {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        return ProblemFeedbackNotificationDialog.create(activity) { taps++ }.also { ShadowLooper.idleMainLooper() }
    }

    /** Touches [banner] along [ys] at the middle of its box (10 ms apart), from down to up. */
    private fun gesture(banner: ProblemFeedbackNotificationDialog, vararg ys: Float) {
        val box = banner.findViewById<View>(R.id.item_root_layout)
        val x = box.left + box.width / 2f
        val start = SystemClock.uptimeMillis()
        ys.forEachIndexed { i, y ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; ys.size - 1 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            banner.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 10L, action, x, box.top + y, 0))
        }
    }

    @Test
    fun swipeUpOnlyDismisses() {
        val swiped = banner()
        gesture(swiped, 150f, 100f, 50f, 0f)
        assertEquals(0, taps)
        assertNull(swiped.parent)
    }
}
