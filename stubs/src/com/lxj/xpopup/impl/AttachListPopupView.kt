// Stand-in for XPopup's AttachListPopupView (com.lxj.xpopup, not served): a list of texts, one row of the given
// layout each (its first TextView shows the text); a tapped row reports its position and text, then the list closes.
package com.lxj.xpopup.impl

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.BasePopupView

class AttachListPopupView(
    context: Context,
    private val items: Array<String>,
    private val listener: OnSelectListener,
    private val itemLayoutId: Int
) : BasePopupView(context) {

    /** OnSelectListener: the row tapped */
    fun interface OnSelectListener {
        fun onSelect(position: Int, text: String?)
    }

    private fun textOf(view: View): TextView? = view as? TextView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { textOf(group.getChildAt(it)) } }

    override fun initPopupContent() {
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; isClickable = true; setBackgroundColor(Color.WHITE) }
        items.forEachIndexed { position, text ->
            val row = LayoutInflater.from(context).inflate(itemLayoutId, list, false)
            textOf(row)?.text = text
            row.setOnClickListener { dismiss(); listener.onSelect(position, text) }
            list.addView(row)
        }
        addView(list, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
}
