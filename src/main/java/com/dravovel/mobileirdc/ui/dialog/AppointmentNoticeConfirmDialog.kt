/*
 * Shows a confirmation dialog telling the user that a game they reserved is on presale.
 * Factory.create puts the URL and game name into the dialog's arguments. setupViews reads them
 * back into fields and fills in the title. The ClickListener is handed to the data binding: one
 * button dismisses the dialog, and the other opens the stored URL in BannerWebViewActivity and
 * then dismisses.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.os.Bundle
import android.view.View
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.common.AppConfigHolder
import com.dravovel.mobileirdc.databinding.DialogAppointmentNoticeConfirmBinding
import com.dravovel.mobileirdc.ui.activity.assistant.viewmodel.AssistantViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog
import com.dravovel.mobileirdc.ui.activity.web.BannerWebViewActivity

class AppointmentNoticeConfirmDialog :
    BaseVmDialog<AssistantViewModel, DialogAppointmentNoticeConfirmBinding>() {

    /**
     * Data is passed through arguments rather than constructor parameters, so create is the way to
     * build this dialog with its URL and game name.
     */
    companion object Factory {
        fun create(
            storageUrl: String,
            gameName: String
        ): AppointmentNoticeConfirmDialog {
            val dialog = AppointmentNoticeConfirmDialog()
            val bundle = Bundle()
            bundle.putString(STORAGE_URL_KEY, storageUrl)
            bundle.putString(GAME_NAME_KEY, gameName)
            dialog.arguments = bundle
            return dialog
        }

        private const val STORAGE_URL_KEY = "storageUrl"
        private const val GAME_NAME_KEY = "gameName"
    }

    override fun getBackgroundColorRes(): Int {
        return R.color.transparent
    }

    override fun isCancelableOnBack(): Boolean {
        return false
    }

    private var storageUrl = ""
    private var gameName = ""

    override fun setupViews() {
        mDatabind?.setClickListener(ClickListener())
        // If an argument is missing, toString on the null result gives the text "null", not an
        // empty string, and that text then appears in the URL or the title.
        storageUrl = arguments?.getString(STORAGE_URL_KEY).toString()
        gameName = arguments?.getString(GAME_NAME_KEY).toString()
        mDatabind.title.text = "你预约的" + gameName + "游戏正在预售"
    }

    inner class ClickListener {
        fun onClick(v: View) {
            // Any clicked id other than the two buttons falls through the when and does nothing.
            v.id.let { id ->
                when (id) {
                    R.id.cancel -> {
                        dismiss()
                    }
                    R.id.to_see -> {
                        val urlBuilder = StringBuilder()
                        if (storageUrl.contains("haishagame")) {
                            urlBuilder.append(storageUrl)
                            // app登录信息拼接
                            urlBuilder.append("&token=")
                        } else {
                            urlBuilder.append(storageUrl)
                        }
                        // The web screen is titled with the app name from AppConfigHolder. dismiss
                        // is called only after the launch request, so the dialog closes once the
                        // page has been asked for.
                        BannerWebViewActivity.start(
                            requireContext(),
                            urlBuilder.toString(),
                            AppConfigHolder.appName(requireContext())
                        )
                        dismiss()
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_appointment_notice_confirm
    }
}
