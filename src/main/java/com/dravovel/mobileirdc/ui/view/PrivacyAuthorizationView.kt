/*
 * Builds the privacy authorisation dialog's content in code: a bold centred title, a message whose
 * links can be tapped, and a row holding cancel and agree buttons of equal width. The caller fills
 * in the text and click handling through the four public views. All spacing goes through
 * AutoSizeUtils, so it follows that library's screen adaptation.
 */
package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.graphics.Typeface
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dravovel.mobileirdc.R
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 隐私授权弹窗的内容：标题、说明文字，以及底部的取消与同意按钮
 */
class PrivacyAuthorizationView(context: Context) : LinearLayout(context) {

    /**
     * Turns a dp value into pixels through AutoSizeUtils; every padding, margin and button height
     * here uses it.
     */
    private fun dp(value: Float) = AutoSizeUtils.dp2px(context, value)

    val titleView = TextView(context).apply {
        gravity = Gravity.CENTER
        textSize = 17f
        typeface = Typeface.DEFAULT_BOLD
        setTextColor(ContextCompat.getColor(context, R.color.black))
    }

    val messageView = TextView(context).apply {
        textSize = 14f
        setLineSpacing(0f, 1.2f)
        // LinkMovementMethod lets ClickableSpans in the message react to taps, so links in the
        // caller's text work.
        movementMethod = LinkMovementMethod.getInstance()
    }

    val cancelButton = TextView(context).apply {
        gravity = Gravity.CENTER
        textSize = 15f
        setTextColor(ContextCompat.getColor(context, R.color.color_64))
    }

    val sureButton = TextView(context).apply {
        gravity = Gravity.CENTER
        textSize = 15f
        setTextColor(ContextCompat.getColor(context, R.color.color_f7b500))
    }

    /**
     * The view properties above are initialised first, so they exist when init adds them.
     */
    init {
        orientation = VERTICAL
        setPadding(dp(20f), dp(20f), dp(20f), dp(8f))
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(messageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply { topMargin = dp(12f) })
        addView(LinearLayout(context).apply {
            // Zero width with weight 1 each splits the row evenly; each button is 44 dp tall.
            addView(cancelButton, LayoutParams(0, dp(44f), 1f))
            addView(sureButton, LayoutParams(0, dp(44f), 1f))
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply { topMargin = dp(12f) })
    }
}
