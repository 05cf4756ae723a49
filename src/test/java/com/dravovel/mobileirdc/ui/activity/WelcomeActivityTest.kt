/*
 * Exercises the privacy dialog that WelcomeActivity shows at launch. Each test builds the
 * activity, finds the PrivacyAuthorizationView by walking the window's view tree, and taps its
 * buttons or link spans. It then checks whether the activity finishes and which activity it
 * starts. The agree test relies on the choice persisting, since a second launch in the same test
 * must skip the dialog.
 */
package com.dravovel.mobileirdc.ui.activity

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.dravovel.mobileirdc.ui.activity.web.ServiceAgreementActivity
import com.dravovel.mobileirdc.ui.view.PrivacyAuthorizationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A1: the privacy gate at first launch. */
@RunWith(RobolectricTestRunner::class)
class WelcomeActivityTest {

    /**
     * setup() drives create, start and resume, so the dialog is already attached when this
     * returns.
     */
    private fun launch() = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()

    /**
     * Depth-first search that returns the first PrivacyAuthorizationView found, or null when the
     * tree holds none; the tests use null to show the dialog is gone.
     */
    private fun dialogOf(view: View): PrivacyAuthorizationView? = when (view) {
        is PrivacyAuthorizationView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { dialogOf(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun disagreeOnTheWarningExits() {
        val activity = launch()
        val dialog = dialogOf(activity.window.decorView)!!
        // The first disagree does not exit: it swaps the dialog to a second prompt titled 温馨提示,
        // and only a second disagree finishes the activity.
        dialog.cancelButton.performClick()
        assertEquals("温馨提示", dialog.titleView.text.toString())
        assertFalse(activity.isFinishing)
        dialog.cancelButton.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun agreeIsRememberedAndTheLinksOpenTheAgreements() {
        val activity = launch()
        val dialog = dialogOf(activity.window.decorView)!!
        val text = dialog.messageView.text as Spanned
        // Taps the first link span in the message; nextStartedActivity then yields the intent it
        // fired, which is replayed to build the agreement page.
        text.getSpans(0, text.length, ClickableSpan::class.java).first().onClick(dialog.messageView)
        val page = Robolectric.buildActivity(ServiceAgreementActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals("用户协议", page.binding.titleView.text.toString())
        dialog.sureButton.performClick()
        assertNull(dialogOf(activity.window.decorView))
        // Agreeing opens the main screen and closes the welcome page; a later start goes straight there.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
        val again = launch()
        assertNull(dialogOf(again.window.decorView))
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component?.className)
    }
}
