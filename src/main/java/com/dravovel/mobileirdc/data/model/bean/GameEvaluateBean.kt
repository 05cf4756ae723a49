package com.dravovel.mobileirdc.data.model.bean

class GameEvaluateBean(val id: Int, val isPraise: Int)
