package com.dravovel.mobileirdc.data.model.bean

/** What a login answers: the user and the token later calls carry. */
class LoginData(val user_id: String, val token: String, val firstLogin: Int)
