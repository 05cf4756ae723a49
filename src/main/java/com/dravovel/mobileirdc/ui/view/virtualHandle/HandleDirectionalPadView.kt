/*
 * Draws a translucent cross and turns touches into D-pad arm presses for the session screen. Each
 * touch picks one arm from the finger's offset to the centre. pressedDirection remembers the arm
 * last sent down, so a change first sends the old arm up and then the new one down. While the
 * layout is being edited, touches only select the key.
 */
package com.dravovel.mobileirdc.ui.view.virtualHandle

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.MotionEvent
import org.json.JSONObject
import kotlin.math.abs

/** A gamepad D-pad: the arm under the finger (up, down, left, right) is sent pressed, and released when the finger leaves. */
class HandleDirectionalPadView(context: Context?) : CustomHandleKeyView(context) {
    private val armPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(128, 255, 255, 255) }
    private var pressedDirection: String? = null

    override fun onDraw(canvas: Canvas) {
        // The arms are the middle third of each side: in a 300×300 view, the vertical bar spans x
        // 100–200 and the horizontal bar spans y 100–200.
        val third = width / 3f
        val thirdHeight = height / 3f
        canvas.drawRect(third, 0f, 2 * third, height.toFloat(), armPaint)
        canvas.drawRect(0f, thirdHeight, width.toFloat(), 2 * thirdHeight, armPaint)
    }

    override fun performClick(): Boolean {
        mListener?.onCusKeyViewClick(this)
        return super.performClick()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // While editing, only a tap's release gets here (a drag is taken by CustomHandleKeyView.onTouch): it selects the key.
        if (mCanTouchMove) {
            if (event.actionMasked == MotionEvent.ACTION_UP) performClick()
            return true
        }
        val direction = when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val dx = event.x - width / 2f
                val dy = event.y - height / 2f
                // The larger offset wins, and a tie goes to the vertical axis: a touch at (250,
                // 140) in a 300×300 view gives dx 100 and dy -10, so the arm is right.
                if (abs(dx) > abs(dy)) (if (dx < 0) "left" else "right") else (if (dy < 0) "up" else "down")
            }
            else -> null
        }
        // Moves that stay on the same arm send nothing; UP or CANCEL gives null, which only
        // releases the held arm.
        if (direction != pressedDirection) {
            pressedDirection?.let { sendHandleInput(JSONObject().put("type", "handle_dpad").put("direction", it).put("down", false)) }
            direction?.let { sendHandleInput(JSONObject().put("type", "handle_dpad").put("direction", it).put("down", true)) }
            pressedDirection = direction
        }
        return true
    }
}
