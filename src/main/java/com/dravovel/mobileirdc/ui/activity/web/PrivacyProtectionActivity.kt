package com.dravovel.mobileirdc.ui.activity.web

import android.content.Context
import android.content.Intent
import com.dravovel.mobileirdc.R

/**
 * 隐私政策页面
 */
class PrivacyProtectionActivity : AgreementActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PrivacyProtectionActivity::class.java))
        }
    }

    override val titleRes = R.string.privacy_protection_title

    override val contentRes = R.string.privacy_protection_content
}
