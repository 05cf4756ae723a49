package com.dravovel.mobileirdc.ui.activity.assistant.viewmodel

import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

/** The assistant's view model; its dialogs (the long-idle warning, the appointment notice) call none of its members. */
class AssistantViewModel : BaseViewModel()
