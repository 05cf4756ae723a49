/*
 * Writes a custom keyboard config string to a file in Config's custom keyboard directory, on the
 * IO dispatcher so the suspending caller's thread is not blocked.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.FileIOUtils
import com.dravovel.mobileirdc.data.common.Config
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveCustomKeyboardConfig2File(fileName:String,content:String){
    withContext(Dispatchers.IO){
        // The file name is appended directly to the directory path, so that path has to end with a
        // separator; the file is created first if absent.
        FileUtils.createOrExistsFile(Config.getCustomKeyboardPath()+fileName)
        FileIOUtils.writeFileFromString(Config.getCustomKeyboardPath()+fileName,content)
    }

}
