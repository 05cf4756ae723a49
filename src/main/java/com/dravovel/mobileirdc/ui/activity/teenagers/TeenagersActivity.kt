/*
 * Shows whether teenager mode is on, read from the "teenagers_state" preference, and lets the user
 * toggle the mode or change its passcode. Toggling goes through TeenagersPasswordActivity and
 * changing goes through ChangeTeenagersPasswordActivity; both are launched for a result.
 * onActivityResult then updates the preference, appViewModel.teenagersModeState and the displayed
 * state together. The change-password button shows only while a non-empty "teenagers_key" is
 * stored, and that is rechecked after every returned result.
 */
package com.dravovel.mobileirdc.ui.activity.teenagers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.databinding.ActivityTeenagersBinding
import com.dravovel.mobileirdc.ui.activity.EmptyViewModel

class TeenagersActivity : BaseActivity<EmptyViewModel, ActivityTeenagersBinding>() {

    override fun initData() {
        super.initData()
        mDatabind.clickHandler = ClickHandler()
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).apply {
            titleBar(mDatabind.vTitle)
            statusBarDarkFont(true, 0.2f)
            init()
        }
        title = "青少年模式"
        // SPStaticUtils.getBoolean defaults to false for a missing key, so if the flag was never
        // written the page shows the disabled state.
        if (SPStaticUtils.getBoolean("teenagers_state")) {
            showEnabledState()
        } else {
            showDisabledState()
        }
        if(SPStaticUtils.getString("teenagers_key").isEmpty()){
            mDatabind.buttonChangePassword.visibility = View.GONE
        }
        // refreshPasswordButton also sets the button visible when a key exists, so both cases of
        // visibility are settled here.
        refreshPasswordButton()
    }

    /**
     * This function and showEnabledState only set the texts and switch image. The preference and
     * view model are changed in onActivityResult.
     */
    private fun showDisabledState() {
        mDatabind.tvTeenagersState.text = "青少年模式未开启"
        mDatabind.tvButton.text = "开启青少年模式"
        mDatabind.switchIv.setImageResource(R.mipmap.img_teenagers_close)
    }

    private fun showEnabledState() {
        mDatabind.tvTeenagersState.text = "青少年模式已开启"
        mDatabind.tvButton.text = "关闭青少年模式"
        mDatabind.switchIv.setImageResource(R.mipmap.img_teenagers_open)
    }

    private fun refreshPasswordButton(){
        val password = SPStaticUtils.getString("teenagers_key")
        if(password.isEmpty()){
            mDatabind.buttonChangePassword.visibility = View.GONE
        } else {
            mDatabind.buttonChangePassword.visibility = View.VISIBLE
        }
    }

    inner class ClickHandler {
        fun onBackClick() {
            finish()
        }

        fun onSwitchClick() {
            // Toggling is refused while connectingState is true. A null value counts as not
            // connecting because only true matches.
            if (appViewModel.connectingState.value == true) {
                ToastUtils.showShort(R.string.currently_connecting)
            } else {
                // The mode is not flipped here. It flips only when the password page returns its
                // RESULT_CODE.
                TeenagersPasswordActivity.startActivityForResult(this@TeenagersActivity)
            }
        }

        fun onChangePasswordClick(){
            // The result comes back under ChangeTeenagersPasswordActivity.REQUEST_CODE and is
            // handled in onActivityResult.
            ChangeTeenagersPasswordActivity.start(this@TeenagersActivity)
        }

    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This runs before the request-code check, so the button follows the stored key for any
        // request code, even when the result was cancelled.
        refreshPasswordButton()
        when(requestCode){
            // The password page's RESULT_CODE flips the mode. The stored teenagers_state flag picks
            // the direction, and the view model, the preference and the displayed state all move to
            // the opposite value together.
            TeenagersPasswordActivity.REQUEST_CODE->{
                if (resultCode == TeenagersPasswordActivity.RESULT_CODE) {
                    if (SPStaticUtils.getBoolean("teenagers_state")) {
                        appViewModel.teenagersModeState.value = false
                        ToastUtils.showShort("已关闭青少年模式")
                        SPStaticUtils.put("teenagers_state", false)
                        showDisabledState()
                    } else {
                        appViewModel.teenagersModeState.value = true
                        ToastUtils.showShort("已开启青少年模式")
                        SPStaticUtils.put("teenagers_state", true)
                        showEnabledState()
                    }
                }
            }
            // Only a completed change shows the toast. Backing out of
            // ChangeTeenagersPasswordActivity returns without its RESULT_CODE.
            ChangeTeenagersPasswordActivity.REQUEST_CODE->{
                if(resultCode== ChangeTeenagersPasswordActivity.RESULT_CODE){
                    ToastUtils.showShort("密码修改成功")
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_teenagers
    }

    /**
     * startActivity does a plain launch with no result, so any Context will do, unlike the
     * Activity that ChangeTeenagersPasswordActivity.start requires.
     */
    companion object LAUNCHER{
        fun startActivity(context: Context){
            context.startActivity(Intent(context,TeenagersActivity::class.java))
        }
    }
}
