package com.dravovel.mobileirdc.mvvm.base

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 描述　: 对于写BaseApp，其实我是拒绝的，但是需要提供一个很有用的功能--在Activity/fragment中获取Application级别的ViewModel
 */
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
