package com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.adapter

import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.ItemSignInSucceededRewardListFirstBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean.SingleSignRewardBean

/** The rewards of the day just signed, in the sign-in success dialog. */
class SignInRewardFirstAdapter(context: Context, items: ObservableArrayList<SingleSignRewardBean>) :
    BaseBindAdapter<SingleSignRewardBean, ItemSignInSucceededRewardListFirstBinding>(context, items) {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_sign_in_succeeded_reward_list_first

    override fun bindItem(holder: RecyclerView.ViewHolder, binding: ItemSignInSucceededRewardListFirstBinding, item: SingleSignRewardBean, position: Int) {
        binding.signRewardBean = item
    }
}
