// Stand-in for the developer's AppRTC module (com.timmy.mylibrary): the video renderer. It draws the last frame the
// cloud machine sent (a plain colour with its text), or black before the first one.
package com.timmy.mylibrary

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class MySurfaceViewRenderer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /** The text of the frame shown, null before the first frame. */
    var frameText: String? = null
        private set
    var frameColor: Int = Color.BLACK
        private set
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; textSize = 48f; textAlign = Paint.Align.CENTER }

    fun renderFrame(text: String, color: Int) {
        frameText = text
        frameColor = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(frameColor)
        frameText?.let { canvas.drawText(it, width / 2f, height / 2f, paint) }
    }
}
