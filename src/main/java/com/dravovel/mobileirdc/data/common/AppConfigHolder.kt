package com.dravovel.mobileirdc.data.common

import android.content.Context
import com.dravovel.mobileirdc.R

/** The app's own settings, read through a context. */
object AppConfigHolder {
    fun appName(context: Context): String = context.getString(R.string.app_name)
}
