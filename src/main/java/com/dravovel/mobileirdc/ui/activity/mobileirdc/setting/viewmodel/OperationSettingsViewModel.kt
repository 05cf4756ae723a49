package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.viewmodel

import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

/** The view model of the session's operation-settings dialogs (the abnormal speed measurement); they call none of its members. */
class OperationSettingsViewModel : BaseViewModel()
