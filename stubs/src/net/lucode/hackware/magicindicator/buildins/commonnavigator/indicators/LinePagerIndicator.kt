// Stand-in for MagicIndicator's LinePagerIndicator (not served): a rounded line under the selected
// title; mode 2 draws it lineWidth wide and centred, otherwise as wide as the title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator

open class LinePagerIndicator(context: Context) : View(context), IPagerIndicator {
    var mode = 0
    var roundRadius = 0f
    var lineHeight = 3 * context.resources.displayMetrics.density
    var lineWidth = 0f
    var yOffset = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    fun setColors(vararg colors: Int) {
        paint.color = colors.firstOrNull() ?: 0
        invalidate()
    }

    override fun onSelectedTitleAt(left: Int, right: Int) {
        val centre = (left + right) / 2f
        val half = if (mode == 2) lineWidth / 2 else (right - left) / 2f
        rect.set(centre - half, height - lineHeight - yOffset, centre + half, height - yOffset)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint)
    }
}
