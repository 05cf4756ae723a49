package com.dravovel.mobileirdc.data.model.bean

/** The dispatch server of a connection; stored flattened inside current_connect_config. */
data class DispatchData(
    var name: String?,
    var dispatchAddress: String?,
    var dispatchAddressBackUp: String?,
)
