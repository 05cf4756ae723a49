// Stand-in for the SensorsData analytics SDK's SensorsDataAPI (not served): keeps the signed-in user's
// id in memory and sends nothing anywhere.
package com.sensorsdata.analytics.android.sdk

class SensorsDataAPI private constructor() {
    /** The id given at sign-in, or null before it. */
    var loginId: String? = null
        private set

    fun login(loginId: String?) {
        this.loginId = loginId
    }

    companion object {
        private val instance = SensorsDataAPI()

        @JvmStatic
        fun sharedInstance(): SensorsDataAPI = instance
    }
}
