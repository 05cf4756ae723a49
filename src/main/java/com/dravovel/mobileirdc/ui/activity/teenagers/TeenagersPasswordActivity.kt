package com.dravovel.mobileirdc.ui.activity.teenagers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.app.utils.CommonUtils
import com.dravovel.mobileirdc.databinding.ActivityTeenagersPasswordBinding
import com.dravovel.mobileirdc.ui.activity.EmptyViewModel
import com.dravovel.mobileirdc.ui.view.InputCodeLayout

/**
 * The teenager-mode password: set when none is stored (or after the SMS check of a forgotten one),
 * else checked. Either way a complete, accepted password answers RESULT_CODE.
 */
class TeenagersPasswordActivity : BaseActivity<EmptyViewModel, ActivityTeenagersPasswordBinding>() {

    private val settingPassword
        get() = intent.getBooleanExtra(RESET, false) || SPStaticUtils.getString("teenagers_key").isEmpty()

    override fun getLayoutId(): Int = R.layout.activity_teenagers_password

    override fun initViews(savedInstanceState: Bundle?) {
        mDatabind.tvTitle.text = if (settingPassword) "请设置密码" else "请输入密码"
        mDatabind.ivBack.setOnClickListener { finish() }
        mDatabind.inputCodeLayout.setOnInputCompleteListener(object : InputCodeLayout.InputCompleteListener {
            override fun onInputComplete(code: String) {
                if (settingPassword) {
                    CommonUtils.saveTeenagersPassword(code)
                } else if (!CommonUtils.verifyTeenagersPassword(code)) {
                    ToastUtils.showShort("密码错误")
                    mDatabind.inputCodeLayout.clearContent()
                    return
                }
                setResult(RESULT_CODE)
                finish()
            }
        })
    }

    companion object {
        const val REQUEST_CODE = 710
        const val RESULT_CODE = 711
        private const val RESET = "reset"

        fun startActivityForResult(activity: Activity) {
            activity.startActivityForResult(Intent(activity, TeenagersPasswordActivity::class.java), REQUEST_CODE)
        }

        /** After a forgotten password's SMS check: a new password is set. */
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, TeenagersPasswordActivity::class.java).putExtra(RESET, true))
        }
    }
}
