/*
 * Builds the prop card confirmation dialog's content in code: a fixed prompt 260 dp wide over a
 * row of cancel and confirm buttons. Only the two buttons are exposed, so callers attach their
 * click handling to them; the prompt text is set here and nothing outside changes it.
 */
package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 道具卡使用确认弹窗的内容：提示文字，以及取消与确定按钮
 */
class PropCardUseDialogLayout(context: Context) : LinearLayout(context) {

    private fun dp(value: Float) = AutoSizeUtils.dp2px(context, value)

    val buttonCancelView = TextView(context).apply {
        gravity = Gravity.CENTER
        text = "取消"
    }

    val buttonSureView = TextView(context).apply {
        gravity = Gravity.CENTER
        text = "确定"
    }

    init {
        orientation = VERTICAL
        setBackgroundColor(Color.WHITE)
        setPadding(dp(20f), dp(20f), dp(20f), dp(8f))
        addView(TextView(context).apply {
            gravity = Gravity.CENTER
            text = "确定使用这张道具卡吗？"
        }, LayoutParams(dp(260f), LayoutParams.WRAP_CONTENT))
        addView(LinearLayout(context).apply {
            // Zero width with weight 1 gives each button half the row, 44 dp tall.
            addView(buttonCancelView, LayoutParams(0, dp(44f), 1f))
            addView(buttonSureView, LayoutParams(0, dp(44f), 1f))
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply { topMargin = dp(12f) })
    }
}
