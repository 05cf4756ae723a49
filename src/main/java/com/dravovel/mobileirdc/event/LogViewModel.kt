package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

/**
 * 应用级别的日志上报ViewModel，由 BaseApp.getAppViewModelProvider() 提供
 */
class LogViewModel : BaseViewModel()
