package com.dravovel.mobileirdc.data.model.bean

class TaskCenterData(val info: String?)
