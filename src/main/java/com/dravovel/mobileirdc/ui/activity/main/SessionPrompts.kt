package com.dravovel.mobileirdc.ui.activity.main

import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.rxLifeScope
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ActivityUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.data.common.VipStatus
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.event.sendCloudPcReConnectLog
import com.dravovel.mobileirdc.event.sendQueueTimeoutReconnect
import com.dravovel.mobileirdc.ui.dialog.CloudGameFlowViewSettingDialog
import com.dravovel.mobileirdc.ui.dialog.LongQueueRemindDialog
import com.dravovel.mobileirdc.ui.dialog.QueueCancelDialog
import com.dravovel.mobileirdc.ui.dialog.QueueFrozenQueueDialog
import com.dravovel.mobileirdc.ui.dialog.QueueQuitStayDialog
import com.dravovel.mobileirdc.ui.dialog.QueueReconnectDialog
import com.dravovel.mobileirdc.ui.dialog.RemoteReconnectDialog
import com.dravovel.mobileirdc.ui.dialog.VipDialogHelper
import com.dravovel.mobileirdc.ui.dialog.common.CommonDialog
import com.dravovel.mobileirdc.ui.fragment.main.home.CloudGameViewModel
import com.dravovel.mobileirdc.ui.fragment.main.home.reconnectCloudPc
import kotlinx.coroutines.launch

/**
 * The main screen's queue and reconnect prompts: while queued, the place the dispatch gives (tapped: wait in a floating
 * window or leave; back or 取消排队: members confirm leaving, non-members see the fast-pass prompt), one reminder when the
 * place is far back, the VIP popup once a day for non-members, and a reconnect to the line when the dispatch socket
 * breaks. When the app starts or the cloud-PC tab shows, a cloud PC that still runs is offered a reconnect, and a frozen
 * place a return to the line.
 */
class SessionPrompts(private val activity: MainActivity) {

    companion object {
        /** From this place on (about five minutes by QueueCancelDialog's estimate) the queue counts as long. */
        const val LONG_QUEUE_INDEX = 10

        /** The VIP popup's id, handed back to its callbacks. */
        const val VIP_DIALOG_ID = 5
    }

    private val manage = MobileirdcWebSocketManage.getInstance()
    private val queueBar: View = activity.findViewById(R.id.queue_bar)
    private val queuePlace: TextView = activity.findViewById(R.id.queue_place)
    private val backWhileQueued = activity.onBackPressedDispatcher.addCallback(activity, false) { askToLeaveQueue() }
    private var longQueueReminded = false

    init {
        queuePlace.setOnClickListener { offerFloatingWait() }
        activity.findViewById<View>(R.id.queue_cancel).setOnClickListener { askToLeaveQueue() }
        manage.queueIndex.observe(activity, ::showQueue)
        // The dispatch socket broke while queued.
        manage.errorMessage.observe(activity) {
            if (queued() && manage.getWebSocketState() == MobileirdcWebSocketManage.STATE_CLOSED && inFront()) offerQueueReconnect()
        }
        activity.viewModel.pageChangedEvent().observe(activity) { if (it == 2) checkReconnect() }
        checkReconnect()
    }

    private fun queued() = (manage.queueIndex.value ?: -1) >= 0

    /** Prompts show on the screen in front only. */
    private fun inFront() = ActivityUtils.getTopActivity() === activity

    private fun isMember() = VipStatus.hasMembership(AppDatabase.getInstance().userInfoDao().findUserInfo())

    private fun showQueue(index: Int) {
        backWhileQueued.isEnabled = index >= 0
        queueBar.visibility = if (index >= 0) View.VISIBLE else View.GONE
        if (index < 0) {
            longQueueReminded = false
            return
        }
        queuePlace.text = activity.getString(R.string.queue_place, index + 1)
        if (!inFront()) return
        if (index >= LONG_QUEUE_INDEX && !longQueueReminded) {
            longQueueReminded = true
            LongQueueRemindDialog.create(activity) {}
        }
        if (!isMember() && !VipDialogHelper.wasShownToday()) {
            VipDialogHelper.recordIndexShown()
            VipDialogHelper.showVipDialog(activity, VIP_DIALOG_ID, App.instance.logViewModel(), activity.appViewModel, activity,
                object : CommonDialog.DialogCallback {
                    override fun onConfirm(dialogId: Int) {}
                    override fun onCancel(dialogId: Int) {}
                })
        }
    }

    /** Back or 取消排队: members confirm with the wait estimate; others are offered the fast pass, staying queued. */
    private fun askToLeaveQueue() {
        if (isMember()) QueueCancelDialog.create(activity, object : QueueCancelDialog.QueueCancelDialogListener {
            override fun onNoCancel() {}
            override fun onCancelQueue() = manage.leaveQueue()
            override fun onDismiss() {}
        }).show()
        else QueueQuitStayDialog.create(activity, manage::leaveQueue) {}
    }

    /** The place tapped: wait in a floating window (the app goes to the background), or leave the queue. */
    private fun offerFloatingWait() {
        CloudGameFlowViewSettingDialog.create(activity, object : CloudGameFlowViewSettingDialog.FlowViewSettingListener {
            override fun onOpenFloatView() { activity.moveTaskToBack(true) }
            override fun onCancelQueue() = manage.leaveQueue()
        }) {}
    }

    private fun offerQueueReconnect() {
        QueueReconnectDialog.show(activity, object : QueueReconnectDialog.QueueReconnectListener {
            override fun onReconnect() {
                val isCloudGame = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()?.isCloudGame
                val place = (manage.queueIndex.value ?: 0) + 1
                activity.appViewModel.viewModelScope.launch { runCatching { sendQueueTimeoutReconnect(isCloudGame, place) } }
                manage.webSocketAddress?.let(manage::connectWebSocket)
            }
        })
    }

    /** The user's cloud PC still runs: reconnect to it; its place in line was frozen: go back to it. */
    private fun checkReconnect() {
        if (!App.isLogin()) return
        val cloudGameViewModel = ViewModelProvider(activity)[CloudGameViewModel::class.java]
        cloudGameViewModel.rxLifeScope.launch {
            val state = HttpRequestManger.getInstance().getReconnectState().data ?: return@launch
            if (!inFront()) return@launch
            val reconnect = { cloudGameViewModel.rxLifeScope.launch { cloudGameViewModel.reconnectCloudPc(state) } }
            if (state.queueFrozen) QueueFrozenQueueDialog.create(activity, {}) { reconnect() }
            else RemoteReconnectDialog.show(activity, object : RemoteReconnectDialog.RemoteReconnectListener {
                override fun onAction(act: String, code: Int, jsonMap: HashMap<String, Any>) = App.instance.logViewModel().reportLog(act, code, jsonMap)

                override fun onReconnect() {
                    val dao = AppDatabase.getInstance().currentConnectConfigDao()
                    dao.getCurrentConnectConfig()?.let { it.isReconnect = true; dao.insert(it) }
                    App.setReconnecting(true)
                    App.instance.logViewModel().sendReconnectGameOrComputerLog()
                    activity.appViewModel.viewModelScope.launch { runCatching { sendCloudPcReConnectLog(null, null, 0) } }
                    reconnect()
                }
            })
        }
    }
}
