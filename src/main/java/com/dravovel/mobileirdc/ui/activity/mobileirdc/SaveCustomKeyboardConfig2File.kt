package com.dravovel.mobileirdc.ui.activity.mobileirdc

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.a0
import com.dravovel.mobileirdc.data.common.Config
import kotlinx.coroutines.c1
import kotlinx.coroutines.withContext

suspend fun saveCustomKeyboardConfig2File(fileName:String,content:String){
    withContext(c1.c()){
        // Both calls use the same path: the keyboard directory string joined directly to fileName,
        // with no separator added.
        FileUtils.j(Config.getCustomKeyboardPath()+fileName)
        a0.V(Config.getCustomKeyboardPath()+fileName,content)
    }

}
