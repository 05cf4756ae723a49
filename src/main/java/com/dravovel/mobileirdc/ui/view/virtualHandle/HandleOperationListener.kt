package com.dravovel.mobileirdc.ui.view.virtualHandle

import org.json.JSONObject

/** The session screen's side of the virtual gamepad: it keeps an edited layout and sends the pressed keys. */
interface HandleOperationListener {
    fun saveCloudPcKeyConfig(config: String)

    fun saveKeyConfig(config: String)

    /** One input of a gamepad key (button, stick or D-pad) for the cloud machine. */
    fun sendHandleInput(input: JSONObject)
}
