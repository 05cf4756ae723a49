/*
 * Shows a centered confirmation popup with an image, a message, a confirm button and a cancel
 * button that can be hidden or can count down. Button clicks go to the ClickCallback and then
 * dismiss the popup. When the countdown runs, the timer relabels the cancel button on each tick
 * and reports onCountdownFinish when time runs out. onDismiss stops the timer, so a popup closed
 * by a button gets no later ticks or finish call. The factory turns off outside taps and the back
 * key, so the popup is closed by its buttons, the countdown or a failed setup instead.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.DialogMultiImageWordBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

class CommonMultiDialog(
    context: Context,
    private val clickCallback: ClickCallback,
    private val multiDrawable: Drawable?,
    private val tipsMessage: String,
    private val defineWord: String,
    private val cancelWord: String,
    private val hideCancelButton: Boolean,
    private val totalTime: Long,    //只有倒计时的时候生效
    private val onceTime: Long,      //只有倒计时的时候生效
    private val isTimer: Boolean
) : CenterPopupView(context) {

    //数据绑定，取消、成功点击事件
    inner class ButtonListener {
        /**
         * Set as the layout's listener in onCreate. It reports cancel before calling dismiss, so
         * the callback runs before the popup starts closing.
         */
        fun onCancelClick() {
            clickCallback.cancel()
            this@CommonMultiDialog.dismiss()
        }

        fun onConfirmClick() {
            clickCallback.success()
            this@CommonMultiDialog.dismiss()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // Binding the inflated content lets the layout call ButtonListener. The safe call skips
        // setting the listener when bind yields null.
        DataBindingUtil.bind<DialogMultiImageWordBinding>(contentView)?.apply {
            this.setListener(ButtonListener())
        }
        //success
        findViewById<CardView>(R.id.dialog_multi_success_cv).setOnClickListener {
            // The confirm card also gets its own listener here, which calls success and then
            // dismisses.
            clickCallback.success()
           this.dismiss()
        }
        //cancel
        if (hideCancelButton) {
            // The hidden case ignores isTimer, so the countdown is never started when the cancel
            // button is hidden.
            findViewById<TextView>(R.id.dialog_multi_cancel_tv).visibility = View.GONE
        } else {
            if (isTimer) {
                // The label is set right away, before any tick. For example, totalTime 10000 shows
                // "(10s)", and later ticks show whole seconds rounded down, so 9999 ms shows 9s.
                countDownTimer.start()
                findViewById<TextView>(R.id.dialog_multi_cancel_tv).text =
                    "$cancelWord (${totalTime / 1000}s)"
            } else {
                findViewById<TextView>(R.id.dialog_multi_cancel_tv).text = cancelWord
            }
        }
        // If any lookup or assignment here throws, a toast is shown and the popup's dialog is
        // dismissed instead of the exception going further.
        try {
            //drawable
            findViewById<ImageView>(R.id.dialog_multi_iv).setImageDrawable(multiDrawable)
            //确定文字
            findViewById<TextView>(R.id.dialog_multi_success_tv).text = defineWord
            //具体信息文字
            findViewById<TextView>(R.id.dialog_multi_message_tv).text = tipsMessage
        } catch (ex: Exception) {
            ToastUtils.showShort("请检查传参~")
            this.dialog.dismiss()
        }
    }

    /**
     * Built at construction with totalTime as the length and onceTime as the tick interval, both
     * in milliseconds. It is only started in the isTimer branch of onCreate.
     */
    private val countDownTimer = object : CountDownTimer(totalTime, onceTime) {
        override fun onTick(millisUntilFinished: Long) {
            try {
                findViewById<TextView>(R.id.dialog_multi_cancel_tv).text =
                    "$cancelWord (${millisUntilFinished / 1000}s)"
            } catch (ex: Exception) {
                ToastUtils.showShort("请检查传递的总时长和单次时间~")
                this@CommonMultiDialog.dialog.dismiss()
            }

        }

        override fun onFinish() {
            // Reports the timeout and closes the dialog without calling cancel or success.
            clickCallback.onCountdownFinish()
            this@CommonMultiDialog.dialog.dismiss()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Cancelling here stops a running countdown when the popup is closed by a button.
        if (isTimer) {
            countDownTimer.cancel()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_multi_image_word

    interface ClickCallback {
        fun cancel()
        fun success()
        fun onCountdownFinish()
    }

    companion object DialogFactory {
        /**
         * With the defaults, the dialog has no cancel button and no timer. The drawable is
         * resolved from drawableResId before the popup is built, and the caller still has to show
         * the returned view.
         */
        fun create(
            context: Context,
            callback: ClickCallback,
            drawableResId: Int,
            tipsMessage: String,
            defineWord: String,
            cancelWord: String,
            hideCancelButton: Boolean = true,
            totalTime: Long = 0,
            onceTime: Long = 0,
            isTimer: Boolean = false
        ): BasePopupView {
            val multiDrawable = ContextCompat.getDrawable(context, drawableResId)
            return XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(
                    CommonMultiDialog(
                        context, callback, multiDrawable, tipsMessage, defineWord,
                        cancelWord, hideCancelButton, totalTime, onceTime, isTimer
                    )
                )
        }
    }
}
