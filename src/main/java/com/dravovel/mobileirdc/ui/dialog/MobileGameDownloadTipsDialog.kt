/*
 * Shows a centered XPopup dialog for a game download. It binds the SpareadGame, its logo and the
 * download info parsed from JSON into the layout. The layout's binding calls
 * InfoCallback.onInfoReceived with a MobileGameDownloadInfo, and that call requests storage
 * permission through PermissionUtils. Only after the permission is granted does the dialog dismiss
 * and pass the game and the info to the DownloadTipsListener. A denial shows a toast and leaves
 * the dialog open.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.databinding.DialogMobileGameDownloadTipsBinding
import com.lxj.xpopup.core.CenterPopupView
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class MobileGameDownloadTipsDialog : CenterPopupView {
    private lateinit var spareadGame: SpareadGame
    /**
     * This listener is called only after storage permission has been granted.
     */
    private lateinit var mobileGameDownloadTipsDialogListener: DownloadTipsListener

    /**
     * Use this constructor. The single-argument one leaves both lateinit fields unset, so onCreate()
     * would throw UninitializedPropertyAccessException on spareadGame.
     */
    constructor(
        context: Context,
        spareadGame: SpareadGame,
        mobileGameDownloadTipsDialogListener: DownloadTipsListener
    ) : this(
        context
    ) {
        this.spareadGame = spareadGame
        this.mobileGameDownloadTipsDialogListener = mobileGameDownloadTipsDialogListener
    }

    constructor(context: Context) : super(context)


    override fun onCreate() {
        super.onCreate()
        // The result is nullable, so every later use goes through ?. and is skipped when it is
        // null, including the logo load and the close handler.
        val dataBinding: DialogMobileGameDownloadTipsBinding? = DataBindingUtil.bind(contentView)
        dataBinding?.spareadGame = spareadGame
        dataBinding?.infoCallback = InfoCallback()
        // The download url field holds the download info as JSON
        val jsonContent = spareadGame.androidApkDownloadUrl ?: ""
        val logoView = dataBinding?.logoView
        logoView?.apply {
            // The logo gets 8-pixel rounded corners with 0 margin, on the top edge only.
            Glide.with(this@MobileGameDownloadTipsDialog.context).load(spareadGame.logo)
                .apply(
                    RequestOptions
                        .bitmapTransform(
                            RoundedCornersTransformation(
                                8,
                                0,
                                RoundedCornersTransformation.CornerType.TOP
                            )
                        )
                ).into(this)
        }
        if (jsonContent.isNotEmpty()) {
            // A parse failure is caught and logged, and mobileGameDownloadInfo is then never set
            // on the binding.
            try {
                val info = GsonUtils.fromJson(jsonContent, MobileGameDownloadInfo::class.java)
                dataBinding?.mobileGameDownloadInfo = info
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        dataBinding?.apply {
            // The close view only dismisses the dialog and never calls the listener.
            this.closeView?.setOnClickListener {
                this@MobileGameDownloadTipsDialog.dismiss()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_mobile_game_download_tips
    }

    inner class InfoCallback {

        fun onInfoReceived(mobileGameDownloadInfo: MobileGameDownloadInfo) {
            checkStoragePermissionAndDownload(mobileGameDownloadInfo)
        }

    }


    private fun checkStoragePermissionAndDownload(info: MobileGameDownloadInfo) {

        PermissionUtils.permission(
            PermissionConstants.STORAGE
        )
            .rationale { _, shouldRequest ->
                shouldRequest.again(true)
            }.callback(object : PermissionUtils.FullCallback {
                override fun onGranted(permissionsGranted: List<String>) {
                    // The dialog dismisses first, then passes this dialog's spareadGame together
                    // with the info it received from the layout.
                    dismiss()
                    mobileGameDownloadTipsDialogListener.onDownloadConfirmed(spareadGame, info)
                }

                override fun onDenied(
                    permissionsDeniedForever: List<String>,
                    permissionsDenied: List<String>
                ) {
                    // Both denied and denied-forever end here with a short toast, and the dialog
                    // stays open without calling the listener.
                    ToastUtils.showShort("没有存储app的权限")
                }

            }).request()
    }

    /**
     * The caller supplies this through the three-argument constructor, and its only call comes
     * after the storage grant.
     */
    interface DownloadTipsListener {
        fun onDownloadConfirmed(spareadGame: SpareadGame, mobileGameDownloadInfo: MobileGameDownloadInfo)
    }


}
