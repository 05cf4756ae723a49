package com.dravovel.mobileirdc.app.utils

/** The steps of an XAPK install, as XApkInstallTask reports them. */
enum class XApkInstallState {
    INSTALL_LOADING, UNZIP_ING, INSTALL_SUCCESS, INSTALL_FAILED
}
