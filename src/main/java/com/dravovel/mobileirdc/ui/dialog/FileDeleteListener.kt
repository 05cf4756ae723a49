package com.dravovel.mobileirdc.ui.dialog

import android.view.View
import com.blankj.utilcode.util.FileUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.f.e_2
import com.dravovel.mobileirdc.ui.adapter.SaveKeyboardConfigAdapter

object FileDeleteListener : e_2 {
    override fun a(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The file is deleted from storage before its row is removed, while position still points
        // at it.
        FileUtils.delete((adapter as SaveKeyboardConfigAdapter).e0()[position])
        adapter.a1(position)
    }
}
