/*
 * Shows a centered, non-animated popup that asks whether to leave the queue, and fills its info
 * text from a queue record read from the disk cache. onCreate builds that text and wires both
 * buttons. Each button first calls the matching listener method, then records a result code, then
 * dismisses. After the popup closes, onDismiss forwards to the listener's onDismiss. Callers build
 * the popup through create, which does not show it, and can read getCancelResult afterwards to
 * learn which button closed it.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.ClickUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.common.AppConfig
import com.dravovel.mobileirdc.data.model.event.QueueInfoEvent
import com.dravovel.mobileirdc.databinding.DialogQueueCancelBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation

@SuppressLint("ViewConstructor")
class QueueCancelDialog(context: Context, private val queueCancelDialogListener: QueueCancelDialogListener) :
    CenterPopupView(context) {
    /**
     * Callbacks for the two buttons and for dismissal; onNoCancel and onCancelQueue run before
     * dismissal starts, and onDismiss runs after the popup has closed.
     */
    interface QueueCancelDialogListener {
        fun onNoCancel()
        fun onCancelQueue()
        fun onDismiss()
    }

    /**
     * Stays -1 unless a button closes the popup, in which case it becomes RESULT_NO_CANCEL_QUEUE
     * or RESULT_CANCEL_QUEUE.
     */
    private var dismissResult = -1
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_queue_cancel
    }

    override fun onCreate() {
        super.onCreate()
        val binding = DataBindingUtil.bind<DialogQueueCancelBinding>(contentView)
        // With no cached record, the info text keeps whatever the layout defines.
        val queueInfo =
            CacheDiskStaticUtils.getSerializable("queue_info", AppConfig.getCache()) as QueueInfoEvent?
        if (queueInfo != null) {
            val qTime = queueInfo.queueIndex
            // The estimated wait is 30 seconds per queue index, with 30 seconds as the floor:
            // index 3 gives 90000 ms, and index 0 or any negative index gives 30000 ms.
            val time = (if (qTime > 0) 30 * qTime else 30) * 1000
            // Both timestamps share a fixed base, so the span is the estimated wait alone
            val waitText = TimeUtils.getFitTimeSpan(1493887049000L + time, 1493887049000L, 4)
            // The position shown is the index plus one, so index 3 is displayed as 4.
            SpanUtils.with(binding?.tvQueueInfo)
                .append("当前排在").setFontSize(18, true).setForegroundColor(ContextCompat.getColor(context, R.color.color_3c)).appendSpace(5)
                .append((qTime + 1).toString()).setFontSize(18, true).setForegroundColor(ContextCompat.getColor(context, R.color.color_fa8f00))
                .appendSpace(5).appendLine("位").setFontSize(18, true).setForegroundColor(ContextCompat.getColor(context, R.color.color_3c))
                .append("排队预计等$waitText").setFontSize(13, true).setForegroundColor(ContextCompat.getColor(context, R.color.color_64)).create()
        }
        // Global debouncing ignores a fast second click on either button, so the listener and
        // dismiss run only once per close.
        ClickUtils.applyGlobalDebouncing(
            arrayOf(binding?.btnCancelQueue, binding?.btnNoCancelQueue),
            object : View.OnClickListener {
                override fun onClick(view: View?) {
                    when (view?.id) {
                        R.id.btn_no_cancel_queue -> {
                            queueCancelDialogListener.onNoCancel()
                            // The listener is called before the result is set, so getCancelResult
                            // still returns -1 while onNoCancel or onCancelQueue is running.
                            dismissResult = RESULT_NO_CANCEL_QUEUE
                            dismiss()
                        }
                        com.dravovel.tiantian.R.id.btn_cancel_queue -> {
                            queueCancelDialogListener.onCancelQueue()
                            dismissResult = RESULT_CANCEL_QUEUE
                            dismiss()
                        }
                    }
                }
            })
    }

    override fun onDismiss() {
        super.onDismiss()
        // Runs after XPopup's own dismissal handling, at which point getCancelResult already
        // reflects the button that was pressed.
        queueCancelDialogListener.onDismiss()
    }

    fun getCancelResult(): Int {
        return dismissResult
    }

    companion object {
        const val RESULT_NO_CANCEL_QUEUE = 1
        const val RESULT_CANCEL_QUEUE = 2

        fun create(context: Context, queueCancelDialogListener: QueueCancelDialogListener):
                BasePopupView {
            // Returns the popup without showing it, so the caller must call show(). Touching
            // outside does not close it, which leaves the two buttons or a programmatic dismiss as
            // the only ways to end it.
            return XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnTouchOutside(false)
                .asCustom(QueueCancelDialog(context, queueCancelDialogListener))
        }

    }

}
