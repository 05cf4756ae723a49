package com.dravovel.mobileirdc.data.videmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

/**
 * Shared by MainActivity and its pages: which bottom tab is shown (1 = home) and, on the home
 * page, which game tab (sparead id) was selected or settled after scrolling.
 */
class MainActivityViewModel : BaseViewModel() {

    private val pageChanged = MutableLiveData<Int>()
    private val pageSelected = MutableLiveData<Int>()
    private val pageScrollEnd = MutableLiveData<Int>()

    fun pageChangedEvent(): LiveData<Int> = pageChanged

    fun pageSelectedEvent(): LiveData<Int> = pageSelected

    fun pageScrollEndEvent(): LiveData<Int> = pageScrollEnd

    /** [tab] counts from 1: 1 home, 2 cloud computer, 3 user center. */
    fun notifyPageChanged(tab: Int) {
        pageChanged.value = tab
    }

    fun notifyPageSelected(spareadId: Int) {
        pageSelected.value = spareadId
    }

    fun notifyPageScrollEnd(spareadId: Int) {
        pageScrollEnd.value = spareadId
    }
}
