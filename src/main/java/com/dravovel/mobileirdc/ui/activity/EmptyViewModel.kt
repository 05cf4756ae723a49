package com.dravovel.mobileirdc.ui.activity

import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

/**
 * 不需要数据的页面使用的ViewModel
 */
class EmptyViewModel : BaseViewModel()
