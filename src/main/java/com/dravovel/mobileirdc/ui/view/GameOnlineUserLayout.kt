package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The number of players of a game, as "N人在玩". */
class GameOnlineUserLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    fun setOnlineNumber(num: Int) {
        text = "${num}人在玩"
    }
}
