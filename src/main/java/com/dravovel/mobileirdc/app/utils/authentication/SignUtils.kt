package com.dravovel.mobileirdc.app.utils.authentication

import com.blankj.utilcode.util.EncryptUtils

/** Signs the face check's request: the values and the ticket, sorted and joined, as an upper-case SHA-1. */
object SignUtils {
    fun sign(values: List<String>, ticket: String?): String =
        EncryptUtils.encryptSHA1ToString((values + (ticket ?: "")).sorted().joinToString(""))
}
