/*
 * Presents a centered popup that asks the user to complete real-name authentication. It offers a
 * close button, a route to AuthenticationActivity and a route to TeenagersActivity. Creating the
 * popup stores today's date in shared preferences. The static isCheckedToday compares that stored
 * date with the current date, so callers can tell whether the popup has already been shown today.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.TimeUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.DialogAuthenticationBinding
import com.dravovel.mobileirdc.ui.activity.AuthenticationActivity
import com.dravovel.mobileirdc.ui.activity.teenagers.TeenagersActivity
import com.lxj.xpopup.core.CenterPopupView
import java.text.SimpleDateFormat

class AuthenticationDialog(context: Context) : CenterPopupView(
    context
) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_authentication
    }

    private var binding: DialogAuthenticationBinding? = null

    override fun onCreate() {
        super.onCreate()
        // The binding is attached to the inflated content view here, and every button handler
        // below relies on it.
        binding = DataBindingUtil.bind(contentView)
        saveToday()
        // Each handler is debounced at 500 ms, so repeated taps within that window trigger only
        // one launch or dismissal.
        ClickUtils.applySingleDebouncing(binding?.closeButton,
            500L) { this.dismiss() }
        ClickUtils.applySingleDebouncing(
            binding?.authenticateButton,
            500L
        ) {
            val intent = Intent(
                context,
                AuthenticationActivity::class.java
            )
            context.startActivity(intent)
            this.dismiss()
        }
        ClickUtils.applySingleDebouncing(
            binding?.teenagersButton,
            500L
        ) {
            TeenagersActivity.LAUNCHER.startActivity(context)
            this.dismiss()
        }

    }

    @SuppressLint("SimpleDateFormat")
    fun saveToday() {
        SPStaticUtils.put(
            "AUTHENTICATION_CURRENT_TIME_INDEX_KEY",
            TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd"))
        )
    }

    companion object {
        @SuppressLint("SimpleDateFormat")
        fun isCheckedToday(): Boolean {
            // Returns true only when the key exists and its stored string equals today's date in
            // the same format; on any other day the strings differ.
            return SPStaticUtils.contains("AUTHENTICATION_CURRENT_TIME_INDEX_KEY") &&
                    SPStaticUtils.getString("AUTHENTICATION_CURRENT_TIME_INDEX_KEY", null) == TimeUtils.getNowString(
                SimpleDateFormat("yyyy-MM-dd")
            )
        }
    }
}
