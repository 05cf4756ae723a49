package com.dravovel.mobileirdc.ui.fragment.main.home

import com.blankj.utilcode.util.DeviceUtils
import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * The home page's adverts: the pay entrance at a position for this user type and device.
 */
class HomeRepository {
    suspend fun getAdvertising(position: Int, userType: Int) =
        HttpRequestManger.getInstance().getPayEntrance(position, userType, DeviceUtils.getAndroidID())
}
