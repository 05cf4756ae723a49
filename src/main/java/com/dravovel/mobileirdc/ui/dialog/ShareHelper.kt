/*
 * Shares web links through the Umeng social ShareAction API and shows a share dialog as an XPopup
 * popup. Each share method builds a UMWeb with title, thumbnail and description, then sends it to
 * one platform with uMShareListener as the callback. show() passes the current shareUrl to a new
 * ShareDialog, so updateShareUrl or setShareUrlToApp must run before show() to change the dialog's
 * link. When the helper is its own listener, its callbacks show a toast and dismiss the dialog.
 * release() clears the dialog and both listeners.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

/**
 * 创建分享实例，直接调用show()即可
 */
class ShareHelper private constructor(
    private val context: Context,
    private var shareListener: ShareDialog.ShareListener?,
    private var uMShareListener: UMShareListener?,
    private var shareSuccessCallback: ShareSuccessCallback?,
    private var shareUrl: String
) : UMShareListener {

    /**
     * shareAppUrl is a compile-time const, while inviteFriendsUrl is an ordinary val, so only the
     * first can be used in constant expressions.
     */
    companion object ShareUrls {
        // 分享的应用链接
        const val shareAppUrl = "https://h5.share.example/downloadM.html"
        val inviteFriendsUrl = "https://h5.share.example/xh5Android/index.html#/mooncake/shareSimple"
    }

    /**
     * Called only from onResult, which runs only when this helper is the listener passed to
     * ShareAction.
     */
    interface ShareSuccessCallback {
        fun onShareSuccess(platform: SHARE_MEDIA?)
    }

    /**
     * With an outside UMShareListener, this helper's own onResult, onCancel and onError are never
     * called, so the dialog is not dismissed by the helper.
     */
    constructor(
        context: Context,
        shareListener: ShareDialog.ShareListener,
        uMShareListener: UMShareListener
    ) : this(context, shareListener, uMShareListener, null, shareAppUrl)

    constructor(
        context: Context,
        shareListener: ShareDialog.ShareListener,
        shareSuccessCallback: ShareSuccessCallback
    ) : this(context, shareListener, null, shareSuccessCallback, shareAppUrl) {
        // Set in the body because `this` cannot be passed as an argument in the delegating
        // constructor call.
        this.uMShareListener = this
    }

    constructor(
        context: Context,
        shareListener: ShareDialog.ShareListener,
        url: String,
        shareSuccessCallback: ShareSuccessCallback?
    ) : this(context, shareListener, null, shareSuccessCallback, url) {
        this.uMShareListener = this
    }

    /**
     * Set by show() and destroyed by release(); it stays null until show() runs.
     */
    private var shareDialog: BasePopupView? = null

    fun shareWeb(
        shareMedia: SHARE_MEDIA,
        url: String,
        title: String,
        img: String,
        description: String
    ) {
        val web = UMWeb(url)
        web.setTitle(title) // 设置分享链接标题

        // The context must be an Activity; the cast throws ClassCastException otherwise.
        val logoImage = UMImage(context as Activity, img)
        web.setThumb(logoImage) //设置分享链接缩略图
        web.description = description //设置分享链接描述

        ShareAction(context as Activity)
            .withMedia(web)
            .setPlatform(shareMedia)
            .setCallback(uMShareListener)
            .share()
    }

    fun release() {
        shareDialog?.destroy()
        shareDialog = null
        // After this, share calls pass a null callback to ShareAction.
        uMShareListener?.let {
            uMShareListener = null
        }
        shareListener?.let {
            shareListener = null
        }
    }

    /**
     * Reads the current user from the database, so gameId 12 gives
     * game_id=12&invited_user_id=<that user's id>. A dialog that is already shown keeps its old
     * URL.
     */
    fun updateShareUrl(withInvite: Boolean, gameId: Int) {
        this.shareUrl = if (withInvite) {
            "https://h5.share.example/xh5Android/index.html#/game/shareDetail?game_id=${gameId}&invited_user_id=${AppDatabase.getInstance().userDao().getUser().userId}"
        } else {
            "https://h5.share.example/downloadM.html"
        }
    }

    fun shareGame(
        shareMedia: SHARE_MEDIA,
        gameId: Int,
        gameName: String,
        gameLogo: String,
        des: String?,
        withInvite: Boolean
    ) {
        // Default game page link, replaced below when withInvite is true.
        var gameUrl = "https://h5.share.example/h5Game/index.html#/game/game_detail/${gameId}?share=from_app"
        var web = UMWeb(gameUrl)

        if (withInvite) {
            gameUrl = "https://h5.share.example/xh5Android/index.html#/game/shareDetail?game_id=${gameId}&invited_user_id=${AppDatabase.getInstance().userDao().getUser().userId}"

            web = UMWeb(gameUrl)
        }

        web.setTitle(gameName)

        // Unlike the other share methods, this takes the Context as it is, without an Activity
        // cast.
        val logoImage = UMImage(context, gameLogo)
        web.setThumb(logoImage)
        // A null description becomes an empty string.
        web.description = des ?: ""

        ShareAction(context as Activity)
            .withMedia(web)
            .setPlatform(shareMedia)
            .setCallback(uMShareListener)
            .share()
    }

    fun getShareDialog(): BasePopupView? {
        return shareDialog
    }

    /**
     * 分享下载页链接
     *
     * @param shareMedia 分享目标平台
     * @param title 分享卡片标题
     * @param description 分享卡片内容描述
     */
    fun shareDownloadLink(shareMedia: SHARE_MEDIA, title: String, description: String) {
        // Always uses shareAppUrl and ignores the shareUrl field.
        val web = UMWeb(shareAppUrl)
        web.setTitle(title) // 设置分享链接标题

        val logoImage = UMImage(context as Activity, R.mipmap.icon_share)
        web.setThumb(logoImage) // 设置分享链接缩略图
        web.description = description // 设置分享链接描述

        ShareAction(context as Activity)
            .withMedia(web)
            .setPlatform(shareMedia)
            .setCallback(uMShareListener)
            .share()
    }

    fun shareWithInvite(
        shareMedia: SHARE_MEDIA,
        title: String,
        description: String,
        withInvite: Boolean
    ) {
        // A link of its own, so the dialog's shareUrl stays unchanged.
        var linkUrl = "https://h5.share.example/downloadM.html"
        var web = UMWeb(linkUrl)

        if (withInvite) {
            // Appends the current user's id as a query parameter to inviteFriendsUrl.
            linkUrl = "$inviteFriendsUrl?userid=${AppDatabase.getInstance().userDao().getUser().userId}"
            web = UMWeb(linkUrl)
        }

        web.setTitle(title) // 设置分享链接标题

        val logoImage = UMImage(context as Activity, R.mipmap.icon_share)
        web.setThumb(logoImage) // 设置分享链接缩略图
        web.description = description // 设置分享链接描述

        ShareAction(context as Activity)
            .withMedia(web)
            .setPlatform(shareMedia)
            .setCallback(uMShareListener)
            .share()
    }

    /**
     * Affects only dialogs created by a later call to show().
     */
    fun setShareUrlToApp(withInvite: Boolean) {
        shareUrl = if (withInvite) inviteFriendsUrl else shareAppUrl
    }

    /**
     * 展示分享对话框
     */
    fun show() {
        // Back-press dismissal is off, so the dialog closes only through code such as the
        // callbacks below. Each call builds a new popup and overwrites the previous reference.
        shareDialog = XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .asCustom(shareListener?.let {
                // If shareListener is null, for example after release(), asCustom receives null
                // instead of a dialog.
                ShareDialog(context, it, shareUrl)
            })
        shareDialog?.show()
    }

    override fun onStart(share_media: SHARE_MEDIA?) {

    }

    /**
     * The success callback runs before the dialog is dismissed and the toast is shown.
     */
    override fun onResult(share_media: SHARE_MEDIA?) {
        shareSuccessCallback?.onShareSuccess(share_media)
        shareDialog?.dismiss()
        ToastUtils.showShort("分享成功")
    }

    override fun onCancel(share_media: SHARE_MEDIA?) {
        ToastUtils.showShort("取消分享")
        shareDialog?.dismiss()
    }

    /**
     * The throwable is not used; only the failure toast is shown before dismissal.
     */
    override fun onError(share_media: SHARE_MEDIA?, throwable: Throwable?) {
        ToastUtils.showShort("分享失败")
        shareDialog?.dismiss()
    }
}
