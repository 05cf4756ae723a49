package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.f1
import com.blankj.utilcode.util.o
import com.blankj.utilcode.util.v0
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

    override fun G() {
        super.G()
        binding = DataBindingUtil.bind(y_2)
        // Marks today as soon as this setup runs, before any button is pressed. Closing without a
        // choice still counts as checked for today.
        saveToday()
        o.q(binding?.closeButton,
            500L) { this.v() }
        o.q(
            binding?.authenticateButton,
            500L
        ) {
            val intent = Intent(
                context,
                AuthenticationActivity::class.java
            )
            context.startActivity(intent)
            this.v()
        }
        o.q(
            binding?.teenagersButton,
            500L
        ) {
            TeenagersActivity.LAUNCHER.startActivity(context)
            this.v()
        }

    }

    /**
     * Saves today's date, formatted as "yyyy-MM-dd", under the key that isCheckedToday reads.
     */
    @SuppressLint("SimpleDateFormat")
    fun saveToday() {
        v0.T(
            "AUTHENTICATION_CURRENT_TIME_INDEX_KEY",
            f1.N(SimpleDateFormat("yyyy-MM-dd"))
        )
    }

    companion object {
        @SuppressLint("SimpleDateFormat")
        fun isCheckedToday(): Boolean {
            return v0.e("AUTHENTICATION_CURRENT_TIME_INDEX_KEY") &&
                    v0.B("AUTHENTICATION_CURRENT_TIME_INDEX_KEY", null) == f1.N(
                SimpleDateFormat("yyyy-MM-dd")
            )
        }
    }
}
