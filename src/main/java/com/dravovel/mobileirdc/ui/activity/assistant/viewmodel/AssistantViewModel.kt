package com.dravovel.mobileirdc.ui.activity.assistant.viewmodel

import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

/** The assistant's view model; the appointment notice calls none of its members. */
class AssistantViewModel : BaseViewModel()
