/*
 * A nullable device id paired with an integer status.
 */
package com.dravovel.mobileirdc.data.model.bean

class DeviceInfoBean(val deviceId: String?, val status: Int)
