package com.dravovel.mobileirdc.leftovers

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.ui.dialog.AntiAddictionDialog
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Prompts shown by their own call: anti-addiction (D5). */
@RunWith(RobolectricTestRunner::class)
class LeftoverDialogsTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun tap(root: View?, id: Int) {
        root!!.findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun antiAddictionNoticeClosesOnConfirm() {
        val dialog = AntiAddictionDialog().also { it.show(activity.supportFragmentManager, "anti"); ShadowLooper.idleMainLooper() }
        assertFalse(dialog.dialog == null)
        tap(dialog.view, R.id.anti_addiction_confirm)
        assertNull(dialog.dialog)
    }
}
