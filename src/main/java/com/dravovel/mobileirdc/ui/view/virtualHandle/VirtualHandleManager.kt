/*
 * Turns a list of JVkeyBean entries into on-screen virtual gamepad key views, and turns edited key
 * views back into a JSON key layout. buildHandleViews makes a HandleView and an inflated key
 * container of keys that cannot be dragged. addCustomKeyViews fills an editing FrameLayout with
 * keys that can be dragged and report clicks. Both map keyType 1, 4, 5 and 6 to HandleButtonView,
 * 2 to HandleStickView and 3 to HandleDirectionalPadView. Positions and sizes are stored as
 * percentages of the activity size, exportKeyConfig reverses that arithmetic, and resizeKeyView
 * rescales one key from a numeric size setting.
 */
package com.dravovel.mobileirdc.ui.view.virtualHandle

import android.app.Activity
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ConvertUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.JVkeyBean
import com.dravovel.mobileirdc.ui.view.jview.HandleView
import java.util.ArrayList

/**
 * 自定义按键管理器
 * 管理 HandleView 的构建、按键添加、按键配置导出等逻辑
 */
internal class VirtualHandleManager(
    private val isCloudPc: Boolean
) {

    /**
     * Subclassing TypeToken keeps the generic element type at runtime, so Gson in exportKeyConfig
     * serializes the list as List<JVkeyBean> rather than as a raw list.
     */
    internal class KeyBeanListType : TypeToken<List<JVkeyBean>>()

    /**
     * Holds the HandleView from the latest buildHandleViews call, and release acts on this
     * reference. It stays null until the first build, and each later build replaces it.
     */
    private var handleView: HandleView? = null

    /**
     * 构建手柄 HandleView 及其内部 keyboardContainer
     */
    fun buildHandleViews(
        mActivityWidth: Int,
        mActivityHeight: Int,
        mActivity: Activity,
        keyBeans: List<JVkeyBean>
    ): Pair<HandleView, ViewGroup> {
        handleView = HandleView(mActivity)

        // The HandleView is sized to exactly the width and height passed in, the same values later
        // used to turn bean percentages into pixels.
        val params = RelativeLayout.LayoutParams(mActivityWidth, mActivityHeight)
        handleView!!.layoutParams = params

        // Inflating with handleView as parent but attachToRoot false gives the container layout
        // params from that parent without adding it. The caller gets both views in the returned
        // Pair and must attach the container itself.
        val keyboardContainer = LayoutInflater.from(mActivity).inflate(
            R.layout.layout_vkey_custom,
            handleView, false
        ) as ViewGroup

        // Each bean yields at most one view. Beans with a keyType outside 1 to 6, or whose
        // drawables fail to load, are skipped without error, so the container can hold fewer views
        // than the list has entries.
        for (jVkeyBean in keyBeans) {
            val keyBeanParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            // Bean margins and sizes are percentages of the activity size. For example, leftMargin
            // 10 on a 1920-px-wide activity gives 10 / 100 * 1920 = 192 px, truncated by toInt.
            keyBeanParams.leftMargin =
                (jVkeyBean.leftMargin / 100 * mActivityWidth).toInt()
            keyBeanParams.topMargin =
                (jVkeyBean.topMargin / 100 * mActivityHeight).toInt()
            keyBeanParams.width = (jVkeyBean.width / 100 * mActivityWidth).toInt()
            // Height is scaled by the activity width, not its height, here and in exportKeyConfig.
            // A key therefore keeps its width-to-height ratio on any screen shape, and the export
            // turns it back into the same percentage.
            keyBeanParams.height = (jVkeyBean.height / 100 * mActivityWidth).toInt()
            // Types 1, 4, 5 and 6 all become plain buttons. The when block below only decides
            // their images and label placement.
            if (jVkeyBean.keyType == 1 || jVkeyBean.keyType == 4 || jVkeyBean.keyType == 5 || jVkeyBean.keyType == 6) {
                val handleButtonView = HandleButtonView(mActivity)
                handleButtonView.keyCode = jVkeyBean.scanCode
                handleButtonView.keyType = jVkeyBean.keyType
                // Keys built here stay where the layout puts them, unlike the editing keys from
                // addCustomKeyViews.
                handleButtonView.mCanTouchMove = false
                handleButtonView.rockType = jVkeyBean.rockType
                handleButtonView.keyboardDescription = jVkeyBean.keyboardDescription
                handleButtonView.isFling = jVkeyBean.isFling
                handleButtonView.size = jVkeyBean.size
                handleButtonView.isContinuous = jVkeyBean.isContinuous
                handleButtonView.isLongPress = jVkeyBean.isLongPress
                handleButtonView.continuousFrequency = jVkeyBean.continuousFrequency
                // Play keys get a white label, while editing keys use R.color.color_50_white.
                handleButtonView.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.white
                    )
                )
                var keyDefaultDrawable: Drawable? = null
                var keyPressDrawable: Drawable? = null
                // Types 1 and 4 share the rocker button images. Types 5 and 6 each get their own
                // select or start images plus a right-aligned label.
                when (jVkeyBean.keyType) {
                    1, 4 -> {
                        keyDefaultDrawable = ContextCompat.getDrawable(
                            mActivity,
                            R.mipmap.img_handle_rocker_default
                        )
                        keyPressDrawable = ContextCompat.getDrawable(
                            mActivity,
                            R.mipmap.img_handle_rocker_press
                        )
                    }

                    5 -> {
                        // Aligns the label to the right, with 10 dp of right padding converted to
                        // pixels by ConvertUtils.
                        handleButtonView.gravity = Gravity.RIGHT or Gravity.CENTER
                        handleButtonView.setPadding(0, 0, ConvertUtils.dp2px(10f), 0)
                        keyDefaultDrawable = ContextCompat.getDrawable(
                            mActivity,
                            R.mipmap.img_virtual_handle_button_select
                        )
                        keyPressDrawable = ContextCompat.getDrawable(
                            mActivity,
                            R.mipmap.img_virtual_handle_button_select_press
                        )
                    }

                    6 -> {
                        handleButtonView.gravity = Gravity.RIGHT or Gravity.CENTER
                        handleButtonView.setPadding(0, 0, ConvertUtils.dp2px(10f), 0)
                        keyDefaultDrawable = ContextCompat.getDrawable(
                            mActivity,
                            R.mipmap.img_virtual_handle_button_start
                        )
                        keyPressDrawable = ContextCompat.getDrawable(
                            mActivity,
                            R.mipmap.img_virtual_handle_button_start_press
                        )
                    }
                }

                // Every handled type assigns both drawables, so null here only comes from
                // ContextCompat.getDrawable. The key is then left out instead of being shown
                // without images.
                if (keyDefaultDrawable == null || keyPressDrawable == null) continue
                handleButtonView.setKeyDefaultDrawable(keyDefaultDrawable)
                handleButtonView.setKeyPressDrawable(keyPressDrawable)
                handleButtonView.layoutParams = keyBeanParams
                keyboardContainer.addView(handleButtonView)
            } else if (jVkeyBean.keyType == 2) {
                val handleStickView = HandleStickView(mActivity)
                handleStickView.keyCode = jVkeyBean.scanCode
                handleStickView.isFling = jVkeyBean.isFling
                handleStickView.isContinuous = jVkeyBean.isContinuous
                handleStickView.mCanTouchMove = false
                handleStickView.continuousFrequency = jVkeyBean.continuousFrequency
                handleStickView.keyType = jVkeyBean.keyType
                handleStickView.isLongPress = jVkeyBean.isLongPress
                // The rocker radius comes from the same size value that is stored on the view in
                // the next line.
                handleStickView.setRockerRadius(jVkeyBean.size)
                handleStickView.size = jVkeyBean.size

                handleStickView.rockType = jVkeyBean.rockType
                // rockType 0 gives DirectionMode.L and any other value gives DirectionMode.R. Both
                // sides use the same area and knob bitmaps, each passed twice to its setter.
                if (jVkeyBean.rockType == 0) {
                    handleStickView.setAreaBitmaps(
                        ImageUtils.getBitmap(R.mipmap.img_handle_rocker_area_default),
                        ImageUtils.getBitmap(R.mipmap.img_handle_rocker_area_default)
                    )
                    handleStickView.setRockerBitmaps(
                        ImageUtils.getBitmap(R.mipmap.img_handle_rocker_default_1),
                        ImageUtils.getBitmap(R.mipmap.img_handle_rocker_default_1)
                    )
                    handleStickView.directionMode = HandleStickView.DirectionMode.L
                } else {
                    handleStickView.setAreaBitmaps(
                        ImageUtils.getBitmap(R.mipmap.img_handle_rocker_area_default),
                        ImageUtils.getBitmap(R.mipmap.img_handle_rocker_area_default)
                    )
                    handleStickView.setRockerBitmaps(
                        ImageUtils.getBitmap(R.mipmap.img_handle_rocker_default_1),
                        ImageUtils.getBitmap(R.mipmap.img_handle_rocker_default_1)
                    )
                    handleStickView.directionMode = HandleStickView.DirectionMode.R
                }
                handleStickView.layoutParams = keyBeanParams
                keyboardContainer.addView(handleStickView)
            } else if (jVkeyBean.keyType == 3) {
                // The directional pad loads no drawables here. It only receives the bean fields
                // and layout params.
                val handleDirectionalPadView = HandleDirectionalPadView(mActivity)
                handleDirectionalPadView.keyCode = jVkeyBean.scanCode
                handleDirectionalPadView.keyType = jVkeyBean.keyType
                handleDirectionalPadView.rockType = jVkeyBean.rockType
                handleDirectionalPadView.mCanTouchMove = false
                handleDirectionalPadView.size = jVkeyBean.size
                handleDirectionalPadView.isFling = jVkeyBean.isFling
                handleDirectionalPadView.isLongPress = jVkeyBean.isLongPress
                handleDirectionalPadView.isContinuous = jVkeyBean.isContinuous
                handleDirectionalPadView.continuousFrequency = jVkeyBean.continuousFrequency
                handleDirectionalPadView.layoutParams = keyBeanParams
                keyboardContainer.addView(handleDirectionalPadView)
            }
        }

        // The assertion cannot fail because handleView was assigned at the start of this same
        // call.
        return handleView!! to keyboardContainer
    }

    /**
     * 批量添加自定义按键视图到容器
     */
    fun addCustomKeyViews(
        keyBeans: List<JVkeyBean>,
        mActivityWidth: Int,
        mActivityHeight: Int,
        customContainer: FrameLayout,
        mActivity: Activity,
        keyClickListener: CusKeyViewClickListener
    ) {
        // The index i feeds only editIndex, where it separates keys created in the same call.
        for (i in keyBeans.indices) {
            val jVkeyBean = keyBeans[i]
            val keyBeanParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            keyBeanParams.leftMargin =
                (jVkeyBean.leftMargin / 100 * mActivityWidth).toInt()
            keyBeanParams.topMargin =
                (jVkeyBean.topMargin / 100 * mActivityHeight).toInt()
            keyBeanParams.width = (jVkeyBean.width / 100 * mActivityWidth).toInt()
            keyBeanParams.height = (jVkeyBean.height / 100 * mActivityWidth).toInt()
            if (jVkeyBean.keyType == 1 || jVkeyBean.keyType == 4 || jVkeyBean.keyType == 5 || jVkeyBean.keyType == 6) {
                val keyView = HandleButtonView(mActivity)
                keyView.keyCode = jVkeyBean.scanCode
                keyView.keyType = jVkeyBean.keyType
                keyView.rockType = jVkeyBean.rockType
                // Editing keys can be dragged and send clicks to keyClickListener, so the caller
                // can select and adjust them.
                keyView.mCanTouchMove = true
                keyView.keyboardDescription = jVkeyBean.keyboardDescription
                keyView.isFling = jVkeyBean.isFling
                keyView.isLongPress = jVkeyBean.isLongPress
                keyView.size = jVkeyBean.size
                keyView.isContinuous = jVkeyBean.isContinuous
                keyView.continuousFrequency = jVkeyBean.continuousFrequency
                keyView.setOnCusKeyViewClickListener(keyClickListener)
                keyView.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.color_50_white
                    )
                )
                // editIndex is the current time in milliseconds plus the list index, so values
                // rise strictly within one call. For example, a start time of 1000 gives 1000,
                // 1001 and 1002 for three keys.
                keyView.editIndex = System.currentTimeMillis() + i
                var keyDefaultDrawable: Drawable? = null
                var keyPressDrawable: Drawable? = null
                when (jVkeyBean.keyType) {
                    1, 4 -> {
                        keyDefaultDrawable = ContextCompat.getDrawable(
                            mActivity,
                            R.mipmap.img_handle_rocker_default
                        )
                        keyPressDrawable = ContextCompat.getDrawable(
                            mActivity,
                            R.mipmap.img_handle_rocker_press
                        )
                    }

                    5 -> {
                        keyView.gravity = Gravity.RIGHT or Gravity.CENTER
                        keyView.setPadding(0, 0, ConvertUtils.dp2px(10f), 0)
                        keyDefaultDrawable = ContextCompat.getDrawable(
                            mActivity,
                            R.mipmap.img_virtual_handle_button_select
                        )
                        keyPressDrawable = ContextCompat.getDrawable(
                            mActivity,
                            R.mipmap.img_virtual_handle_button_select_press
                        )
                    }

                    6 -> {
                        keyView.gravity = Gravity.RIGHT or Gravity.CENTER
                        keyView.setPadding(0, 0, ConvertUtils.dp2px(10f), 0)
                        keyDefaultDrawable = ContextCompat.getDrawable(
                            mActivity,
                            R.mipmap.img_virtual_handle_button_start
                        )
                        keyPressDrawable = ContextCompat.getDrawable(
                            mActivity,
                            R.mipmap.img_virtual_handle_button_start_press
                        )
                    }
                }
                // As in buildHandleViews, a missing drawable drops this key from the editing
                // container.
                if (keyDefaultDrawable == null || keyPressDrawable == null) continue
                keyView.setKeyDefaultDrawable(keyDefaultDrawable)
                keyView.setKeyPressDrawable(keyPressDrawable)
                keyView.layoutParams = keyBeanParams
                customContainer.addView(keyView)
            } else if (jVkeyBean.keyType == 2) {
                val handleStickView = HandleStickView(mActivity)
                handleStickView.keyCode = jVkeyBean.scanCode
                handleStickView.isFling = jVkeyBean.isFling
                handleStickView.mCanTouchMove = true
                handleStickView.isContinuous = jVkeyBean.isContinuous
                handleStickView.isLongPress = jVkeyBean.isLongPress
                handleStickView.size = jVkeyBean.size
                handleStickView.continuousFrequency = jVkeyBean.continuousFrequency
                handleStickView.keyType = jVkeyBean.keyType
                handleStickView.editIndex = System.currentTimeMillis() + i
                handleStickView.setOnCusKeyViewClickListener(keyClickListener)

                handleStickView.rockType = jVkeyBean.rockType
                // Both branches set the radius and bitmaps the same way. Only a non-zero rockType
                // assigns DirectionMode.R, while rockType 0 leaves directionMode as the view
                // starts with it.
                if (jVkeyBean.rockType == 0) {
                    handleStickView.setRockerRadius(jVkeyBean.size)
                    handleStickView.setAreaBitmaps(
                        ImageUtils.getBitmap(R.mipmap.img_handle_rocker_area_default),
                        ImageUtils.getBitmap(R.mipmap.img_handle_rocker_area_default)
                    )
                    handleStickView.setRockerBitmaps(
                        ImageUtils.getBitmap(R.mipmap.img_handle_rocker_default_1),
                        ImageUtils.getBitmap(R.mipmap.img_handle_rocker_default_1)
                    )
                } else {
                    handleStickView.setRockerRadius(jVkeyBean.size)
                    handleStickView.setAreaBitmaps(
                        ImageUtils.getBitmap(R.mipmap.img_handle_rocker_area_default),
                        ImageUtils.getBitmap(R.mipmap.img_handle_rocker_area_default)
                    )
                    handleStickView.setRockerBitmaps(
                        ImageUtils.getBitmap(R.mipmap.img_handle_rocker_default_1),
                        ImageUtils.getBitmap(R.mipmap.img_handle_rocker_default_1)
                    )
                    handleStickView.directionMode = HandleStickView.DirectionMode.R
                }
                handleStickView.layoutParams = keyBeanParams
                customContainer.addView(handleStickView)
            } else if (jVkeyBean.keyType == 3) {
                // The directional pad also reports clicks to keyClickListener, so every editing
                // key type can be selected.
                val handleDirectionalPadView = HandleDirectionalPadView(mActivity)
                handleDirectionalPadView.setOnCusKeyViewClickListener(keyClickListener)
                handleDirectionalPadView.keyCode = jVkeyBean.scanCode
                handleDirectionalPadView.keyType = jVkeyBean.keyType
                handleDirectionalPadView.mCanTouchMove = true
                handleDirectionalPadView.size = jVkeyBean.size
                handleDirectionalPadView.isLongPress = jVkeyBean.isLongPress
                handleDirectionalPadView.rockType = jVkeyBean.rockType
                handleDirectionalPadView.isFling = jVkeyBean.isFling
                handleDirectionalPadView.isContinuous = jVkeyBean.isContinuous
                handleDirectionalPadView.continuousFrequency = jVkeyBean.continuousFrequency
                handleDirectionalPadView.editIndex = System.currentTimeMillis() + i
                handleDirectionalPadView.layoutParams = keyBeanParams
                customContainer.addView(handleDirectionalPadView)
            }
        }
    }

    /**
     * 释放清理
     */
    fun release() {
        // The safe call makes this a no-op when buildHandleViews has not run yet.
        handleView?.release()
    }

    /**
     * 重置按键选中状态
     */
    fun resetKeySelection(keyContainer: View) {
        // Only direct children are deselected. A view that is not a ViewGroup only gets
        // re-enabled.
        if (keyContainer is ViewGroup) {
            val childCount = keyContainer.childCount
            for (i in 0 until childCount) {
                val childAt = keyContainer.getChildAt(i)
                childAt.isSelected = false
            }
        }
        // The container is enabled again in every case, whether or not it had children.
        keyContainer.isEnabled = true
    }

    /**
     * 导出按键配置
     */
    fun exportKeyConfig(
        handleOperationListener: HandleOperationListener,
        customContainer: FrameLayout,
        mActivityWidth: Int,
        mActivityHeight: Int
    ) {
        val childCount = customContainer.childCount
        // An empty container returns before any save callback runs, so an empty layout is never
        // written.
        if (childCount == 0) return
        val jVkeyBeans: MutableList<JVkeyBean> = ArrayList()
        for (i in 0 until childCount) {
            val view = customContainer.getChildAt(i)
            // Every child must be a CustomHandleKeyView. Any other view in the container makes
            // this cast throw ClassCastException.
            val keyView = view as CustomHandleKeyView
            val jVkeyBean = JVkeyBean().apply {
                // This reverses the build step. A left of 192 px on a 1920-px-wide activity gives
                // 192 / 1920 * 100 = 10. It reads the laid-out left and top, so a dragged key is
                // saved where it now sits.
                leftMargin = (keyView.left.toFloat() * 1f / mActivityWidth
                        * 100f)
                topMargin =
                    (keyView.top.toFloat() * 1f / mActivityHeight
                            * 100f)
                width = (keyView.width.toFloat() * 1f / mActivityWidth
                        * 100f)
                // Height is divided by the activity width, matching how buildHandleViews and
                // addCustomKeyViews scale it.
                height = (keyView.height.toFloat() * 1f / mActivityWidth
                        * 100f)
                scanCode = keyView.keyCode

                rockType = keyView.rockType
                keyType = keyView.keyType
                size = keyView.size
                isLongPress = keyView.isLongPress
                isFling = keyView.isFling
                isContinuous = keyView.isContinuous
                continuousFrequency = keyView.continuousFrequency
            }
            // The description is copied only when it is non-empty, so otherwise the bean keeps its
            // own default.
            if (!TextUtils.isEmpty(keyView.keyboardDescription)) {
                jVkeyBean.keyboardDescription = keyView.keyboardDescription
            }
            jVkeyBeans.add(jVkeyBean)
        }
        // The JSON array follows child order in the container, which is the order the keys were
        // added.
        val listType = KeyBeanListType().type
        val configJson = Gson().toJson(jVkeyBeans, listType)
        // isCloudPc, fixed at construction, picks which listener callback receives the same JSON.
        if (isCloudPc) {
            handleOperationListener.saveCloudPcKeyConfig(configJson)
        } else {
            handleOperationListener.saveKeyConfig(configJson)
        }
    }

    /**
     * 调整按键大小
     */
    fun resizeKeyView(
        tvSize: TextView,
        keyView: AppCompatTextView,
        width: Int,
        height: Int,
        settingSize: Int
    ) {
        // Shows the raw setting in the size label before the key is rescaled.
        tvSize.text = settingSize.toString()
        // The cast requires FrameLayout.LayoutParams, which the add methods always assign. A key
        // laid out by another parent type would throw here.
        val keyBeanParams = keyView.layoutParams as FrameLayout.LayoutParams
        if (keyView is HandleButtonView) {
            // Select and start buttons get one third of the scaled height, while their width is
            // scaled the same as other keys.
            if (keyView.keyType == 5 || keyView.keyType == 6) {
                // Both branches equal width * (0.5 + settingSize / 10), apart from float rounding.
                // On width 100, setting 2 gives 70, setting 5 gives 100 and setting 6 gives 110.
                // The width and height passed in are therefore the size at setting 5.
                if (settingSize < 4) {
                    keyBeanParams.width =
                        (width - width.toFloat() * (0.5f - settingSize.toFloat().div(10))).toInt()
                    // For a height of 90 at setting 2, the scaled height is 90 * 0.7 = 63,
                    // truncated and then divided by 3 to give 21.
                    keyBeanParams.height =
                        ((height - height.toFloat() * (0.5f - settingSize.toFloat().div(10))).toInt()) / 3
                } else {
                    keyBeanParams.width =
                        (width + width.toFloat() * (settingSize.toFloat().div(10) - 0.5f)).toInt()
                    keyBeanParams.height =
                        ((height + height.toFloat() * (settingSize.toFloat().div(10) - 0.5f)).toInt()) / 3
                }
            } else {
                if (settingSize < 4) {
                    keyBeanParams.width =
                        (width - width.toFloat() * (0.5f - settingSize.toFloat().div(10))).toInt()
                    keyBeanParams.height =
                        (height - height.toFloat() * (0.5f - settingSize.toFloat().div(10))).toInt()
                } else {
                    keyBeanParams.width =
                        (width + width.toFloat() * (settingSize.toFloat().div(10) - 0.5f)).toInt()
                    keyBeanParams.height =
                        (height + height.toFloat() * (settingSize.toFloat().div(10) - 0.5f)).toInt()
                }
            }
        } else if (keyView is HandleStickView) {
            // The stick scales its frame like the other keys, then also takes settingSize as its
            // rocker radius below.
            if (settingSize < 4) {
                keyBeanParams.width =
                    (width - width.toFloat() * (0.5f - settingSize.toFloat().div(10))).toInt()
                keyBeanParams.height =
                    (height - height.toFloat() * (0.5f - settingSize.toFloat().div(10))).toInt()
            } else {
                keyBeanParams.width =
                    (width + width.toFloat() * (settingSize.toFloat().div(10) - 0.5f)).toInt()
                keyBeanParams.height =
                    (height + height.toFloat() * (settingSize.toFloat().div(10) - 0.5f)).toInt()
            }
            // This keeps the knob radius tied to the same setting that is shown in tvSize.
            keyView.setRockerRadius(settingSize)
        } else {
            // The directional pad and any other key view use the plain scaling with no height
            // division.
            if (settingSize < 4) {
                keyBeanParams.width =
                    (width - width.toFloat() * (0.5f - settingSize.toFloat().div(10))).toInt()
                keyBeanParams.height =
                    (height - height.toFloat() * (0.5f - settingSize.toFloat().div(10))).toInt()
            } else {
                keyBeanParams.width =
                    (width + width.toFloat() * (settingSize.toFloat().div(10) - 0.5f)).toInt()
                keyBeanParams.height =
                    (height + height.toFloat() * (settingSize.toFloat().div(10) - 0.5f)).toInt()
            }
        }
        // Assigning the params back makes the view request a new layout, so the new size is drawn.
        keyView.layoutParams = keyBeanParams
    }

    companion object {
        /**
         * A single flag shared by every instance through the companion object. Nothing in this
         * class reads or changes it.
         */
        var isKeyEditing: Boolean = false
    }
}
