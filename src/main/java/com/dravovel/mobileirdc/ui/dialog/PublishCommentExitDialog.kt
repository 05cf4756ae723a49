/*
 * Shows a centered confirmation popup asking whether to abandon an edited review, built on
 * XPopup's CenterPopupView. The companion create builds and shows it with no animation, and with
 * outside-touch and back-press dismissal turned off, so the user can leave only through one of its
 * two buttons. onCreate styles the layout's views in code, giving them rounded GradientDrawable
 * backgrounds sized through dpToPx. Tapping the abandon button dismisses the popup and then runs
 * the caller's exitCallback, while the continue-editing button only dismisses it.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dravovel.mobileirdc.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.timmy.customlayout.shape_rectangle
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * exitCallback is stored until the abandon button is tapped and runs once for each such tap; the
 * continue-editing path never calls it.
 */
class PublishCommentExitDialog(context: Context, private val exitCallback: () -> Unit) :
    CenterPopupView(context) {

    companion object {
        /**
         * Casts the value show returns back to this class, which matches because asCustom was
         * handed an instance of this same class.
         */
        fun create(context: Context, exitCallback: () -> Unit): PublishCommentExitDialog {
            return XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(PublishCommentExitDialog(context, exitCallback))
                .show() as PublishCommentExitDialog
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_publish_comment_exit
    }

    /**
     * Fixed height of 192 dp converted by dpToPx; for example, at a density factor of 3 it comes
     * to 576 px.
     */
    override fun getPopupHeight(): Int {
        return dpToPx(192f)
    }

    override fun onCreate() {
        super.onCreate()
        
        // 设置根布局
        findViewById<View>(R.id.dialog_root_layout).apply {
            // The white fill and 12 dp corners are set in code, so they replace any background the
            // layout gives this root view.
            background = GradientDrawable().apply {
                setColor(ContextCompat.getColor(context, R.color.white))
                cornerRadius = dpToPx(12f).toFloat()
                shape = shape_rectangle
            }
        }

        // 设置标题
        findViewById<TextView>(com.dravovel.tiantian.R.id.tv_title).apply {
            text = "要放弃评价吗？"
            setTextColor(ContextCompat.getColor(context, R.color.color_3c))
            textSize = 17f
            // If no font family matches this name, Typeface.create falls back to the default
            // family, so the bold style is what reliably applies.
            typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
            gravity = Gravity.CENTER
        }

        // 设置消息文本
        findViewById<TextView>(R.id.tv_message).apply {
            text = "辛苦编辑的内容将无法保存哦"
            setTextColor(ContextCompat.getColor(context, R.color.color_87))
            textSize = 12f
            typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)
            gravity = Gravity.CENTER
        }

        // 设置取消按钮
        findViewById<TextView>(com.dravovel.tiantian.R.id.btn_cancel).apply {
            background = GradientDrawable().apply {
                setColor(ContextCompat.getColor(context, R.color.white))
                cornerRadius = dpToPx(19f).toFloat()
                shape = shape_rectangle
                setStroke(dpToPx(1f), Color.parseColor("#9E9E9E"))
            }
            text = "放弃"
            textSize = 12f
            setTextColor(ContextCompat.getColor(context, R.color.color_35))
            typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
            gravity = Gravity.CENTER

            // dismiss is called before exitCallback, so the popup is already closing even if the
            // callback finishes the host screen.
            setOnClickListener {
                dismiss()
                exitCallback()
            }
        }

        // 设置继续编辑按钮
        findViewById<TextView>(R.id.btn_user_card).apply {
            background = GradientDrawable().apply {
                setColor(ContextCompat.getColor(context, R.color.color_f9dd4a))
                cornerRadius = dpToPx(19f).toFloat()
                shape = shape_rectangle
            }
            setTextColor(ContextCompat.getColor(context, R.color.color_0d))
            text = "继续编辑"
            textSize = 12f
            typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
            gravity = Gravity.CENTER

            // Continue editing only closes the popup and leaves the caller's edited content
            // untouched.
            setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Converts dp to whole pixels through AutoSizeUtils using this view's context, and every size
     * in this popup goes through it.
     */
    private fun dpToPx(dpValue: Float): Int {
        return AutoSizeUtils.dp2px(context, dpValue)
    }
}
