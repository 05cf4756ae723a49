package com.dravovel.mobileirdc.ui.dialog

/** A cloud mobile game's download, as its androidApkDownloadUrl field holds it in JSON: where the package is and its version. */
class MobileGameDownloadInfo(val url: String?, val versionName: String?)
