package com.dravovel.mobileirdc.ext

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.dravovel.mobileirdc.ui.view.jview.CustomRoundView
import com.dravovel.mobileirdc.ui.view.jview.KeyTextUtils

/**
 * @Description 显示按键名称
 */
object KeyNameBindingAdapter {

    @JvmStatic
    @BindingAdapter("getMouseKeyName")
    fun bindMouseKeyName(view: TextView, jVkeyBean: CustomRoundView) {
        val keyName = KeyTextUtils.getKeyName(jVkeyBean.scanCode)
        // An empty name falls back to the default name for the same scan code.
        if (keyName.isEmpty()) {
            view.text = KeyTextUtils.getDefaultKeyName(jVkeyBean.scanCode)
        } else {
            view.text = keyName
        }

    }
}
