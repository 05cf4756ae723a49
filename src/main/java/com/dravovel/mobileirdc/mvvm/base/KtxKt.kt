/*
 * Exposes the application as appContext, read from Ktx.app on first access, then cached.
 */
@file:JvmName("KtxKt")

package com.dravovel.mobileirdc.mvvm.base

import android.app.Application

private val appContextLazy: Lazy<Application> = lazy { Ktx.app }

/**
 * 应用上下文对象
 */
val appContext: Application
    get() = appContextLazy.value
