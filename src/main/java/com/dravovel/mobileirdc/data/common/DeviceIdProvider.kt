package com.dravovel.mobileirdc.data.common

import com.blankj.utilcode.util.DeviceUtils

/** The id the server knows this device by; it stays the same across launches. */
object DeviceIdProvider {
    fun getDeviceId(): String = DeviceUtils.getUniqueDeviceId()
}
