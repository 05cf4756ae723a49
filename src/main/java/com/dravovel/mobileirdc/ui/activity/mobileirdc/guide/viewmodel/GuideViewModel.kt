package com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.viewmodel

import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

/** The view model of the session's guide dialogs (the off-machine settlement); they call none of its members. */
class GuideViewModel : BaseViewModel()
