/*
 * Shows a full-screen picker whose seek bar opens at the cached mouse speed minus one and, on
 * confirm, caches the bar position plus one. The companion builder shows it with outside taps and
 * back presses ignored, so only the two debounced text buttons close it. The listener and
 * dismissResult change only when the confirmed position differs from the one that was loaded.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.widget.SeekBar
import android.widget.TextView
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.ClickUtils
import com.dravovel.mobileirdc.data.common.AppConfig
import com.dravovel.tiantian.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.FullScreenPopupView

class MouseSpeedSettingDialog(
    context: Context,
    private val mouseSpeedSettingDialogListener: OnSpeedChangedListener? = null
) : FullScreenPopupView(context) {
    private lateinit var tvCancel: TextView
    private lateinit var tvDefine: TextView
    private lateinit var seekBar: SeekBar
    private var lastProgress = 0
    /**
     * Stays -1 on cancel or on an unchanged confirm, and becomes RESULT_CHANGE_MOUSE_SPEED once a
     * new speed is written, so callers can read it after dismissal.
     */
    var dismissResult = -1
        private set

    override fun getImplLayoutId(): Int {
        return com.dravovel.mobileirdc.R.layout.dialog_mouse_speed_setting
    }

    override fun onCreate() {
        super.onCreate()
        tvCancel = findViewById(R.id.tv_cancel)
        tvDefine = findViewById(R.id.tv_define)
        seekBar = findViewById(com.dravovel.mobileirdc.R.id.seekbar)
        ClickUtils.applyGlobalDebouncing(arrayOf(tvCancel, tvDefine)) { view ->
            when (view.id) {
                R.id.tv_cancel -> {
                    dismiss()
                }

                R.id.tv_define -> {
                    // SeekBar progress is zero-based, the stored speed starts at 1
                    val progress = seekBar.progress
                    // lastProgress holds the stored speed, so the bar started at lastProgress - 1;
                    // for example, a stored 10 opens at 9, and confirming at 9 skips the write.
                    if (progress != lastProgress - 1) {
                        CacheDoubleStaticUtils.put("mose_move_speed_int", progress + 1)
                        dismissResult = RESULT_CHANGE_MOUSE_SPEED
                        // The listener receives the zero-based position: a bar at 4 stores 5 but
                        // reports 4.
                        mouseSpeedSettingDialogListener?.onSpeedChanged(progress)
                    }
                    dismiss()
                }
            }
        }
        // Falls back to 10 when nothing is cached, and a cached value that is not a Number makes
        // the cast throw.
        lastProgress = (CacheDoubleStaticUtils.getSerializable(
            "mose_move_speed_int",
            10,
            AppConfig.cacheUtils()
        ) as Number).toInt()
        seekBar.progress = lastProgress - 1
    }

    interface OnSpeedChangedListener {
        fun onSpeedChanged(speed: Int)
    }

    companion object {
        const val RESULT_CHANGE_MOUSE_SPEED = 1

        fun create(
            context: Context,
            mouseSpeedSettingDialogListener: OnSpeedChangedListener
        ): MouseSpeedSettingDialog {
            // show() hands back the popup passed to asCustom, so the cast returns the instance
            // built here.
            return XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation).dismissOnTouchOutside(false)
                .T(false).dismissOnBackPressed(false).R(false)
                .asCustom(
                    MouseSpeedSettingDialog(
                        context,
                        mouseSpeedSettingDialogListener
                    )
                )
                .show() as MouseSpeedSettingDialog
        }
    }
}
