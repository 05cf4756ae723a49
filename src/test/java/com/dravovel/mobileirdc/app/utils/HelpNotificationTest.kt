/*
 * Drives AppUtils.checkNotificationEnabled through Robolectric's shadow NotificationManager, which
 * lets the test turn the app's notification permission on and off.
 */
package com.dravovel.mobileirdc.app.utils

import android.app.NotificationManager
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The push-permission check: only an app whose notifications are off is asked to open them. */
@RunWith(RobolectricTestRunner::class)
class HelpNotificationTest {
    @Test
    fun onlyDisabledNotificationsCallThePrompt() {
        val context = RuntimeEnvironment.getApplication()
        val manager = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // One counter is kept across both checks, so the final 1 means the enabled check added
        // nothing and the disabled one called onOpen exactly once.
        var prompts = 0
        val listener = object : AppUtils.PushOpenListener {
            override fun onOpen() {
                prompts++
            }
        }
        manager.setNotificationsEnabled(true)
        AppUtils.checkNotificationEnabled(context, listener)
        assertEquals(0, prompts)
        manager.setNotificationsEnabled(false)
        AppUtils.checkNotificationEnabled(context, listener)
        assertEquals(1, prompts)
    }
}
