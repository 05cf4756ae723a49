package com.dravovel.mobileirdc.ui.view.virtualHandle

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.dravovel.mobileirdc.data.model.bean.JVkeyBean
import com.dravovel.mobileirdc.ui.view.jview.SupportLineView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** M2, M3: a gamepad layout in edit mode: keys are dragged (kept on screen, snapped to a guide), tapped, resized and exported as percentages. */
@RunWith(RobolectricTestRunner::class)
class GamepadEditTest {
    private fun bean(left: Float, top: Float, size: Float, code: Int, type: Int) = JVkeyBean().apply {
        leftMargin = left; topMargin = top; width = size; height = size; scanCode = code; keyType = type
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) =
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0))

    private fun drag(view: View, dx: Float) {
        touch(view, MotionEvent.ACTION_DOWN, 0f, 0f)
        touch(view, MotionEvent.ACTION_MOVE, dx, 0f)
        touch(view, MotionEvent.ACTION_UP, dx, 0f)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun editedKeysAreDraggedSnappedResizedAndExported() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = FrameLayout(activity)
        activity.setContentView(container, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        shadowOf(Looper.getMainLooper()).idle()
        val w = container.width
        val h = container.height
        val manager = VirtualHandleManager(false)
        var tapped: CustomHandleKeyView? = null
        manager.addCustomKeyViews(listOf(bean(10f, 10f, 10f, 25, 1), bean(40f, 40f, 20f, 27, 5)), w, h, container, activity) { tapped = it }
        shadowOf(Looper.getMainLooper()).idle()
        val a = container.getChildAt(0) as HandleButtonView
        val select = container.getChildAt(1) as HandleButtonView

        // A tap selects the key; a drag past the left edge stops at it.
        touch(a, MotionEvent.ACTION_DOWN, 0f, 0f)
        touch(a, MotionEvent.ACTION_UP, 0f, 0f)
        assertSame(a, tapped)
        drag(a, -(w / 2f))
        assertEquals(0, (a.layoutParams as FrameLayout.LayoutParams).leftMargin)
        // Dropped near a vertical guide, the key's right edge snaps onto the guide's centre.
        val guide = SupportLineView(activity, 1)
        container.addView(guide, FrameLayout.LayoutParams(2, ViewGroup.LayoutParams.MATCH_PARENT).apply { leftMargin = w / 2 })
        shadowOf(Looper.getMainLooper()).idle()
        drag(a, w / 2f - a.width - 10)
        assertEquals(w / 2 + 1 - a.width, (a.layoutParams as FrameLayout.LayoutParams).leftMargin)
        container.removeView(guide)

        // Resizing scales the base size by 0.5 + setting / 10; select and start keep a third of the height.
        val sizeText = TextView(activity)
        manager.resizeKeyView(sizeText, select, 200, 150, 8)
        assertEquals("8", sizeText.text.toString())
        assertEquals(260, select.layoutParams.width)
        assertEquals(65, select.layoutParams.height)
        manager.resizeKeyView(sizeText, a, 100, 100, 2)
        assertEquals(70, a.layoutParams.height)
        shadowOf(Looper.getMainLooper()).idle()

        // The export gives each key in percentages of the screen (heights of its width), to the listener of the target.
        var saved: String? = null
        manager.exportKeyConfig(object : HandleOperationListener {
            override fun saveCloudPcKeyConfig(config: String) {}
            override fun saveKeyConfig(config: String) { saved = config }
            override fun sendHandleInput(input: JSONObject) {}
        }, container, w, h)
        val beans = GsonUtils.fromJson<List<JVkeyBean>>(saved, GsonUtils.getListType(JVkeyBean::class.java))
        assertEquals(listOf(25, 27), beans.map { it.scanCode })
        assertEquals(a.left * 100f / w, beans[0].leftMargin, 0.01f)
        assertEquals(70 * 100f / w, beans[0].height, 0.01f)
        assertEquals(65 * 100f / w, beans[1].height, 0.01f)
        assertEquals(5, beans[1].keyType)
    }
}
