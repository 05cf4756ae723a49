/*
 * Lets the user withdraw a pending account cancellation. The button asks the view model to cancel
 * the request. A true answer closes the screen with a confirmation toast; a false answer keeps it
 * open with a failure toast.
 */
package com.dravovel.mobileirdc.ui.activity

import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.databinding.ActivityCancelAccountSubmittedBinding

/** The account is being cancelled; the user may withdraw the request here. */
class CancelAccountSubmittedActivity : BaseActivity<CancelAccountModel, ActivityCancelAccountSubmittedBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_cancel_account_submitted

    override fun initViews(savedInstanceState: Bundle?) {
        mDatabind.ivBack.setOnClickListener { finish() }
        mDatabind.btnCancelCancellation.setOnClickListener { mViewModel.cancellationCancel() }
    }

    override fun initObserver() {
        // On false the screen stays open, so the user can press the button again.
        mViewModel.cancellationCancelLiveData.observe(this) {
            if (it) {
                ToastUtils.showShort("已撤销注销申请")
                finish()
            } else {
                ToastUtils.showShort("撤销注销失败")
            }
        }
    }
}
