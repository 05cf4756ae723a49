/*
 * Shows set meals in a recharge dialog and tracks one selected index, redrawing every row when it
 * changes; a new product list resets the selection to the first meal.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.PaySetMealBean

/**
 * 充值弹窗的套餐格子：名称与价格，选中的一格高亮
 */
class SelectSetMealPayAdapter(data: MutableList<PaySetMealBean>) :
    BaseQuickAdapter<PaySetMealBean, BaseViewHolder>(R.layout.item_select_setmeal_pay_center, data) {

    private var selectedPosition = 0

    fun getSelectedPosition() = selectedPosition

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    fun setProductList(list: List<PaySetMealBean>) {
        selectedPosition = 0
        setList(list)
    }

    override fun convert(holder: BaseViewHolder, item: PaySetMealBean) {
        holder.setText(R.id.tv_meal_name, item.productName)
        holder.setText(R.id.tv_meal_price, "¥${item.productPrice}")
        // With selectedPosition 2, only the third row (layoutPosition 2) gets the highlight
        // colour, and every other row is set white, so recycled rows drop an old highlight.
        holder.itemView.setBackgroundColor(if (holder.layoutPosition == selectedPosition) Color.parseColor("#FFF5AC16") else Color.WHITE)
    }
}
