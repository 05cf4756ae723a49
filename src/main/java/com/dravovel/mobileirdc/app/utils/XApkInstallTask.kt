/*
 * Runs an XAPK installation as an AsyncTask and reports each stage through an XApkInstallListener.
 * doInBackground wipes and recreates the working folder, unzips the archive into it and copies the
 * extracted Android folder into shared storage, returning okFlag or errorFlag. onPostExecute
 * compares that result with okFlag, scans the working folder for an APK, reports success or
 * failure and passes the APK to installApk.
 */
package com.dravovel.mobileirdc.app.utils

import android.os.AsyncTask
import android.os.Environment
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.AppUtils
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipFile

/**
 * Unpacks the archive into XAPK_Installer, copies its Android folder to shared storage, then
 * installs the first APK found (installApk).
 */
class XApkInstallTask(
    private val xApkFile: File,
    private val packageName: String,
    xApkInstallCoreListener: XApkInstallListener
) : AsyncTask<String, String, String>() {

    /**
     * The working folder shared by every step. The same path is cleared, filled, scanned and then
     * partly cleaned.
     */
    private val baseDir = Environment.getExternalStorageDirectory().path + "/XAPK_Installer"
    private val okFlag = "200"
    private val errorFlag = "77777"
    private val listener = xApkInstallCoreListener

    override fun onPreExecute() {
        super.onPreExecute()
        // onPreExecute runs on the main thread before doInBackground, so INSTALL_LOADING arrives
        // before the other states.
        listener.onStateChanged(XApkInstallState.INSTALL_LOADING)
    }

    private fun moveObbDir(sourceDir: File, targetDir: File) {
        val targetObbDir = File("$targetDir/obb/$packageName")
        if (targetObbDir.exists()) {
            // An existing obb folder for packageName is first renamed with a millisecond timestamp
            // suffix and then deleted, so the copy below starts with no target folder.
            val oldObbDir = File("$targetObbDir" + System.currentTimeMillis())
            targetObbDir.renameTo(oldObbDir)
            FileUtils.delete(oldObbDir.toString())
        }
        // copyRecursively does not overwrite by default, so a file already present under the
        // target throws. doInBackground then reports failure. An archive without obb files has no
        // Android folder and copies nothing.
        if (sourceDir.exists()) sourceDir.copyRecursively(targetDir)
    }

    private fun readFileText(path: String): String {
        return File(path).readText()
    }

    override fun doInBackground(vararg params: String?): String {

        // Wiping leftovers from an earlier run keeps onPostExecute from picking up a stale APK.
        FileUtils.delete(baseDir)
        //1. 创建父文件夹
        val parentDirFile = File(baseDir)
        if (!parentDirFile.exists()) {
            parentDirFile.mkdir()
        }
        // Unlike the other states, this callback fires on the background thread.
        listener.onStateChanged(XApkInstallState.UNZIP_ING)
        //2. 解压安装文件到父文件夹下
        var result = unzipTo(xApkFile.toString(), parentDirFile.toString())

        //3. 移动文件到指定文件夹
        if (result) {
            try {
                val sourceDir = "$baseDir/Android"
                val targetDir =
                    Environment.getExternalStorageDirectory().path + "/Android"
                val sourceAndroidDir = File(sourceDir)
                val targetAndroidDir = File(targetDir)
                moveObbDir(sourceAndroidDir, targetAndroidDir)
                result = true
            } catch (e: Exception) {
                e.printStackTrace()
                result = false
            }
        }
        return if (result) okFlag else errorFlag
    }

    override fun onPostExecute(result: String) {
        super.onPostExecute(result)
        var findApk = false
        var apkPath = ""
        if (result == okFlag) {
            try {
                //4. 查找父文件夹下的APK
                val parentDirFile = File(baseDir)
                val files = parentDirFile.listFiles()
                // A null listing makes !! throw, and the catch turns that into INSTALL_FAILED.
                // Only the top level is searched, and the first .apk in listFiles order wins. The
                // suffix is matched case-insensitively, so app.APK counts.
                for (file in files!!) {
                    if (file.name.lowercase().endsWith(".apk")) {
                        apkPath = file.toString()
                        break
                    }
                }
                findApk = apkPath.isNotEmpty()
            } catch (e: java.lang.Exception) {
            }
        }
        if (findApk) {
            // Success is reported as soon as an APK is found, before installApk is called.
            listener.onStateChanged(XApkInstallState.INSTALL_SUCCESS)
            installApk(apkPath, true)
        } else {
            listener.onStateChanged(XApkInstallState.INSTALL_FAILED)
        }

    }

    /**
     * When isXApk is true, this also deletes the extracted Android folder, manifest.json and
     * icon.png from the working folder. The APK file itself stays.
     */
    fun installApk(apkPath: String, isXApk: Boolean = false) {
        AppUtils.installApp(File(apkPath))
        if (isXApk) {
            FileUtils.delete("$baseDir/Android")
            FileUtils.delete("$baseDir/manifest.json")
            FileUtils.delete("$baseDir/icon.png")
        }
    }

    fun unzipTo(zipFileString: String, outPathString: String): Boolean {
        if (zipFileString.length == 0)
            return false
        try {
            File(outPathString).mkdir()
            System.out.println("$outPathString created")
            val zipFile = File(zipFileString)
            val zf = ZipFile(zipFile)
            //获取压缩包内的条目
            val ins = zf.entries()
            for (zipEntry in ins) {
                val zipEntryName = zipEntry.name
                // Canonical paths resolve ../ segments. With output /sdcard/XAPK_Installer, an
                // entry ../evil.apk resolves to /sdcard/evil.apk and fails the prefix test. The
                // trailing separator also rejects a sibling path such as /sdcard/XAPK_Installer2.
                val outFile = File(outPathString, zipEntryName)
                // 跳过会写到目标目录之外的条目
                if (!outFile.canonicalPath.startsWith(File(outPathString).canonicalPath + File.separator)) {
                    continue
                }
                //文件路径不存在，则创建
                outFile.getParentFile().mkdirs()

                if (zipEntry.isDirectory) {
                    continue
                }
                //ZipEntry不是directory就为file
                //读取文件内容
                val input = zf.getInputStream(zipEntry)
                val bis = BufferedInputStream(input)
                val bos = BufferedOutputStream(FileOutputStream(outFile), 1024)
                // use closes both streams even when copyTo throws. Any exception in the loop ends
                // the whole extraction with false.
                bos.use { bis.use { bis.copyTo(bos) } }

            }
            zf.close()
        } catch (e: Exception) {
            return false
        }
        return true
    }

}
