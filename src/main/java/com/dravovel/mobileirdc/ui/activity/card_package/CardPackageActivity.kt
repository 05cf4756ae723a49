/*
 * Card package with two tabs. Each tab button sets the page index in the view model, which
 * publishes that tab's cards to the adapter. Tapping a card opens a confirmation dialog whose
 * callback uses the card. The answer's message is always toasted, and on code 0 the list reloads.
 */
package com.dravovel.mobileirdc.ui.activity.card_package

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.databinding.ActivityCardPackageBinding
import com.dravovel.mobileirdc.ui.adapter.CardPackageAdapter
import com.dravovel.mobileirdc.ui.dialog.PropCardUseDialog

/**
 * 卡包：按页签（未使用 / 已使用）列出道具卡，确认后使用
 */
class CardPackageActivity : BaseActivity<CardPackageViewModel, ActivityCardPackageBinding>() {

    /**
     * The lambda handed to the dialog is what actually uses the card.
     */
    private val adapter = CardPackageAdapter { card ->
        PropCardUseDialog.create(this) { viewModel.userCardPackage(card) }
    }

    override fun getLayoutId(): Int = R.layout.activity_card_package

    override fun initView(savedInstanceState: Bundle?) {
        binding.recyclerCards.layoutManager = LinearLayoutManager(this)
        binding.recyclerCards.adapter = adapter
        // Index 0 is the unused tab and 1 the used tab.
        binding.tabUnused.setOnClickListener { viewModel.updatePageIndex(0) }
        binding.tabUsed.setOnClickListener { viewModel.updatePageIndex(1) }
    }

    override fun initObserver() {
        viewModel.currentItemUserCardDataLiveData.observe(this) { adapter.cards = it }
        viewModel.useUserCardListResultLiveData.observe(this) {
            ToastUtils.showShort(it.info)
            // Any code other than 0 only shows the message and leaves the list as it is.
            if (it.code == 0) viewModel.refreshUseCardList()
        }
    }
}
