// Stand-in for EasyFloat's PermissionUtils: the floating-window (draw over other apps) permission as the system holds it.
package com.lzf.easyfloat.permission

import android.app.Activity
import android.content.Context
import android.provider.Settings
import com.lzf.easyfloat.interfaces.OnPermissionResult

object PermissionUtils {
    @JvmStatic
    fun checkPermission(context: Context) = Settings.canDrawOverlays(context)

    /** Answers whether the permission is held; no settings page is opened. */
    @JvmStatic
    fun requestPermission(activity: Activity, result: OnPermissionResult) {
        result.permissionResult(checkPermission(activity))
    }
}
