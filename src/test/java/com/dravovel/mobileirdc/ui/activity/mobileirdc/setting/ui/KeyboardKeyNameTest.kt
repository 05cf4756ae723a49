/*
 * Shows EditKeyNameTipsDialog twice in a bare FragmentActivity and records each callback into one
 * list. Confirming padded text must give the trimmed name, and the default-name button must call
 * cancel, which is recorded as "default".
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** L4: renaming a key gives the typed name trimmed, or asks for the default name. */
@RunWith(RobolectricTestRunner::class)
class KeyboardKeyNameTest {
    /**
     * Answers are kept in callback order, so the final assertion checks both what was answered and
     * in what sequence.
     */
    private val answers = mutableListOf<String>()
    private val callback = object : EditKeyNameTipsDialog.ConfirmCallback {
        override fun onConfirm(inputKeyName: String) { answers.add(inputKeyName) }
        override fun cancel() { answers.add("default") }
    }

    private fun show(activity: FragmentActivity): EditKeyNameTipsDialog {
        val dialog = EditKeyNameTipsDialog("A", callback)
        dialog.show(activity.supportFragmentManager, "edit")
        // Idling the main looper runs the fragment transaction, so mDatabind exists before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun confirmGivesTheTrimmedNameAndDefaultAsksForTheDefault() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = show(activity)
        // The input starts out holding the name passed as the dialog's first argument.
        assertEquals("A", dialog.mDatabind.inputKeyName.text.toString())
        dialog.mDatabind.inputKeyName.setText("  跳跃 ")
        dialog.mDatabind.confirm.performClick()
        // The second dialog shares the same callback, so its answer is appended after the first
        // one.
        show(activity).mDatabind.defaultName.performClick()
        assertEquals(listOf("跳跃", "default"), answers)
    }
}
