// Stand-in for MagicIndicator's SimplePagerTitleView (not served): a centred text that takes
// selectedColor when selected and normalColor otherwise.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

open class SimplePagerTitleView(context: Context) : AppCompatTextView(context), IPagerTitleView {
    var normalColor = 0
    var selectedColor = 0

    init {
        gravity = Gravity.CENTER
        val padding = (10 * context.resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
        // Unlike the library's view, no end ellipsis is set, so a title too long to fit is cut off
        // without one.
        setSingleLine()
    }

    override fun onSelected(index: Int, totalCount: Int) {
        setTextColor(selectedColor)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        setTextColor(normalColor)
    }
}
