package com.dravovel.mobileirdc.mvvm.util

import android.content.Intent

/** Reads an intent's extras, with a default for an absent one. */
object IntentUtil {
    fun getExtra(intent: Intent?, key: String, defaultValue: String): String? = intent?.getStringExtra(key) ?: defaultValue
}
