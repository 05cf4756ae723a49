package com.dravovel.mobileirdc.ui.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.data.model.bean.MessageNotifyItem
import com.dravovel.mobileirdc.databinding.ActivityMessageNewnotifyBinding
import com.dravovel.mobileirdc.event.MessageNotifyViewModel
import com.dravovel.mobileirdc.ui.adapter.MessageNotifyAdapter

/** The message list: the user's pushed messages, one card per message type. */
class MessageNewnotifyActivity : BaseActivity<MessageNotifyViewModel, ActivityMessageNewnotifyBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_message_newnotify

    override fun initViews(savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewModel.getMessageNotifyListData()
    }

    override fun initObserver() {
        viewModel.messageNotifyList.observe(this) { list ->
            binding.recyclerView.adapter = MessageNotifyAdapter(this, list.map(::MessageNotifyItem).toMutableList())
        }
    }
}
