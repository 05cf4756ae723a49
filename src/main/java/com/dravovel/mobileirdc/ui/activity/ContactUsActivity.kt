/*
 * Shows a contact screen whose layout calls back into ClickHandler to close the screen or copy a
 * game title to the clipboard. initListener hands the handler to the data binding, and initView
 * styles the status bar against the title bar and loads a remote image into the QR code view.
 */
package com.dravovel.mobileirdc.ui.activity

import android.os.Bundle
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.databinding.ActivityContactUsBinding

class ContactUsActivity : BaseActivity<EmptyViewModel, ActivityContactUsBinding>() {
    // Click handlers bound to the layout
    inner class ClickHandler {
        fun close() {
            finish()
        }

        fun copyGameTitle() {
            // Appends a fixed suffix to the app title string before copying, then confirms with a
            // short toast.
            ClipboardUtils.copyText(getString(R.string.app_title) + "游戏")
            ToastUtils.showShort("复制成功")
        }
    }

    override fun layoutId(): Int = R.layout.activity_contact_us

    override fun initListener() {
        super.initListener()
        binding.setClick(ClickHandler())
    }

    override fun initView(bundle: Bundle?) {
        ImmersionBar.with(this).apply {
            titleBar(binding.titleBar)
            statusBarDarkFont(true, 0.2f)
            init()
        }
        Glide.with(this).load("https://dl.download.example/Android/img/erwn.png").into(binding.qrCodeImage)
    }
}
