/*
 * Zips every .txt file in the app log directory into one archive named after the stored user id,
 * uploads it, and reports the outcome through uploadLogLiveData. All steps run in rxLifeScope, and
 * if any step throws, the error handler posts false.
 */
package com.dravovel.mobileirdc.ui.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ZipUtils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import java.io.File

/**
 * 关于页面
 **/
class AboutAppViewModel : BaseViewModel() {

    private val _uploadLogLiveData = MutableLiveData<Boolean>()
    val uploadLogLiveData: LiveData<Boolean>
        get() = _uploadLogLiveData

    /**
     * 压缩日志目录下的 txt 文件并上传
     */
    fun uploadLogFiles() {
        rxLifeScope.launch({
            val userId = AppDatabase.getInstance().userDao().getUser().userId
            // Only files ending in .txt go into the archive, so an earlier .zip in the same folder
            // is never packed into the new one.
            val listFiles = FileUtils.listFilesInDir(Config.APP_LOG_PATH)
                .filter { it.extension == "txt" }
            // For example, a user id of 42 gives APP_LOG_PATH + "/42.zip".
            val zipPath = Config.APP_LOG_PATH + "/" + userId + ".zip"
            // Removes the archive left from an earlier run before the new one is written.
            FileUtils.delete(zipPath)
            val zipFiles = ZipUtils.zipFiles(listFiles, File(zipPath))
            if (zipFiles) {
                HttpRequestManger.getInstance()
                    .uploadUserLog(File(zipPath), userId)
            }
            // Posts whether zipping succeeded. If the upload throws, this line is skipped and the
            // error handler posts false instead.
            _uploadLogLiveData.value = zipFiles
        }, {
            _uploadLogLiveData.value = false
        })
    }
}
