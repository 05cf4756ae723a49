/*
 * Shows a centered, non-animated popup saying the queue position is frozen, and styles it entirely
 * in code. onCreate sets the text, size, typeface and colors of the title, the message and two
 * rounded buttons, overriding what the layout holds. The exit button only dismisses; the confirm
 * button dismisses and then runs backToQueue. create builds, shows and returns the popup, and
 * attaches a DismissListener so the caller's onDismiss lambda runs whenever the popup closes,
 * whichever button or call closed it.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ClickUtils
import com.dravovel.mobileirdc.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.timmy.customlayout.shape_rectangle

import me.jessyan.autosize.utils.AutoSizeUtils

@SuppressLint("ViewConstructor")
class QueueFrozenQueueDialog(context: Context, private val backToQueue: () -> Unit) :
    CenterPopupView(context) {


    override fun getImplLayoutId(): Int = R.layout.dialog_queue_frozen

    override fun onCreate() {
        super.onCreate()

        // The views are looked up by id each time onCreate runs, and all the styling below
        // replaces whatever the layout sets for them.
        val tvTitle: TextView = findViewById(R.id.iv_dialog_title)
        tvTitle.text = "已冻结排队名次"
        tvTitle.textSize = 18f
        // Every label in this popup is given the bold style together with a family-name string
        // passed to Typeface.create.
        tvTitle.typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
        tvTitle.setTextColor(ContextCompat.getColor(tvTitle.context, R.color.color_3c))
        val tvMessage: TextView = findViewById(com.dravovel.tiantian.R.id.iv_dialog_message)
        tvMessage.text = "点击“回到队列”可恢复排队名次！"
        tvMessage.textSize = 13f
        tvMessage.typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
        tvMessage.setTextColor(ContextCompat.getColor(tvMessage.context, R.color.color_87))
        val tvCancel: TextView = findViewById(R.id.btn_no_cancel_queue)
        tvCancel.text = "退出"
        tvCancel.textSize = 13f
        tvCancel.typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
        tvCancel.setTextColor(ContextCompat.getColor(tvCancel.context, R.color.color_35))
        // Each button gets its own GradientDrawable instance, so changing one background leaves
        // the other button untouched.
        val cancelDrawable = GradientDrawable()
        cancelDrawable.shape = shape_rectangle
        cancelDrawable.setColor(ContextCompat.getColor(tvCancel.context, R.color.color_f6))
        cancelDrawable.cornerRadius =
            AutoSizeUtils.dp2px(tvCancel.context, 20f).toFloat() //设置圆角(以px为单位)
        tvCancel.background = cancelDrawable
        // Exit only calls dismiss(), so the queue callback never runs from this button.
        ClickUtils.applySingleDebouncing(tvCancel, object : View.OnClickListener {
            override fun onClick(view: View?) {
                dismiss()
            }
        })

        // The confirm button is found through the btn_cancel_queue id and is then relabelled and
        // restyled here.
        val tvConfirm: TextView = findViewById(com.dravovel.tiantian.R.id.btn_cancel_queue)
        tvConfirm.text = "回到队列"
        tvConfirm.textSize = 13f
        tvConfirm.typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
        tvConfirm.setTextColor(ContextCompat.getColor(tvConfirm.context, R.color.color_3c))
        val confirmDrawable = GradientDrawable()
        confirmDrawable.shape = shape_rectangle
        confirmDrawable.setColor(ContextCompat.getColor(tvConfirm.context, R.color.color_f9dd4a))
        confirmDrawable.cornerRadius = AutoSizeUtils.dp2px(tvConfirm.context, 20f).toFloat()
        tvConfirm.background = confirmDrawable
        // Single debouncing applies to this button alone, so repeated taps within the debounce
        // window are ignored and backToQueue is not called twice.
        ClickUtils.applySingleDebouncing(tvConfirm, object : View.OnClickListener {
            override fun onClick(view: View?) {
                // dismiss() runs before backToQueue, and both run on the same click.
                dismiss()
                backToQueue.invoke()
            }
        })

    }

    companion object {
        fun create(
            context: Context,
            onDismiss: (() -> Unit),
            backToQueue: (() -> Unit)
        ): QueueFrozenQueueDialog {

            // Unlike QueueCancelDialog.create, this shows the popup at once. The cast holds
            // because asCustom receives a QueueFrozenQueueDialog and show returns that same popup
            // view.
            return XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnTouchOutside(false)
                .setPopupCallback(DismissListener(onDismiss))
                .asCustom(QueueFrozenQueueDialog(context, backToQueue)).show() as QueueFrozenQueueDialog
        }

        /**
         * Wraps the onDismiss lambda so it runs from onDismiss() on the listener base class.
         */
        class DismissListener(
            private val onDismiss: (() -> Unit)
        ) : com.lxj.xpopup.interfaces.SimpleCallback() {
            /**
             * Runs the stored lambda and ignores popupView, so the same action happens no matter
             * which popup reports the dismissal.
             */
            override fun onDismiss(popupView: BasePopupView?) {
                onDismiss.invoke()
            }
        }
    }

}
