/*
 * Shows the app's version and uploads its log files on request. initViews wires the back and
 * upload buttons, and initObserver toasts the result of each upload.
 */
package com.dravovel.mobileirdc.ui.activity

import android.os.Bundle
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.binding.setVersionNameText
import com.dravovel.mobileirdc.databinding.ActivityAboutAppBinding

/** 关于我们: the version, and sending the app's log files. */
class AboutAppActivity : BaseActivity<AboutAppViewModel, ActivityAboutAppBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_about_app

    override fun initViews(savedInstanceState: Bundle?) {
        setVersionNameText(mDatabind.tvVersion, AppUtils.getAppVersionName())
        mDatabind.ivBack.setOnClickListener { finish() }
        mDatabind.tvUploadLog.setOnClickListener { mViewModel.uploadLogFiles() }
    }

    override fun initObserver() {
        // Observing with this activity as owner stops the toasts once it is destroyed.
        mViewModel.uploadLogLiveData.observe(this) {
            ToastUtils.showShort(if (it) "日志上传成功" else "日志上传失败")
        }
    }
}
