/*
 * Runs a two-step passcode change: the user first enters the current passcode into an
 * InputCodeLayout, and once CommonUtils.verifyTeenagersPassword accepts it the same field is
 * cleared and reused to take the new one. currentState is the only state shared by the completion
 * listener and onBackPressed. The listener moves it forward, and back moves it back instead of
 * leaving the page. Saving the new code sets RESULT_CODE and finishes, and TeenagersActivity
 * checks for that code after launching this page through start with REQUEST_CODE.
 */
package com.dravovel.mobileirdc.ui.activity.teenagers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ConvertUtils
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.app.utils.CommonUtils
import com.dravovel.mobileirdc.databinding.ActivityChangeTeenagersPasswordBinding
import com.dravovel.mobileirdc.ui.activity.EmptyViewModel
import com.dravovel.mobileirdc.ui.view.InputCodeLayout

class ChangeTeenagersPasswordActivity :
    BaseActivity<EmptyViewModel, ActivityChangeTeenagersPasswordBinding>() {

    enum class ChangeTeenagersPasswordState {
        INPUT_OLD_PASSWORD,        // 输入原密码状态
        INPUT_NEW_PASSWORD,        // 输入新密码状态
    }

    /**
     * Starts at the old-passcode step. Only a verified old code moves it forward, and back returns
     * it to this step.
     */
    private var currentState:ChangeTeenagersPasswordState = ChangeTeenagersPasswordState.INPUT_OLD_PASSWORD

    override fun initData() {
        super.initData()
        // Hands the binding the ClickHandler; its goBack and onForgetPasswordClick are not called
        // from anywhere else in this class.
        mDatabind.clickHandler = ClickHandler()
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).apply {
            titleBar(mDatabind.vTitle)
            statusBarDarkFont(true, 0.2f)
            init()
        }
        // Gives 55dp square cells with 20dp gaps, converted to pixels for the device density.
        mDatabind.inputCodeLayout.setDivideWidth(ConvertUtils.dp2px(20f))
        mDatabind.inputCodeLayout.setWidth(ConvertUtils.dp2px(55f))
        mDatabind.inputCodeLayout.setHeight(ConvertUtils.dp2px(55f))
        mDatabind.inputCodeLayout.setShowMode(0)
        mDatabind.inputCodeLayout.setOnInputCompleteListener(object : InputCodeLayout.InputCompleteListener{
            override fun onInputComplete(code: String) {
                // The same completed code is read differently by step: in the first step it is
                // checked against the stored passcode, and in the second it is stored as the new
                // one.
                when(currentState){
                    ChangeTeenagersPasswordState.INPUT_OLD_PASSWORD-> {
                        if (CommonUtils.verifyTeenagersPassword(code)) {
                            mDatabind.tvTitle.text = "请确认密码"
                            // Clearing is needed because the same field then collects the new
                            // code. The forget-password button is hidden for the second step and
                            // restored by onBackPressed.
                            mDatabind.inputCodeLayout.clearContent()
                            mDatabind.buttonForgetPassword.visibility = View.GONE
                            currentState = ChangeTeenagersPasswordState.INPUT_NEW_PASSWORD
                        } else {
                            // A wrong code leaves currentState at the first step, so the next
                            // completed entry is checked again.
                            ToastUtils.showShort("密码错误")
                        }
                    }
                    ChangeTeenagersPasswordState.INPUT_NEW_PASSWORD->{
                        // Setting RESULT_CODE before finish is what makes TeenagersActivity show
                        // its success toast. Leaving any other way returns without that code.
                        CommonUtils.saveTeenagersPassword(code)
                        setResult(ChangeTeenagersPasswordActivity.RESULT_CODE)
                        finish()
                    }
                }
            }
        })
    }

    override fun onBackPressed() {
        // Back leaves the page only from the first step. From the second step it restores the
        // first step's title, empty field and forget-password button, reversing what the listener
        // changed.
        if(currentState == ChangeTeenagersPasswordState.INPUT_OLD_PASSWORD){
            super.onBackPressed()
        } else {
            mDatabind.tvTitle.text = "请输入原密码"
            mDatabind.inputCodeLayout.clearContent()
            mDatabind.buttonForgetPassword.visibility = View.VISIBLE
            currentState = ChangeTeenagersPasswordState.INPUT_OLD_PASSWORD
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_change_teenagers_password
    }

    inner class ClickHandler {

        fun goBack() {
            onBackPressed()
        }

        fun onForgetPasswordClick(){
            // This is the route for a user who cannot pass the old-passcode check.
            TeenagersVerificationCodeActivity.start(this@ChangeTeenagersPasswordActivity)
        }
    }

    /**
     * TeenagersActivity matches REQUEST_CODE and RESULT_CODE in onActivityResult. start takes an
     * Activity because startActivityForResult is an Activity method.
     */
    companion object Launcher{
        const val REQUEST_CODE = 730

        const val RESULT_CODE = 731

        fun start(context: Activity){
            context.startActivityForResult(Intent(context,ChangeTeenagersPasswordActivity::class.java) , REQUEST_CODE)
        }
    }
}
