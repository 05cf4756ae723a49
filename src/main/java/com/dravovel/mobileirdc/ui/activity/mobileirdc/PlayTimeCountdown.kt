package com.dravovel.mobileirdc.ui.activity.mobileirdc

import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.VipStatus
import com.dravovel.mobileirdc.event.sendMobileirdcTwoMinutesCountdown
import com.dravovel.mobileirdc.event.sendRunOutOfTimeLogRequest
import com.dravovel.mobileirdc.ui.dialog.CloudPayDialog
import com.dravovel.mobileirdc.ui.dialog.CommonMultiDialog
import com.dravovel.mobileirdc.ui.dialog.PayCloudDialog
import com.dravovel.mobileirdc.ui.dialog.common.PayDialogCallback
import com.lxj.xpopup.XPopup

/**
 * Play time running out: at two minutes left the countdown offers to pay in the session (a cloud game's set meals in
 * CloudPayDialog, a cloud PC's configuration price in PayCloudDialog), with the session's id as connectId; with none left
 * it is logged and the session gets off.
 */
class PlayTimeCountdown(private val session: MobileirdcActivity, private val connectId: String, private val getOff: () -> Unit) {

    /** The backend's word on the user's play time: [seconds] left, none at 0. */
    fun onTimeLeft(seconds: Long) {
        if (seconds > 0) offerPay(seconds) else {
            session.launchLog { sendRunOutOfTimeLogRequest(1, 0) }
            getOff()
        }
    }

    // The countdown's log tags: 1 shown, 2 立即充值, 3 继续游戏, 4 the pay dialog's result.
    private fun log(tag: Int, payType: Int? = null, payCode: Int? = null, errorCode: Int = -1) =
        session.launchLog { sendMobileirdcTwoMinutesCountdown(payType, payCode, errorCode, tag) }

    private fun offerPay(seconds: Long) {
        CommonMultiDialog.create(session, object : CommonMultiDialog.ClickCallback {
            override fun success() {
                log(2)
                openPay()
            }

            override fun cancel() = log(3)

            override fun onCountdownFinish() {}
        }, R.mipmap.image_user_center_free_get_time, session.getString(R.string.play_time_two_minutes),
            session.getString(R.string.play_time_pay), session.getString(R.string.play_time_continue), false, seconds * 1000, 1000, true).show()
        log(1)
    }

    /** A cloud game's set meals (the member level's, as the dialog would pick them), or the cloud PC configuration's price. */
    private fun openPay() {
        val config = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig() ?: return
        if (config.isCloudGame) {
            XPopup.Builder(session).asCustom(CloudPayDialog(session, if (VipStatus.isSvipEnabled()) 0 else 1, session.appViewModel, session,
                object : PayDialogCallback {
                    override fun onPayResult(payType: Int, code: Int, errorCode: Int) = log(4, payType, code, errorCode)
                }, connectId)).show()
        } else {
            PayCloudDialog.create(session, config.configNormalCost.toString(), config.configId, connectId, session.appViewModel, session,
                object : PayCloudDialog.DismissCallback() {
                    override fun onPayResult(payType: Int, code: Int, errorCode: Int) = log(4, payType, code, errorCode)
                })
        }
    }
}
