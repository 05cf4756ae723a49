/*
 * A movable key for an on-screen virtual handle. It builds its label from the key code's default
 * name plus an optional description, and paints that label itself in one or two lines instead of
 * letting TextView draw. While mCanTouchMove is set, it can be dragged inside the screen bounds.
 * On release it snaps to SupportLineView guide lines in its parent FrameLayout and stores the
 * result in its layout params. keyType is read both when the label is built and when it is
 * painted, and the drag margins are shared between ACTION_MOVE and ACTION_UP.
 */
package com.dravovel.mobileirdc.ui.view.virtualHandle

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ScreenUtils
import com.dravovel.mobileirdc.ext.RandomUtils
import com.dravovel.mobileirdc.ui.view.jview.SupportLineView
import android.content.Context
import java.util.Locale
import kotlin.math.abs

/**
 * Description: 按键控件
 */
open class CustomHandleKeyView : AppCompatTextView, View.OnTouchListener {

    /**
     * 按钮码值
     */
    var keyCode = 0

    /**
     * 描述
     */
    var keyboardDescription: String? = null
        set(value) {
            // For key types other than 5 and 6, the default name for keyCode comes first, with a
            // distinct, non-empty description on a second line, giving "default\ndescription".
            // Otherwise the label is the default name alone. keyCode and keyType are read only at
            // this moment, so they must be set before the description.
            field = value
            var mKeyValue = value
            if (keyType != 5 && keyType != 6) {
                val defaultDescription = RandomUtils.getButtonName(keyCode)
                if (defaultDescription != mKeyValue && !mKeyValue.isNullOrEmpty()) {
                    mKeyValue = "${defaultDescription}\n${mKeyValue}"
                } else {
                    mKeyValue = defaultDescription
                }
            }
            // onDraw later splits this text at its first newline, so the line order set here
            // decides which part is painted as which line.
            text = mKeyValue
            invalidate()
        }

    /**
     * Written while dragging and copied into the FrameLayout params on ACTION_UP.
     */
    var leftMargin = 0

    var topMargin = 0

    /**
     * 按钮类型
     */
    var keyType = 0

    /**
     * 摇杆类型
     */
    var rockType = 0

    /**
     * 长按标识
     */
    var isLongPress = false

    /**
     * 长摁
     */
    var isContinuous = false

    /**
     * 是否按下
     */
    var isPressDown = false

    /**
     * 连续点击频率  默认为 0.1
     */
    var continuousFrequency = 0.10f

    /**
     * 按键大小
     */
    var size = 6
    /**
     * Still 0 when initView runs; drawKeyText sets it to density * 6 on every draw.
     */
    var mMinTextSize = 0f
    val mMaxTextSize = 48f


    var viewheight = 0f
    var viewWidth = 0f

    /**
     * 定义手指开始触摸的位置
     */
    private var startX = 0
    private var startY = 0

    /**
     * 定义手指停止触摸的位置
     */
    private var endX = 0
    private var endY = 0
    var mCanTouchMove = false
    private var isMoved = false
    private var mPaint: Paint? = null
    private var screenHeight = 0
    private var screenWidth = 0
    /**
     * Size of the last line drawn with isTop true; lines drawn with isTop false use four fifths of
     * it.
     */
    private var firstSize = 0f
    /**
     * Raw measure-spec sizes from onMeasure, used as the key's size when clamping and snapping.
     */
    var mViewHeight = 0
    var mViewWidth = 0
    var isFling = false

    var editIndex: Long = 0L

    // 上一次触摸的X轴坐标
    private var lastX = 0

    // 上一次触摸的Y轴坐标
    private var lastY = 0
    private var keyLayoutParams: FrameLayout.LayoutParams? = null
    fun setOnCusKeyViewClickListener(listener: CusKeyViewClickListener?) {
        mListener = listener
    }

    protected var mListener: CusKeyViewClickListener? = null

    /**
     * A null context throws here, because of the !! assertion.
     */
    constructor(context: Context?) : super(context!!) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!, attrs, defStyleAttr
    ) {
        initView()
    }

    fun initView() {
        setOnTouchListener(this)
        // Reading this property runs its getter, which caches the screen size and centres the
        // gravity; the read itself produces no value.
        initScreenBounds
        mPaint = Paint() // 抗锯齿
        mPaint?.isAntiAlias = true
        // Sets the view's own text size in pixels from mMinTextSize.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, mMinTextSize)
    }

    private val initScreenBounds: Unit
        get() {
            screenHeight = ScreenUtils.getScreenHeight()
            screenWidth = ScreenUtils.getScreenWidth()
            gravity = Gravity.CENTER
        }

    /**
     * 按钮组合绘制
     */
    private fun drawKeyText(
        canvas: Canvas, width: Int, height: Int, desStr: CharSequence, mTop: Float, isTop: Boolean
    ) {
        var textSize: Float
        val density = resources.displayMetrics.density
        val textLength = desStr.length
        val mLeft = paddingLeft
        val mRight = paddingRight
        val mPaddingTop = paddingTop
        val mBottom = getPaddingBottom()
        val mVerticalSpace: Int = height - mPaddingTop - mBottom
        val fontMetrics = paint.fontMetrics
        val font = fontMetrics.bottom - fontMetrics.top
        // Base size is density * 6 + size * 2, capped at 48 px. With density 3 and size 6 this
        // gives 18 + 12 = 30. With density 3.5 and size 20 it gives 61, which is cut to 48.
        mMinTextSize = density * 6
        textSize = mMinTextSize + size * 2
        if (textSize > mMaxTextSize) {
            textSize = mMaxTextSize
        }
        if (isTop) {
            firstSize = textSize
        } else {
            // The line drawn with isTop false gets firstSize * 4/5, e.g. 30 becomes 24. In onDraw
            // this line is painted before the isTop line, so it uses the firstSize left from the
            // previous draw.
            textSize = firstSize - firstSize / 5
        }
        mPaint!!.textSize = textSize
        mPaint!!.color = currentTextColor
        val rectBounds = Rect()
        mPaint!!.getTextBounds(desStr.toString(), 0, textLength, rectBounds)


        val paintMetrics = mPaint!!.fontMetrics
        val top = paintMetrics.top
        val bottom = paintMetrics.bottom

        val textWidth = rectBounds.width()
        // Horizontal start that centres the measured text width, shifted by half the padding
        // difference. With width 200, text 60 and both paddings 10, it is 70.
        val mAlignment = (width - textWidth + mLeft - mRight) / 2
        val textHeight = bottom - top
        // Baseline that centres the font height in the padded space; subtracting the negative top
        // moves from the box top to the baseline. With height 100, no padding, top -28 and bottom
        // 7, this is 100 - 50 - 17.5 + 28 = 60.5, truncated to 60.
        val mVertical =
            (mPaddingTop + mVerticalSpace - mVerticalSpace / 2 - textHeight / 2 - top).toInt().toFloat()
        // Types 5 and 6 are drawn alike, not upper-cased, with a fixed extra x offset. Text longer
        // than 6 characters is drawn 7 px smaller at offset 72 instead of 25. The alignment was
        // measured at the larger size.
        if (keyType == 5) {
            if (desStr.length > 6) {
                mPaint!!.textSize = mPaint!!.textSize - 7
                canvas.drawText(desStr, 0, textLength, (mAlignment + 72).toFloat(), mVertical, mPaint!!)
            } else {
                canvas.drawText(desStr, 0, textLength, (mAlignment + 25).toFloat(), mVertical, mPaint!!)
            }

        } else if (keyType == 6) {
            if (desStr.length > 6) {
                mPaint!!.textSize = mPaint!!.textSize - 7
                canvas.drawText(desStr, 0, textLength, (mAlignment + 72).toFloat(), mVertical, mPaint!!)
            } else {
                canvas.drawText(desStr, 0, textLength, (mAlignment + 25).toFloat(), mVertical, mPaint!!)
            }

        } else {
            // All other types are bold and upper-cased; the bold typeface stays on mPaint for
            // later draws.
            mPaint!!.typeface = Typeface.DEFAULT_BOLD
            if (!isTop) {
                val name = desStr.toString().uppercase(Locale.getDefault())
                // The line drawn with isTop false is shifted by font * mTop plus size * 3; the
                // isTop line is shifted only by font * mTop.
                val baseline = mVertical + font * mTop + size * 3
                canvas.drawText(name, 0, textLength, mAlignment.toFloat(), baseline, mPaint!!)
            } else {
                val name = desStr.toString().uppercase(Locale.getDefault())
                canvas.drawText(name, 0, textLength, mAlignment.toFloat(), mVertical + font * mTop, mPaint!!)
            }
        }
        invalidate()
    }

    /**
     * super.onDraw is not called, so only the lines painted by drawKeyText appear.
     */
    override fun onDraw(canvas: Canvas) {
        val mWidth = width
        val mHeight = height
        val text = text
        if (!TextUtils.isEmpty(text)) {
            var topStr = ""
            if (text.toString().contains("\n")) {
                topStr = text.toString().substring(0, text.toString().indexOf("\n"))
                val footStr = text.toString().substring(
                    topStr.length + 1, text.toString().length
                )
                if (!TextUtils.isEmpty(topStr)) {
                    // The text before the newline is passed with mTop 8 and isTop false. The text
                    // after it is passed with mTop -8 and isTop true, so it also sets firstSize.
                    drawKeyText(canvas, mWidth, mHeight, topStr, 8f, false)
                }
                if (!TextUtils.isEmpty(footStr)) {
                    drawKeyText(canvas, mWidth, mHeight, footStr, -8f, true)
                }
            } else if (!TextUtils.isEmpty(text)) {
                drawKeyText(canvas, mWidth, mHeight, text, 0f, true)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // These are the spec sizes, not the measured dimensions, so an AT_MOST spec yields its
        // limit.
        mViewWidth = MeasureSpec.getSize(widthMeasureSpec)
        mViewHeight = MeasureSpec.getSize(heightMeasureSpec)
    }

    override fun onTouch(v: View, motionEvent: MotionEvent): Boolean {
        // Returning false when dragging is off lets the touch reach normal TextView handling.
        if (!mCanTouchMove) return false
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = motionEvent.rawX.toInt()
                lastY = motionEvent.rawY.toInt()
                startX = lastX
                startY = lastY
            }
            MotionEvent.ACTION_MOVE -> {
                if (!mCanTouchMove) {
                    return true
                }
                isMoved = true
                // Deltas in raw screen coordinates since the previous event; lastX and lastY are
                // refreshed after the move, so each step is incremental.
                val dx = motionEvent.rawX.toInt() - lastX
                val dy = motionEvent.rawY.toInt() - lastY
                leftMargin = v.left + dx
                topMargin = v.top + dy
                var right = v.right + dx
                var bottom = v.bottom + dy
                // Clamps to the bounds read in initScreenBounds, keeping the view's size while it is pushed back
                // inside.
                if (leftMargin < 0) {
                    leftMargin = 0
                    right = leftMargin + mViewWidth
                }
                if (right > screenWidth) {
                    right = screenWidth
                    leftMargin = right - mViewWidth
                }
                if (topMargin < 0) {
                    topMargin = 0
                    bottom = topMargin + mViewHeight
                }
                if (bottom > screenHeight) {
                    bottom = screenHeight
                    topMargin = bottom - mViewHeight
                }
                // Moves the view directly. The layout params are only updated on ACTION_UP, so a
                // layout pass before then puts the view back.
                v.layout(leftMargin, topMargin, right, bottom)
                lastX = motionEvent.rawX.toInt()
                lastY = motionEvent.rawY.toInt()
            }
            MotionEvent.ACTION_UP -> {
                if (isMoved) {
                    // Throws ClassCastException unless both the params and the parent belong to
                    // FrameLayout.
                    keyLayoutParams = getLayoutParams() as FrameLayout.LayoutParams
                    val parent = parent as FrameLayout
                    val count = parent.childCount
                    var x = -1
                    var y = -1
                    var w = 0
                    var h = 0
                    // The last SupportLineView with orientation 1 gives x and w, and the last with
                    // orientation 2 gives y and h. A value of -1 means no such guide, and that
                    // axis is not snapped.
                    for (i in 0 until count) {
                        val child = parent.getChildAt(i)
                        if (child is SupportLineView) {
                            if (child.getOrientation() == 1) {
                                x = child.leftMargin
                                w = child.width
                            }
                        }
                        if (child is SupportLineView) {
                            if (child.getOrientation() == 2) {
                                y = child.topMargin
                                h = child.height
                            }
                        }
                    }
                    // 靠近竖直辅助线时吸附
                    if (x != -1) {
                        // A key whose centre is left of the guide centre snaps its right edge onto
                        // it. Example: guide at 300, width 4, centre 302; a 100-wide key at 180
                        // has centre 230. 72 is not ≤ 50, but 302 - 280 = 22 ≤ 50, so leftMargin
                        // becomes 202.
                        val center = x + w / 2
                        if (leftMargin + mViewWidth / 2 <= center) {
                            if (center - (leftMargin + mViewWidth / 2) <= mViewWidth / 2 || center - (leftMargin + mViewWidth) <= 50) {
                                leftMargin = center - mViewWidth
                            }
                        } else {
                            // A key whose centre is right of the guide snaps its left edge onto
                            // the guide centre.
                            if (leftMargin + mViewWidth / 2 - center < mViewWidth / 2 || leftMargin - center <= 50) {
                                leftMargin = center
                            }
                        }
                    }
                    // 靠近水平辅助线时吸附
                    if (y != -1) {
                        val center = y + h / 2
                        if (topMargin + mViewHeight / 2 <= center) {
                            // For a key above the guide centre, the first test measures from y,
                            // the guide's top, while the second measures the key's bottom edge
                            // against the centre.
                            if (y - (topMargin + mViewHeight / 2) <= mViewHeight / 2 || center - (topMargin + mViewHeight) <= 50) {
                                topMargin = center - mViewHeight
                            }
                        } else {
                            // Below the guide, the top edge snaps only when it lies from half the
                            // key height above the centre to under 50 px below it.
                            if (topMargin - center >= -(mViewHeight / 2) && topMargin - center < 50) {
                                topMargin = center
                            }
                        }
                    }
                    // Storing the margins makes the new position survive later layout passes.
                    keyLayoutParams!!.leftMargin = leftMargin
                    keyLayoutParams!!.topMargin = topMargin
                    setLayoutParams(keyLayoutParams)
                }
                endX = motionEvent.rawX.toInt()
                endY = motionEvent.rawY.toInt()
                // A release within 1 px of the press point returns false; any other release
                // reports the event as consumed.
                if (abs(startX - endX) < 1 && abs(startY - endY) < 1) {
                    return false
                }
            }
        }
        return true
    }
}
