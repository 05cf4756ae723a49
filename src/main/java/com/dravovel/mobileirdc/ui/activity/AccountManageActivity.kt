/*
 * Shows the account management screen. It styles the status bar around the toolbar, then shows the
 * phone number from the launching intent with its middle digits hidden. The click handler either
 * closes the screen or opens the change-phone screen. The companion keys are used both to read the
 * incoming extra and to write the outgoing ones, so both screens must agree on them.
 */
package com.dravovel.mobileirdc.ui.activity

import android.content.Intent
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.databinding.ActivityAccountManageBinding
import com.dravovel.mobileirdc.mvvm.util.IntentUtil

class AccountManageActivity :
    BaseActivity<AccountManageViewModel, ActivityAccountManageBinding>() {

    override fun initViews(savedInstanceState: Bundle?) {
        val barConfig = ImmersionBar.with(this)
        barConfig.run {
            titleBar(mDatabind.toolbar)
            statusBarDarkFont(true, 0.2f)
            init()
        }
        showMaskedPhone()
    }

    override fun initListeners() {
        super.initListeners()
        mDatabind.setClick(ClickHandler())
    }

    // Shows the bound phone number with its middle digits replaced by asterisks
    private fun showMaskedPhone() {
        val phone = IntentUtil.getExtra(intent, CHANGE_PHONE, "")
        // If the extra is null or empty, the phone text view is left as the layout set it.
        phone?.let {
            if (it.isNotEmpty()) {
                // Keeps the first three and the last length-minus-seven characters, so
                // "13812345678" becomes "138" plus "****" plus "5678". The input needs at least
                // seven characters.
                val prefix = it.substring(0, 3)
                val suffix = it.substring(7, it.length)
                val maskedPhone = "$prefix****$suffix"
                mDatabind.tvAccountBindPhone.text = maskedPhone
            }

        }

    }

    inner class ClickHandler {
        fun onBackClick() {
            finish()
        }

        fun onChangePhoneClick() {
            val intent = Intent(this@AccountManageActivity, AccountChangePhoneActivity::class.java)
            // Uses getIntent() because the local val named intent shadows the activity property;
            // this forwards the unmasked number this screen received.
            intent.putExtra(CHANGE_PHONE, IntentUtil.getExtra(getIntent(), CHANGE_PHONE, ""))
            // Type 1 tells the change-phone screen which flow it was opened for.
            intent.putExtra(CHANGE_TYPE, 1)
            startActivity(intent)
        }
    }

    companion object {
        const val CHANGE_PHONE: String = "phone"
        const val CHANGE_TYPE: String = "change_type"
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_account_manage
    }
}
