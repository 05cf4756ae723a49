/*
 * Runs three checks in a streaming session started by startSession: key combinations sent to the
 * machine, Bluetooth peripherals logged when they connect, and the system-bar flags of the stream
 * and the main screen. Key presses go through dispatchKeyEvent and are read back from the machine
 * server's input messages. Bluetooth connections are simulated with one broadcast per device
 * followed by an idle of the main looper.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import com.dravovel.mobileirdc.testing.BackendRule
import com.dravovel.mobileirdc.testing.startSession
import com.dravovel.mobileirdc.testing.waitFor
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** K19 key combos, K18 peripherals and A6 bars, in a running session. */
@RunWith(RobolectricTestRunner::class)
class SessionDevicesTest {
    @get:Rule val backendRule = BackendRule()
    private val backend get() = backendRule.server

    /** Alt+F4, Alt+Tab, Ctrl+Alt+Del and the Win key go to the machine as one message of their Windows keys; Ctrl+F4 does not. */
    @Test
    fun systemCombosReachTheMachineWhole() {
        val session = startSession(backend)
        // Presses all keys down in the order given, then releases them in reverse; the same scan
        // code goes on every event.
        fun press(vararg codes: Int, scanCode: Int = 0) {
            codes.forEach { session.dispatchKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_DOWN, it, 0, 0, 0, scanCode)) }
            codes.reversed().forEach { session.dispatchKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_UP, it, 0, 0, 0, scanCode)) }
        }
        press(KeyEvent.KEYCODE_ALT_LEFT, KeyEvent.KEYCODE_F4)
        press(KeyEvent.KEYCODE_ALT_RIGHT, KeyEvent.KEYCODE_TAB)
        press(KeyEvent.KEYCODE_CTRL_LEFT, KeyEvent.KEYCODE_F4)
        press(KeyEvent.KEYCODE_CTRL_RIGHT, KeyEvent.KEYCODE_ALT_LEFT, KeyEvent.KEYCODE_FORWARD_DEL)
        // The scan-code table's Win key.
        press(KeyEvent.KEYCODE_META_LEFT, scanCode = -2)
        // Pulls the bracketed list out of each message containing "combo", giving for example
        // "18,115".
        val combos = { backend.machine.input.filter { it.contains("\"combo\"") }.map { Regex("\\[(.*)]").find(it)!!.groupValues[1] } }
        waitFor { combos().size == 4 }
        // The Ctrl+F4 press adds no combo, so the five presses give four lists in the order
        // pressed.
        assertEquals(listOf("18,115", "18,9", "17,18,46", "91"), combos())
        // A plain code event with code 40 and down true must also be among the input.
        assertTrue(backend.machine.input.any { it.contains("\"code\":40,\"down\":true") })
    }

    /** A keyboard, mouse or gamepad connecting over Bluetooth during the session is logged as one (by its class); a phone is not. */
    @Test
    fun peripheralConnectingIsLoggedByItsType() {
        startSession(backend)
        // The connect permission is granted after the session starts and before any device
        // connects.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        fun connect(address: String, deviceClass: Int) {
            val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
            // The class value is wrapped through BluetoothClass's declared Int constructor, made
            // accessible by reflection.
            shadowOf(device).setBluetoothClass(BluetoothClass::class.java.getDeclaredConstructor(Int::class.java).apply { isAccessible = true }.newInstance(deviceClass))
            RuntimeEnvironment.getApplication().sendBroadcast(Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, device))
            ShadowLooper.idleMainLooper()
        }
        // Each device gets its own address, ending in 0 to 3 by index; of the four classes, three
        // are expected to be logged.
        listOf(0x20C, 0x540, 0x580, 0x508).forEachIndexed { i, deviceClass -> connect("00:11:22:33:44:5$i", deviceClass) }
        // The event name is matched exactly as the app sends it, trailing space included.
        val logs = { backend.logEvents.filter { it["log_act"] == "perpheral_connect " }.map { it["data"] as Map<*, *> } }
        waitFor { logs().size == 3 }
        // Compared as a set, so the order of the logs does not matter; with three logs, each of
        // types 1, 2 and 3 appears once.
        assertEquals(setOf(1, 2, 3), logs().map { (it["peripheralType"] as Number).toInt() }.toSet())
        // The first log reports no gamepad.
        assertEquals(false, logs()[0]["hasGamepad"])
    }

    /** The stream is full screen (bars hidden); the main screen's status bar is transparent with dark icons by day. */
    @Test
    fun streamIsImmersiveAndOtherScreensHaveTheStatusBarStyle() {
        val flags = startSession(backend).window.decorView.systemUiVisibility
        // Masking keeps only the three immersive flags, so other flags on the decor view do not
        // affect the check.
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY,
            flags and (View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(Color.TRANSPARENT, main.window.statusBarColor)
        // The light-status-bar flag gives dark status-bar icons.
        assertTrue(main.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0)
    }
}
