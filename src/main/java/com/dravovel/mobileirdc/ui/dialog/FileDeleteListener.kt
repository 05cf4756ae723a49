/*
 * Deletes a saved keyboard configuration file when a row's child view is clicked, then removes
 * that row. The adapter passed in must be a SaveKeyboardConfigAdapter.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.view.View
import com.blankj.utilcode.util.FileUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.dravovel.mobileirdc.ui.adapter.SaveKeyboardConfigAdapter

object FileDeleteListener : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        FileUtils.delete((adapter as SaveKeyboardConfigAdapter).data[position])
        adapter.removeAt(position)
    }
}
