package com.dravovel.mobileirdc.ui.activity.withdrawal.bean

class ActivityRecord(val id: Int, val amount: Int)
