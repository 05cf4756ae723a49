package com.dravovel.mobileirdc.data.model.bean

/** A cloud-PC machine configuration as the cloud-PC tab lists it (/Android/windowsConfig). */
class MachineDataBean(val name: String?, val configInfo: ConfigInfo) {
    /** What a connection stores of the chosen configuration; costs are per hour. */
    class ConfigInfo(val configId: Int, val configName: String, val configVipCost: Int, val configNormalCost: Int)
}
