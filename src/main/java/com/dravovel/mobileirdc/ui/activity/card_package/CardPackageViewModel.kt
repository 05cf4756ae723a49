/*
 * Fetches the user's card list over HTTP when the view model is created, caches the whole list,
 * and publishes only the cards whose status equals the selected page index and whose kind matches
 * one of the five kinds from CardPackageAdapter. updatePageIndex refilters the cache with no
 * request, refreshUseCardList fetches and filters again, and userCardPackage sends a use-card
 * request and publishes its result.
 */
package com.dravovel.mobileirdc.ui.activity.card_package

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.UseCardData
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.ui.adapter.CardPackageAdapter

class CardPackageViewModel : BaseViewModel() {

    /**
     * Holds the whole unfiltered response, so a page switch can be served without a new request.
     */
    private val userCardListLiveData = MutableLiveData<List<UseCardData>>()

    private val _currentItemUserCardDataLiveData = MutableLiveData<List<UseCardData>>()
    val currentItemUserCardDataLiveData: LiveData<List<UseCardData>>
        get() = _currentItemUserCardDataLiveData

    /**
     * Starts at 0, so the first load shows cards with cardStatus 0; page index and card status are
     * compared directly, so they share the same values.
     */
    private val _pageIndexLiveData = MutableLiveData<Int>(0)
    val pageIndexLiveData: LiveData<Int>
        get() = _pageIndexLiveData

    private val _useUserCardListResultLiveData = MutableLiveData<BaseResult<String>>()
    val useUserCardListResultLiveData: LiveData<BaseResult<String>>
        get() = _useUserCardListResultLiveData

    init {
        // The request starts as soon as the view model is built, with no call needed from the
        // screen.
        getUseCardList()
    }

    private fun getUseCardList() {
        rxLifeScope.launch {
            val useCardList = HttpRequestManger.getInstance().getUserCardList()
            userCardListLiveData.value = useCardList.data
            val currentItemUserCardList = mutableListOf<UseCardData>()
            // Keep only cards of the current page whose kind the card package can show
            useCardList.data.forEach {
                if (it.cardStatus == _pageIndexLiveData.value) {
                    if (it.kind == CardPackageAdapter.firstCardKind || it.kind == CardPackageAdapter.secondCardKind || it.kind == CardPackageAdapter.thirdCardKind || it.kind == CardPackageAdapter.fourthCardKind || it.kind == CardPackageAdapter.fifthCardKind) {
                        currentItemUserCardList.add(it)
                    }
                }
            }

            // An empty match leaves the earlier value in place, which is null on first load, so
            // observers get no update; refreshUseCardList and updatePageIndex publish an empty
            // list instead.
            if (currentItemUserCardList.isNotEmpty()) {
                _currentItemUserCardDataLiveData.value = currentItemUserCardList
            }
        }
    }

    fun updatePageIndex(pageIndex: Int) {
        _pageIndexLiveData.value = pageIndex
        val itemUserCardList = mutableListOf<UseCardData>()
        // Filters the cached list locally, with no request, by status and by the kinds the card
        // package can show; before the first load finishes the cache is null and the page gets an empty list.
        userCardListLiveData.value?.forEach {
            if (it.cardStatus == pageIndex && (it.kind == CardPackageAdapter.firstCardKind || it.kind == CardPackageAdapter.secondCardKind || it.kind == CardPackageAdapter.thirdCardKind || it.kind == CardPackageAdapter.fourthCardKind || it.kind == CardPackageAdapter.fifthCardKind)) {
                itemUserCardList.add(it)
            }
        }
        _currentItemUserCardDataLiveData.value = itemUserCardList
    }

    fun refreshUseCardList() {
        rxLifeScope.launch {
            val useCardList = HttpRequestManger.getInstance().getUserCardList()
            userCardListLiveData.value = useCardList.data
            // The page index is read when the response arrives, so a page switch made during the
            // request decides which cards are shown.
            _currentItemUserCardDataLiveData.value = useCardList.data.filter {
                it.cardStatus == _pageIndexLiveData.value
            }.filter { it.kind == CardPackageAdapter.firstCardKind || it.kind == CardPackageAdapter.secondCardKind || it.kind == CardPackageAdapter.thirdCardKind || it.kind == CardPackageAdapter.fourthCardKind || it.kind == CardPackageAdapter.fifthCardKind }
        }
    }

    fun userCardPackage(useCardData: UseCardData) {
        rxLifeScope.launch {
            // Only the card id is sent, and the result is published as it is; the cached list is
            // not reloaded here, so it keeps the old card state until refreshUseCardList runs.
            val result = HttpRequestManger.getInstance().useCard(useCardData.id)
            _useUserCardListResultLiveData.value = result
        }
    }
}
