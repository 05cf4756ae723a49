package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.dravovel.mobileirdc.R

/** A ranked game's heat: how many players it has. */
class GameOnlineUserLayout(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    fun setOnlineNumber(num: Int) {
        text = context.getString(R.string.rank_online_number, num)
    }
}
