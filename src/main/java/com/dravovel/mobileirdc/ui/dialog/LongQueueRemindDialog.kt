/*
 * Shows a popup card, opened through the companion create function, that runs the clickItem
 * callback when a tap lands inside the card and closes on any single tap or an upward fling.
 * onCreate finds the card view, gives it a background, and installs a GestureDetector as the
 * popup's touch listener. The detector's tap callback uses isPointInView to decide whether the tap
 * hit the card.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.BarUtils
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.PositionPopupView
import com.timmy.customlayout.dp
import com.timmy.customlayout.shape_rectangle

import me.jessyan.autosize.utils.AutoSizeUtils

@SuppressLint("ViewConstructor")
class LongQueueRemindDialog(context: Context, private val clickItem: () -> Unit) :
    PositionPopupView(context) {

    /**
     * Card view found in onCreate; the tap handler tests taps against its on-screen bounds, so it
     * must be assigned before any touch is handled.
     */
    private lateinit var itemRootLayout: View

    //手势识别
    private var mGestureDetector: GestureDetector? = null

    /**
     * Compares a screen point with the view's on-screen rectangle, built from getLocationOnScreen
     * plus the measured size. Edges count as inside, so a view at left 20 with width 300 accepts x
     * from 20 to 320. A null view counts as a miss.
     */
    private fun isPointInView(view: View?, x: Float, y: Float): Boolean {
        if (view == null) {
            return false
        }
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        val right = left + view.measuredWidth
        val bottom = top + view.measuredHeight
        return y >= top && y <= bottom && x >= left && x <= right
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate() {
        super.onCreate()
        itemRootLayout = findViewById(R.id.item_root_layout)
        //圆角
        val gd = GradientDrawable()
        gd.shape = shape_rectangle
        //设置颜色
        gd.setColor(Color.parseColor("#FFFFFF"))
        //四个角弧形角度
        gd.cornerRadius = dp(12)
        //设置背景
        itemRootLayout.background = gd


        //标题
        val tvTitle: TextView = findViewById(com.dravovel.tiantian.R.id.tv_title)
        tvTitle.typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)

        //内容
        val tvMsg: TextView = findViewById(R.id.tv_message)
        tvMsg.typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)


        //初始化手势识别器
        mGestureDetector = GestureDetector(
            context, object : GestureDetector.OnGestureListener {
                override fun onDown(e: MotionEvent?): Boolean {
                    return false
                }

                override fun onShowPress(e: MotionEvent?) {

                }

                // Every completed single tap closes the popup; the click callback runs only when
                // the raw tap point lies within the card.
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    dismiss()
                    //当前手指点击的位置是否在itemRootLayout的view区域内
                    // (the tap's point on screen, as isPointInView compares it with on-screen bounds)
                    val x = e.rawX
                    val y = e.rawY
                    if (isPointInView(view = itemRootLayout, x = x, y = y)) {
                        //回调点击item事件
                        clickItem.invoke()
                    }
                    return true
                }

                // Scrolls are reported as consumed but trigger nothing.
                override fun onScroll(
                    e1: MotionEvent?,
                    e2: MotionEvent?,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean {
                    return true
                }

                override fun onLongPress(e: MotionEvent?) {

                }

                override fun onFling(
                    e1: MotionEvent,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    // Screen y grows downward, so a negative vertical velocity is an upward fling,
                    // which closes the popup; other flings are left unhandled.
                    if (velocityY < 0) {
                        dismiss()
                        return true
                    }
                    return false
                }
            }
        )

        //设置onTouch
        this.setOnTouchListener { _, event ->
            //手势事件交由手势识别器处理
            mGestureDetector!!.onTouchEvent(event)

        }

    }

    /**
     * Fixed width of 331 dp, converted to pixels through AutoSizeUtils.
     */
    override fun getPopupWidth(): Int {
        return AutoSizeUtils.dp2px(context, 331f)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_long_queue_remind
    }

    companion object Factory {


        /**
         * init Dialog
         * @param context Context
         * @param clickItem  () -> Unit
         * @return LongQueueRemindDialog
         */
        fun create(
            context: Context,
            clickItem: () -> Unit
        ): LongQueueRemindDialog {
            // Builds and shows the popup and returns it by casting the result of show(). The
            // vertical offset is the sum of two status bar heights: the ImmersionBar value, which
            // is 0 when the context is not an Activity, and the BarUtils value. With 24 px from
            // each, the offset is 48 px.
            val activity = context as? Activity
            val statusBarHeight = (activity?.let { ImmersionBar.getStatusBarHeight(it) } ?: 0)
            val statusBarHeightFromSp = BarUtils.getStatusBarHeight()
            return XPopup.Builder(context)
                .Y(true)
                .V(true)
                .S(false)
                .Q(false)
                .isDestroyOnDismiss(true)
                .offsetY(statusBarHeightFromSp + statusBarHeight)
                .asCustom(
                    LongQueueRemindDialog(
                        context,
                        clickItem
                    )
                )
                .show() as LongQueueRemindDialog
        }
    }

}
