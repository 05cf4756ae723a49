package com.dravovel.mobileirdc.mvvm.base

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** The application, owner of the app-wide view models (AppViewModel, LogViewModel) that screens share. */
open class BaseApp : Application(), ViewModelStoreOwner {

    private val appViewModelStore = ViewModelStore()

    private val mFactory: ViewModelProvider.Factory by lazy { ViewModelProvider.AndroidViewModelFactory.getInstance(this) }

    override val viewModelStore: ViewModelStore
        get() = appViewModelStore

    /**
     * 获取一个全局的ViewModel
     */
    fun getAppViewModelProvider(): ViewModelProvider = ViewModelProvider(this, mFactory)
}
