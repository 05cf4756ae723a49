/*
 * Shows a centered popup that reports the outcome of real-name authentication. The constructor
 * flag picks the icon and message set in onCreate, and tapping the card closes the popup.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import android.widget.ImageView
import com.dravovel.mobileirdc.R
import com.lxj.xpopup.core.CenterPopupView

class AuthenticationResultDialog(
    context: Context,
    success: Boolean
) : CenterPopupView(
    context
) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_authentication_result
    }

    /**
     * 是否认证成功
     */
    val isSuccess: Boolean

    init {
        this.isSuccess = success
    }

    override fun onCreate() {
        super.onCreate()
        // True shows the success icon with a message that the identity passed verification. False
        // shows the failure icon with a message that the identity is already bound to another
        // account.
        if (isSuccess) {
            findViewById<ImageView>(R.id.dialog_authentication_result_iv).setImageDrawable(
                ContextCompat.getDrawable(
                    context, R.mipmap.icon_authentication_success
                )
            )
            findViewById<TextView>(R.id.dialog_authentication_result_tv).text =
                "身份信息已通过实名认证"
        } else {
            findViewById<ImageView>(R.id.dialog_authentication_result_iv).setImageDrawable(
                ContextCompat.getDrawable(
                    context, R.mipmap.icon_authentication_fail
                )
            )
            findViewById<TextView>(R.id.dialog_authentication_result_tv).text =
                "该身份信息已被其他账号绑定"
        }
        // The card is the only view given a click handler here, and that handler dismisses the
        // popup.
        findViewById<CardView>(R.id.dialog_authentication_result_cd).setOnClickListener { v ->
            this@AuthenticationResultDialog.dismiss()
        }
    }
}
