/*
 * Shows a white bubble popup attached to an anchor, holding a notice text that dismisses the popup
 * when tapped. When the content view is a BubbleLayout, onCreate gives it a grey shadow and a
 * white border. It also records the bubble's arrow width in arrowWidth so callers can read it
 * after creation.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.dravovel.mobileirdc.R
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.lxj.xpopup.widget.BubbleLayout

class GameSourcePop(context: Context, private val noticeInfo :String) : BubbleAttachPopupView(context) {
    /**
     * Stays 0 unless onCreate() finds a BubbleLayout content view.
     */
    var arrowWidth = 0

    override fun onCreate() {
        super.onCreate()
        setBubbleBgColor(context.getColor(R.color.white))
        // Shadow, border and arrowWidth are only set for a BubbleLayout content view. Otherwise
        // only the background colour, the text and the tap-to-dismiss are applied.
        if (popupContentView is BubbleLayout) {
            (popupContentView as BubbleLayout).shadowColor = Color.parseColor("#ffcdcdcd")
            (popupContentView as BubbleLayout).bubbleBorderColor = context.getColor(R.color.white)
            (popupContentView as BubbleLayout).shadowY = com.lxj.xpopup.util.XPopupUtils.dp2px(context, 4f)
            (popupContentView as BubbleLayout).shadowRadius = com.lxj.xpopup.util.XPopupUtils.dp2px(context, 7f)
            arrowWidth = (popupContentView as BubbleLayout).lookWidth
        }
        findViewById<TextView>(R.id.source_info).apply {
            this.text =noticeInfo
        }.setOnClickListener {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_game_source
    }

}
