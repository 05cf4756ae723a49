/*
 * Screen where the user confirms an account cancellation request. The bound ClickHandler's submit
 * calls the view model. The Boolean outcome comes back through cancellationSubmitLiveData, which
 * initObserver watches to either move on or stay on this page.
 */
package com.dravovel.mobileirdc.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.databinding.ActivityCancelAccountSubmitBinding

class CancelAccountSubmitActivity : BaseActivity<CancelAccountModel, ActivityCancelAccountSubmitBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        // Pads the toolbar below the status bar and uses dark status bar icons.
        ImmersionBar.with(this)
            .titleBar(mDatabind.toolbar)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }

    override fun initObserver() {
        super.initObserver()
        // On success open the "submitted" page, otherwise show a failure toast
        mViewModel.cancellationSubmitLiveData.observe(this, Observer {
            if (it){
                startActivity(Intent(this,CancelAccountSubmittedActivity::class.java))
                // Closing this screen means pressing back from the submitted page does not come
                // back to the confirmation step.
                finish()
            }else{
                ToastUtils.showShort("注销申请失败!")
            }

        })
    }

    override fun getLayoutId(): Int = R.layout.activity_cancel_account_submit

    override fun initListener() {
        super.initListener()
        /**
         * 页面点击事件的处理
         */
        mDatabind.setClickHandler(ClickHandler())

    }

    inner class ClickHandler {

        /**
         * close页面，finish即可
         */
        fun closePage() {
            // Leaves without submitting anything.
            finish()
        }

        /**
         * 点击注销确认的处理方法
         */
        fun submit() {
            // The outcome is delivered through cancellationSubmitLiveData, which initObserver handles.
            mViewModel.cancellationSubmit()
        }
    }
}
