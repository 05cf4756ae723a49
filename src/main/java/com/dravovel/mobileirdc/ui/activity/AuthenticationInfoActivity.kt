/*
 * Shows the name and ID card number passed in as string extras under the companion keys. Back
 * closes the screen, and update opens AuthenticationPhoneActivity without passing any extras.
 */
package com.dravovel.mobileirdc.ui.activity

import android.content.Intent
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.databinding.ActivityAuthenticationInfoBinding

class AuthenticationInfoActivity : BaseActivity<AboutAppViewModel, ActivityAuthenticationInfoBinding>() {

  override fun initViews(savedInstanceState: Bundle?) {
    val barConfig = ImmersionBar.with(this)
    barConfig.run {
      titleBar(mDatabind.toolbar)
      statusBarDarkFont(true, 0.2f)
      init()
    }
    mDatabind.setClick(ClickHandler())
    // getStringExtra returns null when the key is absent, which leaves the view empty.
    mDatabind.authenticationInfoNameTv.text = intent.getStringExtra(name)
    mDatabind.authenticationInfoCardTv.text = intent.getStringExtra(idCard)
  }

  inner class ClickHandler {
    fun onBackClick() {
      finish()
    }

    fun update() {
      val intent = Intent(this@AuthenticationInfoActivity, AuthenticationPhoneActivity::class.java)
      startActivity(intent)
    }
  }

  companion object {
    /**
     * The caller must put the extras under exactly these key strings.
     */
    const val name = "Name"
    const val idCard = "idCard"

  }

  override fun getLayoutId(): Int {
    return R.layout.activity_authentication_info
  }
}
