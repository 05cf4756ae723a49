/*
 * Shows a fixed-size centered confirmation popup with the user's elapsed online time and two
 * buttons: cancel and confirm. The companion's show builds it through XPopup and displays it at
 * once. The popup later calls onCreate, which styles the root and both buttons with code-built
 * rounded GradientDrawables and fills the time text. The only state shared across calls is the
 * constructor's seconds count and the getOff callback that the confirm button fires.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.dravovel.mobileirdc.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.timmy.customlayout.shape_rectangle
import java.text.DecimalFormat
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * userUseTime is read as a number of seconds, and getOff is run each time the confirm button is
 * tapped.
 */
class NewGetOffDialog(
    context: Context,
    private val userUseTime: Long,
    private val getOff: () -> Unit
) : CenterPopupView(context) {

    companion object {

        // 创建并显示下机确认弹窗
        fun show(
            context: Context,
            userUseTime: Long,
            getOff: () -> Unit
        ): NewGetOffDialog {
            // Neither a touch outside nor the back key dismisses this popup, so it closes only
            // through the cancel button or through code that holds the returned reference.
            val view: BasePopupView = XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .T(false)
                .R(false)
                .asCustom(
                    NewGetOffDialog(context, userUseTime, getOff)
                )
            view.show()
            // The cast relies on asCustom returning the same NewGetOffDialog instance that was
            // passed to it.
            return view as NewGetOffDialog
        }
    }

    /**
     * The value is converted through AutoSizeUtils rather than the raw display density, so it
     * follows that library's screen scaling.
     */
    private fun dpToPx(dp: Float): Int {
        return AutoSizeUtils.dp2px(context, dp)
    }

    private fun isPortrait(): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_get_off_new
    }

    /**
     * Together with getPopupWidth, this fixes the popup at 259 by 192 dp, whatever the layout's
     * own size.
     */
    override fun getPopupHeight(): Int {
        return dpToPx(192f)
    }

    override fun getPopupWidth(): Int {
        return dpToPx(259f)
    }

    override fun onCreate() {
        super.onCreate()
        // The root's corner radius: 10 dp in pixels.
        val rootCornerRadius = dpToPx(10f)
        // The background is built in code and replaces any background set on this view in the
        // layout.
        val root = findViewById<View>(R.id.dialog_root_layout)
        // 设置根布局背景圆角 + 颜色
        val gd = GradientDrawable()
        gd.shape = shape_rectangle
        gd.setColor(ContextCompat.getColor(root.context, R.color.color_dde9f6))
        gd.cornerRadius = rootCornerRadius.toFloat()
        root.background = gd

        //当前时间
        // 1. 把 userUseTime（单位秒）转换成 小时 和 分钟
        val hours = userUseTime / 3600       // 小时
        // For example, 3725 seconds gives 3725 / 3600 = 1 hour, and (3725 / 60) % 60 = 62 % 60 = 2
        // minutes, so the text reads 01:02.
        val minutes = (userUseTime / 60) % 60     // 剩余分钟 0~59

        // 2. 格式化成两位数字，比如 08、06
        val decimalFormat = DecimalFormat("#00")
        val hourStr = decimalFormat.format(hours)
        val minuteStr = decimalFormat.format(minutes)

        val textView = findViewById<TextView>(R.id.text_view_current_time)
        textView.gravity = Gravity.CENTER

        // 3. 拼接成 “08:06”
        val timeStr = "$hourStr:$minuteStr"

        // 4. 使用 SpanUtils 渲染：前半段小字 + 后半段大字
        val span = SpanUtils.with(textView)
            .appendLine(textView.context.getString(R.string.current_control_online_time))
            .setFontSize(12, true)
            .setForegroundColor(ContextCompat.getColor(textView.context, R.color.color_636D7B))
            .setTypeface(
                Typeface.create(
                    "PingFangSC-Medium, sans-serif;",
                    Typeface.NORMAL
                )
            )
            .append(timeStr)
            .setFontSize(29, true)
            .setForegroundColor(ContextCompat.getColor(textView.context, R.color.color_223146))
            .setTypeface(
                Typeface.create(
                    "PingFangSC-Semibold, sans-serif;",
                    Typeface.BOLD
                )
            )
        // create applies the built spans as the text of textView: a 12 sp label line, then the
        // time in bold 29 sp.
        span.create()

        //取消按钮
        val btnCancel = findViewById<TextView>(com.dravovel.tiantian.R.id.tv_cancel)
        btnCancel.setTextSize(12f)
        btnCancel.setTextColor(ContextCompat.getColor(btnCancel.context, R.color.white))
        btnCancel.setTypeface(
            Typeface.create(
                "PingFangSC-Medium, sans-serif;",
                Typeface.NORMAL
            )
        )
        val cancelButtonDrawable = GradientDrawable()
        cancelButtonDrawable.shape = shape_rectangle
        cancelButtonDrawable.setColor(
            ContextCompat.getColor(
                btnCancel.context,
                R.color.color_46576db
            )
        )
        // The 17 dp radius is the same for both buttons.
        cancelButtonDrawable.cornerRadius = this.dpToPx(17f).toFloat()
        btnCancel.background = cancelButtonDrawable
        // Cancel only closes the popup and never calls getOff.
        btnCancel.setOnClickListener {
            this.dismiss()
        }


        //立即下机
        val btnSure = findViewById<TextView>(R.id.tv_sure)

        btnSure.setTextSize(12f)
        btnSure.setTextColor(ContextCompat.getColor(btnSure.context, R.color.black))
        btnSure.setTypeface(
            Typeface.create(
                "PingFangSC-Medium, sans-serif;",
                Typeface.NORMAL
            )
        )
        val sureButtonDrawable = GradientDrawable()
        sureButtonDrawable.shape = shape_rectangle
        sureButtonDrawable.setColor(
            ContextCompat.getColor(
                btnSure.context,
                R.color.color_f9d64a
            )
        )
        sureButtonDrawable.cornerRadius = this.dpToPx(17f).toFloat()
        btnSure.background = sureButtonDrawable
        // The popup is not dismissed here, so the getOff callback itself decides whether it stays
        // open, and repeated taps call it again each time.
        btnSure.setOnClickListener {
            getOff.invoke()
        }

    }


}
