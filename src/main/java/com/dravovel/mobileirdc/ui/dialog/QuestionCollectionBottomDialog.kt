/*
 * Shows a bottom popup with a QR code image that the user can tap to save to the device gallery.
 * The companion create builds and shows it through XPopup, sliding in from the bottom with
 * outside-touch dismissal off. onCreate loads the image, wires the tap handlers and sends log
 * event 1. A tap on the image sends event 2, renders the image view to a bitmap, inserts it into
 * MediaStore and shows a success or failure toast. Both click handlers are debounced so that rapid
 * repeat taps do not repeat the action.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.provider.MediaStore
import android.text.TextUtils
import android.widget.ImageView
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ClickUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupAnimation

class QuestionCollectionBottomDialog(context: Context) : BottomPopupView(context) {

    companion object {
        const val QR_CODE =
            "https://downloads.example/Android/img/%E4%BA%8C%E7%BB%B4%E7%A0%81.png"

        fun create(context: Context): QuestionCollectionBottomDialog {
            return XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .O(false)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .asCustom(QuestionCollectionBottomDialog(context)).show() as QuestionCollectionBottomDialog
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_add_group
    }

    override fun onCreate() {
        super.onCreate()
        setupViews()
        // Log value 1 marks that the popup was shown, and the save handler below sends 2, so the
        // two values tell showing apart from saving.
        App.instance.logViewModel().sendQuestionCollectionLog(1)
    }

    private fun setupViews() {
        // 加载二维码图片
        Glide.with(context)
            .load(R.mipmap.qr_code)
            .into(object : CustomTarget<Drawable?>() {
                // Fills the image view only when Glide delivers the resource, and the save handler
                // captures whatever the view displays at the moment of the tap.
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable?>?
                ) {
                    findViewById<ImageView>(R.id.qr_code).setImageDrawable(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // 可选：处理加载清理逻辑
                }
            })

        // 设置二维码点击保存功能
        ClickUtils.applySingleDebouncing(findViewById<ImageView>(R.id.qr_code)) {
            App.instance.logViewModel().sendQuestionCollectionLog(2)
            // Captures the view as drawn rather than the source resource; a null bitmap skips the
            // let block and reaches the failure toast through the elvis branch.
            val bitmap = ImageUtils.view2Bitmap(findViewById(R.id.qr_code))
            bitmap?.let { qrBitmap ->
                val imageUrl = MediaStore.Images.Media.insertImage(
                    context.contentResolver,
                    qrBitmap,
                    "sampleapp_weixin_qr_cod",
                    context.getString(R.string.app_title) + "微信二维码"
                )

                // insertImage returns the new item's URI string, or null on failure; isEmpty
                // treats null and empty alike, so either case shows the failure toast and keeps
                // the popup open.
                if (!TextUtils.isEmpty(imageUrl)) {
                    ToastUtils.showShort("二维码保存成功")
                    dismiss()
                } else {
                    ToastUtils.showShort("二维码保存异常，请手动截图")
                }
            } ?: ToastUtils.showShort("二维码保存异常，请手动截图")
        }

        // 设置关闭按钮
        ClickUtils.applySingleDebouncing(findViewById<ImageView>(R.id.close)) {
            // The close button only dismisses the popup and sends no log event.
            dismiss()
        }
    }

}
