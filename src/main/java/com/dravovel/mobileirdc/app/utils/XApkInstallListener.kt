/*
 * Callback that receives each XApkInstallState change reported by XApkInstallTask.
 */
package com.dravovel.mobileirdc.app.utils

interface XApkInstallListener {
     fun onStateChanged(state: XApkInstallState)
}
