/*
 * Pins the key-code tables that translate Android key events into the codes sent to the cloud
 * machine, along with the session state bit flags.
 */
package com.dravovel.mobileirdc.app.utils

import android.view.KeyEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** M8: Android key codes become the codes the cloud machine is sent. */
@RunWith(RobolectricTestRunner::class)
class KeyCodeTablesTest {

    @Test
    fun remoteCodesFollowTheKeyboardRows() {
        assertEquals(1, KeyCodeMap.keyCommand[KeyEvent.KEYCODE_A])
        assertEquals(26, KeyCodeMap.keyCommand[KeyEvent.KEYCODE_Z])
        // The digit row runs 1 to 9 and then 0, so KEYCODE_1 is 27 and KEYCODE_0 closes the row at
        // 36, right after Z at 26.
        assertEquals(27, KeyCodeMap.keyCommand[KeyEvent.KEYCODE_1])
        assertEquals(36, KeyCodeMap.keyCommand[KeyEvent.KEYCODE_0])
        val numpad = (KeyEvent.KEYCODE_NUMPAD_0..KeyEvent.KEYCODE_NUMPAD_9).map { KeyCodeMap.keyCommand[it] }
        assertEquals((91..100).toList(), numpad)
        // A key with no entry maps to null, with no fallback code.
        assertNull(KeyCodeMap.keyCommand[KeyEvent.KEYCODE_CAMERA])
    }

    @Test
    fun windowsVirtualKeys() {
        assertEquals(65, KeyCodeMap.tencentKeyCommand[KeyEvent.KEYCODE_A])
        assertEquals(99, KeyCodeMap.tencentKeyCommand[KeyEvent.KEYCODE_NUMPAD_3])
        // left and right modifiers fold into one virtual key
        assertEquals(KeyCodeMap2.keyCommand[160], KeyCodeMap2.keyCommand[161])
        assertEquals(17, KeyCodeMap2.keyCommand[163])
        assertEquals(18, KeyCodeMap2.keyCommand_spanCode_to_KeyCode[321])
        assertEquals(87, KeyCodeMap2.rockerKeyCommand[23])
        assertNull(KeyCodeMap2.rockerKeyCommand[99])
    }

    /** K24: the session's state bits. */
    @Test
    fun stateFlagsRoundTrip() {
        // 5 reads back as started plus reportInfo, with the first-frame flag off.
        val state = StateFlags.encodeState(started = true, firstFrameRender = false, reportInfo = true)
        assertEquals(5, state)
        assertEquals(listOf(true, false, true), StateFlags.toFlagList(state))
        // The extra 8 sets none of the three listed flags, so toFlagList reports only first-frame
        // render.
        assertEquals(listOf(false, true, false), StateFlags.toFlagList(StateFlags.STATE_FIRST_FRAME_RENDER or 8))
    }
}
