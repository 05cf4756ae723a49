/*
 * Real-name verification by one of two routes. The submit button sends the name and ID number for
 * a server check, whose code arrives on authenticationLiveData. The face button starts a chain
 * carried over the EventBus. A random nonce and the user id request a ticket. The "face_sign"
 * event stores the sign and asks for a face id. The "face_id" event then starts the face SDK with
 * that id and the stored sign. Both routes end in the result dialog.
 */
package com.dravovel.mobileirdc.ui.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.data.videmodel.AuthenticationViewModel
import com.dravovel.mobileirdc.databinding.ActivityAuthenticationBinding
import com.dravovel.mobileirdc.ext.bus.EventBus
import com.dravovel.mobileirdc.ui.dialog.AuthenticationResultDialog
import com.lxj.xpopup.XPopup
import stubs.face.FaceVerifySdk
import java.util.UUID

/**
 * 实名认证: the name and ID card are checked by the server, or by a face check (signed ticket, then face id, then
 * the face SDK); the result dialog shows the outcome.
 */
class AuthenticationActivity : BaseActivity<AuthenticationViewModel, ActivityAuthenticationBinding>() {

    /**
     * Set by the "face_sign" event and read by the "face_id" event; it is empty until "face_sign"
     * has arrived.
     */
    private var faceSign = ""

    /**
     * The field is read at each call, so later steps of the face chain use whatever it holds at
     * that moment.
     */
    private fun name() = mDatabind.editName.text.toString()

    private fun idCard() = mDatabind.editIdCard.text.toString()

    override fun getLayoutId(): Int = R.layout.activity_authentication

    override fun initViews(savedInstanceState: Bundle?) {
        mDatabind.ivBack.setOnClickListener { finish() }
        mDatabind.btnSubmit.setOnClickListener {
            mViewModel.checkAuthentication(1, name(), idCard())
        }
        mDatabind.btnFace.setOnClickListener {
            // A random UUID with its four dashes removed, which leaves 32 hex characters.
            val nonce = UUID.randomUUID().toString().replace("-", "")
            mViewModel.getApiTicket(name(), idCard(), AppDatabase.getInstance().userDao().getUser().userId, nonce)
        }
    }

    override fun initObserver() {
        // 0 shows success and 999 is reported as a network error; any other code shows the failure
        // dialog.
        mViewModel.authenticationLiveData.observe(this) {
            when (it) {
                0 -> showResult(true)
                999 -> ToastUtils.showShort("网络错误")
                else -> showResult(false)
            }
        }
        mViewModel.authenticationLiveDataMsg.observe(this) { ToastUtils.showShort(it) }
        EventBus.observeEvent(this, "face_sign", observer = Observer<String> {
            faceSign = it
            mViewModel.getFaceId(name(), idCard())
        })
        // Success needs both the SDK's success flag and a reported face id equal to the one that
        // was requested.
        EventBus.observeEvent(this, "face_id", observer = Observer<String> { faceId ->
            FaceVerifySdk.startFaceVerify(this, faceId, faceSign) { showResult(it.success && it.faceId == faceId) }
        })
        EventBus.observeEvent(this, "get_face_id_false", observer = Observer<String> { ToastUtils.showShort(it) })
    }

    private fun showResult(success: Boolean) {
        XPopup.Builder(this).asCustom(AuthenticationResultDialog(this, success)).show()
    }
}
