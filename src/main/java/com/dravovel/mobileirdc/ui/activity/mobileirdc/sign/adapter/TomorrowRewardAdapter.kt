package com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.adapter

import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.ItemTomorrowRewardListBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean.SingleSignRewardBean

/** Tomorrow's sign-in rewards, in the tomorrow-reward tips dialog. */
class TomorrowRewardAdapter(context: Context, items: ObservableArrayList<SingleSignRewardBean>) :
    BaseBindAdapter<SingleSignRewardBean, ItemTomorrowRewardListBinding>(context, items) {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_tomorrow_reward_list

    override fun bindItem(holder: RecyclerView.ViewHolder, binding: ItemTomorrowRewardListBinding, item: SingleSignRewardBean, position: Int) {
        binding.signRewardBean = item
    }
}
