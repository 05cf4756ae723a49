/*
 * Shows a non-cancelable prompt that asks the user to turn on notifications, and wires its buttons
 * through a data-bound ClickHandler. When the view is set up, and on each button click, it sends a
 * notification permission log through the app-wide log view model, but only when the app view
 * model holds a non-null notification open channel. Closing clears the shared prompt-visible flag.
 * Confirming stores the current time as the last prompt time and opens the system notification
 * settings, falling back to the app details page if that launch throws. Both buttons dismiss the
 * dialog afterwards.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Intent
import android.view.View
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.databinding.DialogMessagePushPermissionBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog
import com.dravovel.mobileirdc.ui.activity.wallet.viewmodel.MyWalletViewModel
import com.umeng.socialize.utils.ContextUtil

/**
 * 消息推送权限提示弹框
 */
class MessagePushPermissionDialog : BaseVmDialog<MyWalletViewModel, DialogMessagePushPermissionBinding>() {

    override fun getLayoutId(): Int = R.layout.dialog_message_push_permission

    override fun getBackgroundColor(): Int = R.color.transparent

    /**
     * Returning false keeps back presses and outside taps from closing it, so only the two buttons
     * below call dismiss.
     */
    override fun isCancelable(): Boolean = false

    override fun initView() {
        // The handler must be set before any click, because the layout routes button clicks to
        // ClickHandler.onClick.
        dataBinding.clickHandler = ClickHandler()
        App.instance.appViewModel().notificationOpenChannel().value?.let {
            // The open event is logged with "100" and no third argument, while button clicks log
            // "200" with 1 for close or 2 for confirm.
            App.instance.logViewModel().sendNotificationPermissionLog("100", it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class ClickHandler {

        fun onClick(view: View) {
            when (view.id) {
                R.id.message_push_permission_top_close -> {
                    // Only the close button clears this shared flag; the confirm button leaves it
                    // as it is.
                    App.instance.appViewModel().notificationPromptVisible().value = false
                    App.instance.appViewModel().notificationOpenChannel().value?.let {
                        App.instance.logViewModel()
                            .sendNotificationPermissionLog("200", it, 1)
                    }
                    dismiss()

                }
                R.id.message_push_permission_confirm -> {
                    App.instance.appViewModel().notificationOpenChannel().value?.let {
                        App.instance.logViewModel()
                            .sendNotificationPermissionLog("200", it, 2)
                    }
                    // This runs before dismiss because openNotificationSettings calls
                    // requireContext(), which throws once the fragment is no longer attached.
                    openNotificationSettings()
                    dismiss()
                }
            }
        }
    }

    private fun openNotificationSettings() {
        val context = requireContext()
        context.apply {
            val applicationInfo = applicationInfo
            val intent = Intent()
            try {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("android.provider.extra.APP_PACKAGE", ContextUtil.getPackageName())
                intent.putExtra("android.provider.extra.CHANNEL_ID", applicationInfo.uid)
                intent.putExtra("app_package", ContextUtil.getPackageName())
                intent.putExtra("app_uid", applicationInfo.uid)
                // The time is stored before the launch, so it stays recorded even when the launch
                // throws and the fallback runs.
                App.instance.appViewModel().lastNotificationPromptTime()
                    .value = System.currentTimeMillis()
                // When activity is null, nothing is launched and nothing throws, so the fallback
                // below is not reached either.
                activity?.startActivityForResult(intent, 0x77c)
            } catch (e: Exception) {
                e.printStackTrace()
                // Fall back to the app details settings page
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.putExtra("package", ContextUtil.getPackageName())
                activity?.startActivityForResult(intent, 0x77c)
            }

        }

    }


}
