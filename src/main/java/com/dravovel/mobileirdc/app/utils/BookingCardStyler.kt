/*
 * Styles a game's booking card from the locally stored booking row for gameId and the login token:
 * it sets the label, its color, and the card's color and clickability. When a row exists, it then
 * sets the counter text and the width of the image behind it.
 */
package com.dravovel.mobileirdc.app.utils

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.StringUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.Config
import me.jessyan.autosize.utils.AutoSizeUtils

object BookingCardStyler {

    fun applyStatus(
        gameId: Int,
        tv: TextView,
        cd: CardView,
        number: TextView,
        view: ImageView?,
        context: Context
    ) {
        val bean = AppDatabase.getInstance().bookingDao().getByGameId(gameId)

        when {
            // An empty token wins over any stored row, so a logged-out user sees the bookable
            // yellow state even if the row's status is 1.
            Config.getToken().isEmpty() -> {
                tv.text = "预约"
                tv.setTextColor(ContextCompat.getColor(context, R.color.color_0d))
                cd.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_f9dd4a))
                cd.isClickable = true
            }
            // Only status 1 counts as booked; a null row or any other status falls through to the
            // bookable state.
            bean != null && bean.status == 1 -> {
                tv.text = "已预约"
                tv.setTextColor(ContextCompat.getColor(context, R.color.color_9e))
                cd.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_10_black))
                cd.isClickable = false
            }
            else -> {
                tv.text = "预约"
                tv.setTextColor(ContextCompat.getColor(context, R.color.color_0d))
                cd.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_f9dd4a))
                cd.isClickable = true
            }
        }

        // With no row, number and view are left exactly as they were.
        if (bean != null) {
            if (!StringUtils.isEmpty(bean.on_line_time)) {
                // For on_line_time "T" and virtual_num 1200 the counter reads "T/已预约1200".
                val text = bean.on_line_time + "/" + "已预约" + bean.virtual_num
                number.text = text
            } else {
                number.text = "敬请期待"
            }

            view?.let {
                val layoutParams: ViewGroup.LayoutParams = it.getLayoutParams()
                it.background = ContextCompat.getDrawable(context, R.drawable.fillet_new_game_banner)
                // A virtual_num of 999999 gets 150dp, while 1000000 and above get 240dp.
                if (bean.virtual_num < 1000000) {
                    layoutParams.width = AutoSizeUtils.dp2px(context, 150f)
                } else {
                    layoutParams.width = AutoSizeUtils.dp2px(context, 240f)
                }
                // This reads the text set just above, so the 90dp override must stay after the
                // counter assignment.
                if (number.text.toString() == "敬请期待") {
                    layoutParams.width = AutoSizeUtils.dp2px(context, 90f)
                }
                layoutParams.height = AutoSizeUtils.dp2px(context, 24f)
                it.layoutParams = layoutParams
            }
        }
    }
}
