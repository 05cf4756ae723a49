package com.dravovel.mobileirdc.mvvm.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Base of the screens' view models: tells the screen when to show or hide its loading dialog. */
open class BaseViewModel : ViewModel() {

    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    inner class UiLoadingChange {
        // show the loading dialog with this text
        val showDialog = MutableLiveData<String>()

        // hide it
        val dismissDialog = MutableLiveData<Boolean>()
    }
}
