package com.dravovel.mobileirdc.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import java.io.File

/** The saved keyboard files of the save dialog: each row its name and a delete button. */
class SaveKeyboardConfigAdapter : BaseQuickAdapter<File, BaseViewHolder>(R.layout.item_save_keyboard_config) {
    init {
        addChildClickViewIds(R.id.iv_delete_keyboard)
    }

    override fun convert(holder: BaseViewHolder, item: File) {
        holder.setText(R.id.tv_keyboard_file_name, item.name)
    }
}
