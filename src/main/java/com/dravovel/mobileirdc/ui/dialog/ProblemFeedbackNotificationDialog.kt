/*
 * Shows a white rounded card popup that closes on an upward fling or any single tap, and runs
 * clickItem only when that tap lands on the card itself. The companion create builds and shows it
 * through XPopup, shifted down by the status bar height. onCreate styles the layout from
 * getImplLayoutId, then builds a GestureDetector whose listener decides between dismissing and the
 * callback. The touch listener sends every event to that detector, so the detector is assigned
 * before the listener is attached.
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
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.PositionPopupView
import com.timmy.customlayout.dp
import com.timmy.customlayout.shape_rectangle

import me.jessyan.autosize.utils.AutoSizeUtils

@SuppressLint("ViewConstructor")
class ProblemFeedbackNotificationDialog(
    context: Context,
    private val clickItem: () -> Unit
) : PositionPopupView(context) {

    private lateinit var itemRootLayout: View

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate() {
        super.onCreate()

        // Set here, before the gesture detector is built, so the lateinit field is filled before
        // any tap handler or isPointInView reads it.
        itemRootLayout = findViewById(com.dravovel.mobileirdc.R.id.item_root_layout)
        val drawable = GradientDrawable()
        drawable.setShape(shape_rectangle)
        drawable.setColor(Color.parseColor("#FFFFFF"))
        // The 12 dp corner radius goes into a new background that replaces any background the
        // layout set.
        drawable.cornerRadius = dp(12)
        itemRootLayout.background = drawable

        val titleTv = findViewById<TextView>(com.dravovel.tiantian.R.id.tv_title)

        titleTv.typeface =
            Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
        val messageTv = findViewById<TextView>(com.dravovel.mobileirdc.R.id.tv_message)
        messageTv.typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)

        mGestureDetector = GestureDetector(context, object : GestureDetector.OnGestureListener {

            override fun onDown(e: MotionEvent?): Boolean {
                return false
            }

            // A negative velocityY means the finger moved up the screen. Downward or purely
            // horizontal flings return false and leave the popup open.
            override fun onFling(
                e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float
            ): Boolean {
                //上滑消失
                if (velocityY < 0) {
                    dismiss()
                    return true
                }
                return false
            }

            override fun onLongPress(e: MotionEvent?) {}

            override fun onScroll(
                e1: MotionEvent?,
                e2: MotionEvent?,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                // Scrolls are reported as consumed but trigger nothing here, so a slow drag
                // neither dismisses nor clicks.
                return true
            }

            override fun onShowPress(e: MotionEvent?) {}

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                dismiss()
                // The tap's point on screen, as isPointInView compares it with on-screen bounds.
                val x = e.rawX
                val y = e.rawY
                // dismiss() is called on every single tap before the hit test, and clickItem runs only
                // when the tap also lands inside itemRootLayout.
                if (isPointInView(itemRootLayout, x, y)) {
                    clickItem.invoke()
                }
                return true
            }

        })

        // The listener returns the detector's result as whether the event was consumed.
        this.setOnTouchListener { _, event ->
            mGestureDetector!!.onTouchEvent(event)
        }
    }


    override fun getPopupWidth(): Int {
        // 331 is passed through AutoSizeUtils.dp2px, so the width follows the adapted screen
        // density rather than a fixed pixel count.
        return AutoSizeUtils.dp2px(context, 331f)
    }

    override fun getImplLayoutId(): Int {
        return com.dravovel.mobileirdc.R.layout.dialog_problem_feedback_notification
    }

    companion object {
        /**
         * The cast is sound because asCustom receives an instance of this class.
         */
        fun create(
            context: Context,
            clickItem: () -> Unit
        ): ProblemFeedbackNotificationDialog {
            // Only an Activity context adds the ImmersionBar status bar term. Any other context contributes 0,
            // leaving just BarUtils' status bar height.
            return XPopup.Builder(context)
                .Y(true)
                .V(true)
                .S(false)
                .Q(false)
                .isDestroyOnDismiss(true)
                .offsetY(
                    (if (context is Activity) ImmersionBar.getStatusBarHeight(context) else 0)
                            + BarUtils.getStatusBarHeight()
                )
                .asCustom(ProblemFeedbackNotificationDialog(context, clickItem))
                .show() as ProblemFeedbackNotificationDialog
        }
    }

    /**
     * Bounds are the on-screen position plus the measured size, with edges included. For example,
     * a view at (10, 50) measuring 100x40 accepts x in 10..110 and y in 50..90. A null view gives
     * false.
     */
    private fun isPointInView(v: View?, x: Float, y: Float): Boolean {
        if (v == null) return false
        val location = IntArray(2)
        v.getLocationOnScreen(location)
        val left: Int = location[0]
        val top: Int = location[1]
        val right: Int = left + v.measuredWidth
        val bottom: Int = top + v.measuredHeight
        return if (y >= top && y <= bottom && x >= left && x <= right) {
            true
        } else false
    }

    /**
     * Stays null until onCreate assigns it.
     */
    private var mGestureDetector: GestureDetector? = null
}
