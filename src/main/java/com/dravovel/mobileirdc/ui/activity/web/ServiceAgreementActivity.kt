package com.dravovel.mobileirdc.ui.activity.web

import android.content.Context
import android.content.Intent
import com.dravovel.mobileirdc.R

/**
 * 用户协议页面
 */
class ServiceAgreementActivity : AgreementActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ServiceAgreementActivity::class.java))
        }
    }

    override val titleRes = R.string.service_agreement_title

    override val contentRes = R.string.service_agreement_content
}
