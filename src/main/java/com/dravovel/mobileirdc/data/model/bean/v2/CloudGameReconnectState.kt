package com.dravovel.mobileirdc.data.model.bean.v2

/** The machine room of the user's cloud PC that still runs, or of its place in line when [queueFrozen]. */
class CloudGameReconnectState(val roomId: Int, val queueFrozen: Boolean = false)
