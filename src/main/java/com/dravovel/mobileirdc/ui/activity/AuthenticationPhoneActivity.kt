/*
 * Drives an SMS verification step for the stored user's phone: it shows a masked number, lets the
 * user request a code, then submits the typed code. Clicks call the view model, and createObserver
 * handles its two LiveData results. A 0 for the code request starts a 60-second countdown and
 * turns fetching off until it ends. A 0 for the check opens AuthenticationActivity and closes this
 * screen. The submit button's style and listener follow whether the input field is empty.
 */
package com.dravovel.mobileirdc.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.data.videmodel.AuthenticationViewModel
import com.dravovel.mobileirdc.databinding.ActivityAuthenticationPhoneBinding

class AuthenticationPhoneActivity : BaseActivity<AuthenticationViewModel, ActivityAuthenticationPhoneBinding>() {
  override fun getLayoutId(): Int = R.layout.activity_authentication_phone


  /**
   * Kept so onDestroy can cancel a running countdown; it is null before the first start and after
   * destroy.
   */
  private var countDownTimer: CountDownTimer? = null

  override fun createObserver() {
    super.createObserver()

    mViewModel.run {
      verificationCodeLiveData.observe(this@AuthenticationPhoneActivity, Observer {
        // Only 0, -1 and 999 are handled; any other value is ignored.
        when (it) {
          0 -> {
            startCountDown()
            toggleFetchCodeClick(false)
          }
          -1 -> {
            ToastUtils.showShort("获取验证码失败")
          }
          999 -> {
            ToastUtils.showShort("网络错误, 获取验证码失败")
          }
        }
      })
      smsCodeLiveData.observe(this@AuthenticationPhoneActivity, Observer {
        // Any result other than 0 is treated as a wrong code.
        when (it) {
          0 -> {
            openAuthenticationScreen()
          }
          else -> {
            ToastUtils.showShort("请输入正确的验证码")
          }
        }
      })
    }
  }

  @SuppressLint("SetTextI18n")
  override fun initView(savedInstanceState: Bundle?) {
    ImmersionBar.with(this).apply {
      titleBar(mDatabind.toolbar)
      statusBarDarkFont(true, 0.2F)
      init()
    }
    mDatabind.setHandler(FinishHandler())
    // The masking keeps characters 0–2 and 7–10, so the phone must have at least 11 characters or
    // subSequence throws; for example, 13812345678 is shown as 138****5678.
    val phone = AppDatabase.getInstance().userDao().getUser().phone
    // hide the middle digits of the phone number
    val secretPhone = phone.subSequence(0, 3).toString() + "****" + phone.subSequence(7, 11).toString()
    mDatabind.authenticationUpdatePhoneTv.text = "短信将发送至手机号 $secretPhone"
    mDatabind.authenticationUpdateNameEt.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // This is the only place submit is enabled, so the submit button has no listener until the
        // field is first edited.
        applySubmitStyle(!s.isNullOrEmpty())
      }

      override fun afterTextChanged(s: Editable?) {

      }

    })
    // Fetching starts enabled; a 0 request result turns it off and the end of the countdown turns
    // it back on.
    toggleFetchCodeClick(true)
  }

  inner class FinishHandler {
    fun finishActivity() {
      this@AuthenticationPhoneActivity.finish()
    }
  }

  private fun applySubmitStyle(active: Boolean) {
    if (active) {
      mDatabind.authenticationSubmitCv.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_f9dd4a))
      mDatabind.authenticationSubmitTv.setTextColor(ContextCompat.getColor(this, R.color.color_0d))
      toggleSubmitClick(true)
    } else {
      mDatabind.authenticationSubmitCv.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_f3))
      mDatabind.authenticationSubmitTv.setTextColor(ContextCompat.getColor(this, R.color.color_87))
      toggleSubmitClick(false)
    }
  }

  /**
   * Each click re-reads the phone from the database, and clicks within 500 ms are debounced;
   * passing false removes the listener so the view stops responding.
   */
  private fun toggleFetchCodeClick(active: Boolean) {
    if (active) {
      ClickUtils.applySingleDebouncing(mDatabind.authenticationPhoneGetTv, 500) {
        mViewModel.getVerificationCode(AppDatabase.getInstance().userDao().getUser().phone)
      }
    } else {
      mDatabind.authenticationPhoneGetTv.setOnClickListener(null)
    }
  }

  /**
   * The raw field text is sent as the code, and the result comes back through smsCodeLiveData.
   */
  private fun toggleSubmitClick(active: Boolean) {
    if (active) {
      ClickUtils.applySingleDebouncing(mDatabind.authenticationSubmitTv, 500) {
        LogUtils.e(">>>>>>..")
        mViewModel.checkVerificationCode(mDatabind.authenticationUpdateNameEt.text.toString())
      }
    } else {
      mDatabind.authenticationSubmitTv.setOnClickListener(null)
    }
  }

  private fun startCountDown() {
    // Runs for 60 s with 1 s ticks, and each tick shows the whole seconds left; for example, 45300
    // ms shows 45.
    countDownTimer = object : CountDownTimer(60000, 1000) {
      override fun onFinish() {
        mDatabind.authenticationPhoneGetTv.setTextColor(ContextCompat.getColor(this@AuthenticationPhoneActivity, R.color.color_0d))
        mDatabind.authenticationPhoneGetTv.text = "重新获取"
        // Clearing the field fires onTextChanged with empty text, which also disables submit.
        mDatabind.authenticationUpdateNameEt.setText("")
        toggleFetchCodeClick(true)
      }

      @SuppressLint("SetTextI18n")
      override fun onTick(millisUntilFinished: Long) {
        try {
          val time: String = (millisUntilFinished / 1000).toString()
          mDatabind.authenticationPhoneGetTv.setTextColor(ContextCompat.getColor(this@AuthenticationPhoneActivity, R.color.color_9e))
          mDatabind.authenticationPhoneGetTv.text = time + "s重新获取"
        } catch (e: Exception) {
          LogUtils.e(">>>>..倒计时异常")
        }

      }
    }
    countDownTimer!!.start()
  }

  override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
    // Only a press runs the check; when the check returns true, currentFocus is the non-null code
    // field.
    if (event!!.action == MotionEvent.ACTION_DOWN) {
      if (isTouchOutsideEditText(currentFocus, event)) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
      }
    }
    return super.dispatchTouchEvent(event)
  }

  /**
   * Returns true only when the focused view is the code field and the touch lies outside its
   * window bounds, with edges counting as outside; a null or other focused view gives false and
   * the keyboard stays.
   */
  private fun isTouchOutsideEditText(v: View?, event: MotionEvent): Boolean {
    if (v != null) {
      if (v.id != R.id.authentication_update_name_et) {
        return false
      }
      val location = intArrayOf(0, 0)
      v.getLocationInWindow(location)
      val left = location[0]
      val top = location[1]
      val bottom = top + v.height
      val right = left + v.width
      return event.x <= left || event.x >= right || event.y <= top || event.y >= bottom
    }
    return false
  }


  override fun onDestroy() {
    super.onDestroy()
    // Cancelling stops further ticks from writing to views of a destroyed activity.
    if (countDownTimer != null) {
      countDownTimer!!.cancel()
    }
    countDownTimer = null
  }

  private fun openAuthenticationScreen() {
    Intent(this, AuthenticationActivity::class.java).also {
      startActivity(it)
      // Finishing here means Back skips this screen once verification succeeds.
      finish()
    }
  }
}
