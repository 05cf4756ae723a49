package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

/**
 * 应用级别的ViewModel，由 BaseApp.getAppViewModelProvider() 提供
 */
class AppViewModel : BaseViewModel()
