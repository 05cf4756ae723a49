package com.dravovel.mobileirdc.data.model.bean

class UserSaveFileStatus(val storeInfo: String?)
