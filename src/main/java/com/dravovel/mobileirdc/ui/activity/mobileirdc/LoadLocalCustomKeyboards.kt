/*
 * Builds a new mutable list with one KeyboardListItem for each file that FileUtils lists in
 * Config's custom keyboard directory.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import com.blankj.utilcode.util.FileUtils
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.entity.KeyboardListItem

fun loadLocalCustomKeyboards():ArrayList<KeyboardListItem>{
    // A file whose name has the marker gets type 2; any other file uses the one-argument
    // constructor.
    return FileUtils.listFilesInDir(Config.getCustomKeyboardPath())
        .mapTo(ArrayList()) {
            // gamepad layouts are marked "(手柄)" in the file name
            if (it.name.contains("(手柄)")) KeyboardListItem(it, 2) else KeyboardListItem(it)
        }
}
