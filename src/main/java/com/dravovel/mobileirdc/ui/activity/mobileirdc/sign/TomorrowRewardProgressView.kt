package com.dravovel.mobileirdc.ui.activity.mobileirdc.sign

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dravovel.mobileirdc.R

/**
 * The 7-day progress in the tomorrow-reward tips: three nodes (a day's icon over its reward), the
 * third being the cycle's goal, 畅玩会员. A checked node's text is orange.
 */
class TomorrowRewardProgressView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val nodes = List(3) {
        TextView(context).apply {
            gravity = Gravity.CENTER
            setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.sign_check_in_progress_tomorrow, 0, 0)
            addView(this, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    init {
        nodes[2].text = "畅玩会员"
    }

    private fun check(node: Int, checked: Boolean) = nodes[node].setTextColor(if (checked) Color.parseColor("#FA6400") else Color.GRAY)

    fun setDesFirst(des: String) { nodes[0].text = des }
    fun setDesSecond(des: String) { nodes[1].text = des }
    fun setIconSecond(icon: Int) = nodes[1].setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0)
    fun setFirstChecked(checked: Boolean) = check(0, checked)
    fun setSecondChecked(checked: Boolean) = check(1, checked)
    fun setThirdVisible(visible: Boolean) { nodes[2].visibility = if (visible) View.VISIBLE else View.GONE }
}
