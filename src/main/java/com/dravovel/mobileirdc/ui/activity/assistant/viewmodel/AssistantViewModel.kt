package com.dravovel.mobileirdc.ui.activity.assistant.viewmodel

import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

/** The view model of the assistant's dialogs (the long-idle warning holds no state of its own). */
class AssistantViewModel : BaseViewModel()
