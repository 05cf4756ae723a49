/*
 * Checks two binding adapters on plain Robolectric views: which count, flag and task states make a
 * red dot visible, and how a count of seconds becomes an hh:mm:ss text.
 */
package com.dravovel.mobileirdc.binding

import android.view.View
import android.widget.TextView
import com.dravovel.mobileirdc.data.model.bean.TaskCenterData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** I3: the red-dot rules and the online-time text. */
@RunWith(RobolectricTestRunner::class)
class BindingAdaptersTest {
    /**
     * One view is reused, so each assertion reads the visibility left by the call just before it.
     */
    private val view = View(RuntimeEnvironment.getApplication())

    @Test
    fun redDotsShowForUnreadCountsAdvertsAndTasksOnly() {
        setRedDotVisibility(view, 0, true, false)
        assertEquals(View.GONE, view.visibility)
        setRedDotVisibility(view, 0, false, true)
        assertEquals(View.VISIBLE, view.visibility)
        setRedDotVisibility(view, -1, false, false)
        assertEquals(View.VISIBLE, view.visibility)

        // A task list with statuses 0 and 2 hides the dot, while one with statuses 0 and 1 shows
        // it.
        setTaskItemVisibility(view, false, TaskCenterData(listOf(TaskCenterData.Task(0), TaskCenterData.Task(2))))
        assertEquals(View.GONE, view.visibility)
        setTaskItemVisibility(view, false, TaskCenterData(listOf(TaskCenterData.Task(0), TaskCenterData.Task(1))))
        assertEquals(View.VISIBLE, view.visibility)
        setTaskItemVisibility(view, true, null)
        assertEquals(View.VISIBLE, view.visibility)
    }

    @Test
    fun onlineTimeIsAWallClockDurationThatWrapsAtADay() {
        val text = TextView(RuntimeEnvironment.getApplication())
        // 3725 s is 1 h 2 min 5 s, giving 01:02:05; 90000 s is 25 h, which wraps past the day to
        // 01:00:00.
        setOnlineTime(text, 3725)
        assertEquals("01:02:05", text.text.toString())
        setOnlineTime(text, 90000)
        assertEquals("01:00:00", text.text.toString())
    }
}
