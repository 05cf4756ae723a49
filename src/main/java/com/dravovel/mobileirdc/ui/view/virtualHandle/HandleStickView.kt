package com.dravovel.mobileirdc.ui.view.virtualHandle

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.MotionEvent
import org.json.JSONObject
import kotlin.math.hypot
import kotlin.math.min

/** A gamepad stick (left or right): the knob follows the finger inside its area and sends its position (-1..1 on each axis). */
class HandleStickView(context: Context?) : CustomHandleKeyView(context) {
    enum class DirectionMode { L, R }

    var directionMode = DirectionMode.L
    private var areaBitmap: Bitmap? = null
    private var rockerBitmap: Bitmap? = null

    /** The knob's radius as a part of the area's: the key size setting (1..10) over 10, at least a fifth. */
    private var rockerRatio = 0.3f
    private var knobX = 0f
    private var knobY = 0f

    fun setRockerRadius(size: Int) {
        rockerRatio = (size / 20f).coerceIn(0.2f, 0.5f)
        invalidate()
    }

    fun setAreaBitmaps(normal: Bitmap?, pressed: Bitmap?) {
        areaBitmap = normal ?: pressed
        invalidate()
    }

    fun setRockerBitmaps(normal: Bitmap?, pressed: Bitmap?) {
        rockerBitmap = normal ?: pressed
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val radius = min(width, height) / 2f
        areaBitmap?.let { canvas.drawBitmap(it, null, Rect(0, 0, width, height), null) }
        val knob = radius * rockerRatio
        val cx = width / 2f + knobX * (radius - knob)
        val cy = height / 2f + knobY * (radius - knob)
        rockerBitmap?.let { canvas.drawBitmap(it, null, Rect((cx - knob).toInt(), (cy - knob).toInt(), (cx + knob).toInt(), (cy + knob).toInt()), null) }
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
        var x = 0f
        var y = 0f
        if (event.actionMasked == MotionEvent.ACTION_DOWN || event.actionMasked == MotionEvent.ACTION_MOVE) {
            val radius = min(width, height) / 2f
            x = (event.x - width / 2f) / radius
            y = (event.y - height / 2f) / radius
            val distance = hypot(x, y)
            if (distance > 1f) {
                x /= distance
                y /= distance
            }
        }
        knobX = x
        knobY = y
        invalidate()
        sendHandleInput(JSONObject().put("type", "handle_stick").put("stick", directionMode.name).put("x", x.toDouble()).put("y", y.toDouble()))
        return true
    }
}
