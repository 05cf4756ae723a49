package com.dravovel.mobileirdc.mvvm.base

import android.app.Application

/**
 * 持有应用上下文，由 Application 在 onCreate 中设置
 */
object Ktx {
    lateinit var app: Application
}
