/*
 * Shows a QR code that Glide loads from a fixed remote address, plus debounced close and save
 * buttons. Save draws the qrCode view as it currently looks into a Bitmap and inserts it into the
 * device image gallery through MediaStore. A non-empty returned URI counts as success: a toast is
 * shown and the dialog closes. A null bitmap or an empty result shows an error toast asking the
 * user to take a screenshot instead.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ClickUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.DialogGameStartedFeedbackBinding
import com.dravovel.mobileirdc.event.LogViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog

class RepairFeedbackDialog : BaseVmDialog<LogViewModel, DialogGameStartedFeedbackBinding>() {
    /**
     * No arguments are read; all setup happens in bindViews.
     */
    override fun initData() {}

    override fun bindViews() {
        // Single debouncing drops repeated taps inside the debounce window, so a double tap cannot
        // dismiss twice.
        ClickUtils.applySingleDebouncing(
            mDatabind.close, object : View.OnClickListener {
                override fun onClick(v: View?) {
                    dismiss()
                }
            }
        )

        Glide.with(mDatabind.qrCode).load(
            WEIXIN_QR_CODE
        ).into(
            object : CustomTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable, transition: Transition<in Drawable>?,
                ) {
                    mDatabind.qrCode.setImageDrawable(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            }
        )

        ClickUtils.applySingleDebouncing(
            mDatabind.save, object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The capture is of whatever the view shows at tap time, so tapping before the
                    // download finishes saves the view's state at that moment.
                    val bitmap: Bitmap? = ImageUtils.view2Bitmap(mDatabind.qrCode)
                    if (bitmap != null) {
                        // insertImage returns the new entry's URI as a string, or null on failure;
                        // isEmpty treats null and "" alike.
                        if (!TextUtils.isEmpty(
                                MediaStore.Images.Media.insertImage(
                                    context?.contentResolver,
                                    bitmap,
                                    "app_weixin_qr_code",
                                    getString(R.string.app_title) + "微信二维码"
                                )
                            )
                        ) {
                            ToastUtils.showShort("二维码保存成功")
                            dismiss()
                        } else {
                            ToastUtils.showShort("二维码保存异常，请手动截图")
                        }
                    } else {
                        ToastUtils.showShort("二维码保存异常，请手动截图")
                    }
                }
            }
        )
    }

    override fun getBackgroundColorRes(): Int {
        return R.color.transparent
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_game_started_feedback
    }

    companion object {
        /**
         * The image is fetched from the network on every bind; no local copy is kept.
         */
        const val WEIXIN_QR_CODE: String = "https://dl.app.example/Android/img/lQDP.jpg"
    }
}
