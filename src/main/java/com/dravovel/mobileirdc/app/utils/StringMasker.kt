package com.dravovel.mobileirdc.app.utils

/** Masks the sensitive words of a user's text (comments, replies) before it is sent: each of their characters becomes the mask. */
object StringMasker {
    private val SENSITIVE_WORDS = listOf("垃圾", "骗子", "外挂", "傻瓜")

    fun replaceSensitiveWords(text: String, mask: Char): String =
        SENSITIVE_WORDS.fold(text) { masked, word -> masked.replace(word, mask.toString().repeat(word.length), ignoreCase = true) }
}
