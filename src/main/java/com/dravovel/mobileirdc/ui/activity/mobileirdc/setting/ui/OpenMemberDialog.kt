/*
 * On creation it asks RechargeTypeViewModel for the pay channels and the VIP products. The
 * products fill the meal list, and the first one becomes the pick until a row is tapped. The
 * pay-type line joins the channels' names. Tapping open hands the picked meal to PayDialog, with
 * no callback, and closes this dialog.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui

import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.PaySetMealBean
import com.dravovel.mobileirdc.databinding.DialogOpenMemberBinding
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.adapter.OpenMemberMealAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.ProductListResponse
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.viewmodel.RechargeTypeViewModel
import com.dravovel.mobileirdc.ui.dialog.PayDialog

/**
 * The member products (AppViewModel.openMemberForArchiveEvent): the VIP meals to pick from and the ways to pay;
 * 立即开通 pays for the picked meal through PayDialog.
 */
class OpenMemberDialog : BaseVmDialog<RechargeTypeViewModel, DialogOpenMemberBinding>() {
    /**
     * Null until products arrive or a row is tapped. The open button does nothing while it stays
     * null.
     */
    private var meal: ProductListResponse.ProductItem? = null

    override fun getLayoutId() = R.layout.dialog_open_member

    /**
     * Overriding initView replaces the base chain, so initViews and the methods after it do not
     * run for this dialog.
     */
    override fun initView() {
        val adapter = OpenMemberMealAdapter(requireContext(), mViewModel.productData)
        adapter.setOnItemClickListener(object : BaseBindAdapter.OnItemClickListener<ProductListResponse.ProductItem> {
            override fun onItemClick(item: ProductListResponse.ProductItem, position: Int) { meal = item }
        })
        mDatabind.mealList.adapter = adapter
        mDatabind.openMember.setOnClickListener {
            val item = meal ?: return@setOnClickListener
            val appViewModel = getAppViewModelProvider().get(AppViewModel::class.java)
            // Missing product fields become 0 or an empty string rather than stopping the payment.
            PayDialog.create(requireActivity(), PaySetMealBean(item.id ?: 0, item.productName.orEmpty(), item.productPrice.orEmpty(),
                item.coinCount ?: 0), appViewModel, requireActivity(), null)
            dismiss()
        }
    }

    override fun observeLiveData() {
        mViewModel.rechargeTypesLiveEvent.observe(viewLifecycleOwner) {
            mDatabind.rechargeTypes.text = getString(R.string.open_member_pay_types, mViewModel.mRechargeTypes.joinToString("、") { it.name })
        }
        // Each product load resets the pick to the first meal, even over a row the user already
        // tapped. An empty list leaves it null.
        mViewModel.productDataLiveEvent.observe(viewLifecycleOwner) { meal = mViewModel.productData.firstOrNull() }
    }

    override fun initData() {
        mViewModel.getRechargeTypes()
        mViewModel.getVipOrSVipProductData(VIP)
    }

    companion object {
        const val TAG = "OpenMemberDialog"

        /** The member level (first_type) whose meals are offered. */
        private const val VIP = 1
    }
}
