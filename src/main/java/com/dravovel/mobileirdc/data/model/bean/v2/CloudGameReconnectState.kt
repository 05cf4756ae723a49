package com.dravovel.mobileirdc.data.model.bean.v2

class CloudGameReconnectState(val roomId: Int)
