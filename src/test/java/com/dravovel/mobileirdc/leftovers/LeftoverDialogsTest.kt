package com.dravovel.mobileirdc.leftovers

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.ui.dialog.MessagePushPermissionDialog
import com.dravovel.mobileirdc.ui.dialog.TeenagersDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Prompts shown by their own call: push permission (I5) and teenager mode (D4). */
@RunWith(RobolectricTestRunner::class)
class LeftoverDialogsTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun tap(root: View?, id: Int) {
        root!!.findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun pushPermissionConfirmOpensTheNotificationSettingsAndCloseClearsThePrompt() {
        val app = App.instance.appViewModel()
        app.notificationPromptVisible().value = true
        val confirm = MessagePushPermissionDialog().also { it.show(activity.supportFragmentManager, "push"); ShadowLooper.idleMainLooper() }
        tap(confirm.view, R.id.message_push_permission_confirm)
        val opened = shadowOf(activity).nextStartedActivityForResult
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", opened.intent.action)
        assertEquals(0x77c, opened.requestCode)
        assertNotNull(app.lastNotificationPromptTime().value)
        assertEquals(true, app.notificationPromptVisible().value)
        assertNull(confirm.dialog)

        val close = MessagePushPermissionDialog().also { it.show(activity.supportFragmentManager, "push"); ShadowLooper.idleMainLooper() }
        tap(close.view, R.id.message_push_permission_top_close)
        assertEquals(false, app.notificationPromptVisible().value)
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun teenagersPromptTellsTheListenerOnlyWhenClosingTheMode() {
        var closed = 0
        val listener = object : TeenagersDialog.Listener { override fun onClose() { closed++ } }
        val content = activity.window.decorView as android.view.ViewGroup
        TeenagersDialog.show(activity, listener)
        tap(content, R.id.button_dismiss)
        assertEquals(0, closed)
        assertNull(content.findViewById(R.id.button_dismiss))
        TeenagersDialog.show(activity, listener)
        tap(content, R.id.button_close_teenagers)
        assertEquals(1, closed)
        assertNull(content.findViewById(R.id.button_close_teenagers))
    }
}
