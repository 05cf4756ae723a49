/*
 * Shows the stored advert image once. showStoredAdvert reads the advert, deletes the stored entry
 * and then pops up a centred 282 dp dialog, into which Glide loads the image from the URL. Tapping
 * the image closes the dialog.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 首页广告弹窗：展示上次启动时保存的广告图，展示后删除，故每张只展示一次
 */
@SuppressLint("ViewConstructor")
class AdvertFirstDialog(context: Context, private val url: String) : CenterPopupView(context) {

    companion object {
        fun showStoredAdvert(context: Context) {
            // With no stored advert nothing is shown. The delete runs before the popup, so the
            // advert is gone even if the dialog is never seen.
            val advert = AppDatabase.getInstance().advertDao().getAdvert() ?: return
            AppDatabase.getInstance().advertDao().delete()
            XPopup.Builder(context).asCustom(AdvertFirstDialog(context, advert.url)).show()
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_advert_first

    override fun getPopupWidth() = AutoSizeUtils.dp2px(context, 282f)

    override fun onCreate() {
        val image = findViewById<ImageView>(R.id.iv_advert)
        Glide.with(image).load(url).into(image)
        image.setOnClickListener { dismiss() }
    }
}
