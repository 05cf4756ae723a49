package com.dravovel.mobileirdc.ui.view.virtualHandle

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.testing.BackendRule
import com.dravovel.mobileirdc.testing.startSession
import com.dravovel.mobileirdc.testing.waitFor
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OperationSettingsMenuDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment.OperationSettingsForCloudGameFragment
import com.dravovel.mobileirdc.ui.view.jview.HandleView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** L1, L3, M1, M6: in a session the settings panel switches pages, and its gamepad mode lays out the game's gamepad, whose keys reach the machine. */
@RunWith(RobolectricTestRunner::class)
class GamepadSessionTest {
    @get:Rule val backendRule = BackendRule()
    private val backend get() = backendRule.server

    private fun touch(view: View, action: Int, x: Float = 1f, y: Float = 1f) =
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0))

    @Test
    fun panelSwitchesPagesAndItsGamepadModeSendsPressedKeys() {
        // A game with a gamepad layout only (one with a keyboard has it kept from the first frame).
        val session = startSession(backend, SpareadGame(299, "星海远征", null, 1, 0, null).apply { handle_id = 1 })
        session.binding.settingEntry.performClick()
        val panel = { session.supportFragmentManager.findFragmentByTag(OperationSettingsMenuDialog.TAG) as OperationSettingsMenuDialog? }
        waitFor { panel()?.view != null }
        val menu = panel()!!.mDatabind.menuList
        val page = { panel()!!.childFragmentManager.findFragmentById(R.id.setting_content) }
        // A cloud game's menu has its archive (and 问题反馈); the operation entry switches to the cloud game's modes.
        waitFor { menu.childCount == 5 }
        menu.getChildAt(1).performClick()
        assertTrue(page() is OperationSettingsForCloudGameFragment)
        val modes = (page() as OperationSettingsForCloudGameFragment).binding.modeList
        waitFor { modes.childCount == 2 }
        modes.getChildAt(1).performClick()

        val root = session.binding.root as ViewGroup
        waitFor { (0 until root.childCount).any { root.getChildAt(it) is HandleView } }
        val keys = ((0 until root.childCount).map { root.getChildAt(it) }.first { it is HandleView } as ViewGroup).getChildAt(0) as ViewGroup
        val keyViews = (0 until keys.childCount).map { keys.getChildAt(it) }
        assertEquals(listOf(HandleButtonView::class, HandleButtonView::class, HandleButtonView::class, HandleStickView::class,
            HandleDirectionalPadView::class), keyViews.map { it::class })
        // Positions are percentages of the screen; heights too are taken of its width.
        val a = keyViews[0] as HandleButtonView
        val params = a.layoutParams as FrameLayout.LayoutParams
        assertEquals((80f / 100 * root.width).toInt(), params.leftMargin)
        assertEquals((60f / 100 * root.height).toInt(), params.topMargin)
        assertEquals((6f / 100 * root.width).toInt(), params.height)
        assertEquals("A", a.text.toString())
        // M6: the game's server layout is kept as the gamepad's (type 2), not the keyboard's.
        assertTrue(CacheDoubleStaticUtils.getString("hand_key_config")!!.contains("\"scanCode\":25"))
        assertEquals(null, CacheDoubleStaticUtils.getString("keyboard_config"))

        touch(a, MotionEvent.ACTION_DOWN)
        touch(a, MotionEvent.ACTION_UP)
        waitFor { backend.machine.input.any { it.contains("\"type\":\"handle\"") && it.contains("\"code\":25") && it.contains("\"down\":false") } }
        assertTrue(backend.machine.input.any { it.contains("\"type\":\"handle\"") && it.contains("\"code\":25") && it.contains("\"down\":true") })
        // The stick sends where it is pushed, the D-pad the arm under the finger.
        touch(keyViews[3], MotionEvent.ACTION_DOWN, keyViews[3].width.toFloat(), keyViews[3].height / 2f)
        touch(keyViews[4], MotionEvent.ACTION_DOWN, keyViews[4].width / 2f, 0f)
        waitFor { backend.machine.input.any { it.contains("\"type\":\"handle_stick\"") && it.contains("\"x\":1") } }
        waitFor { backend.machine.input.any { it.contains("\"type\":\"handle_dpad\"") && it.contains("\"direction\":\"up\"") } }
        // The panel's own menu still switches back.
        menu.getChildAt(0).performClick()
        assertFalse(page() is OperationSettingsForCloudGameFragment)
    }
}
