/*
 * Shows a centered popup that offers the caller two choices: open a floating view or cancel the
 * queue. create builds and shows the popup through the XPopup builder and wraps the caller's
 * onDismiss lambda in DismissCallback. onCreate picks a preview image based on whether a cached
 * game selection exists, then wires both buttons. Each button dismisses the popup before it
 * notifies the listener. Opening the float view first checks the floating-window permission
 * through PermissionUtils and requests it when it is missing.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.common.AppConfig
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lzf.easyfloat.interfaces.OnPermissionResult
import com.lzf.easyfloat.permission.PermissionUtils

@SuppressLint("ViewConstructor")
class CloudGameFlowViewSettingDialog(
    context: Context,
    private val cloudGameFlowViewSettingDialogListener: FlowViewSettingListener
) : CenterPopupView(context) {

    companion object {
        fun create(
            context: Context,
            cloudGameFlowViewSettingDialogListener: FlowViewSettingListener,
            onDismiss: () -> Unit
        ): CloudGameFlowViewSettingDialog {
            // Touching outside does not close the popup and no animation plays; the result of
            // show() is cast back because asCustom is given an instance of this class.
            val dialog = XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .O(false)
                .popupAnimation(PopupAnimation.NoAnimation)
                .setPopupCallback(DismissCallback(onDismiss))
                .asCustom(
                    CloudGameFlowViewSettingDialog(context, cloudGameFlowViewSettingDialogListener)
                ).show() as CloudGameFlowViewSettingDialog

            return dialog
        }

        /**
         * Turns the onDismiss lambda into the popup library's callback type; only onDismiss(popupView) is overridden,
         * so only that hook runs the action.
         */
        private class DismissCallback(val action: () -> Unit) : com.lxj.xpopup.interfaces.SimpleCallback() {
            override fun onDismiss(popupView: BasePopupView?) {
                action()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Reads the parcelable stored under "SELECT_CLOUD_GAME"; selectItem is null when nothing
        // is cached under that key.
        val selectItem : SpareadGame? = CacheDoubleStaticUtils.getParcelable(
            "SELECT_CLOUD_GAME",
            AppConfig.getSpareadGameCreator(),
            null
        )

        // A selected cloud game shows the game preview, otherwise the cloud PC preview
        if (selectItem != null){
            findViewById<ImageView>(R.id.iv_float_view_center).setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.img_cloud_game_flow_view))
        }else{
            findViewById<ImageView>(R.id.iv_float_view_center).setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.img_cloud_pc_flow_view))
        }

        findViewById<CardView>(R.id.btn_open_float_view).setOnClickListener {
            // takeIf turns a granted result (true) into null, so the let branch runs only when
            // permission is missing and the elvis run branch handles the granted case.
            PermissionUtils.checkPermission(context)
                .takeIf { !it }
                ?.let {
                    // The context must be an Activity here; otherwise the cast throws.
                    PermissionUtils.requestPermission(
                        context as Activity,
                        object : OnPermissionResult {
                            override fun permissionResult(isOpen: Boolean) {
                                // A grant follows the same dismiss-then-notify order as the
                                // already-granted path; a refusal shows a short toast and leaves
                                // the popup open.
                                if (isOpen) {
                                    dismiss()
                                    cloudGameFlowViewSettingDialogListener.onOpenFloatView()
                                } else {
                                    ToastUtils.showShort("没有权限开启悬浮窗")
                                }
                            }
                        })
                }
                // Already granted: the float view opens at once.
                ?: run {
                    dismiss()
                    cloudGameFlowViewSettingDialogListener.onOpenFloatView()
                }
        }

        // Dismissing first means the onDismiss action passed to create also runs, along with
        // onCancelQueue.
        findViewById<CardView>(R.id.btn_cancel_queue).setOnClickListener {
            dismiss()
            cloudGameFlowViewSettingDialogListener.onCancelQueue()
        }
    }

    /**
     * The base class inflates this layout, so it must contain the image view and both card buttons
     * that onCreate looks up.
     */
    override fun getImplLayoutId() = R.layout.dialog_cloud_game_flow_view_setting

    /**
     * Implemented by the caller; each method is called only after dismiss() has been requested.
     */
    interface FlowViewSettingListener {
        fun onOpenFloatView()
        fun onCancelQueue()
    }
}
