package com.dravovel.mobileirdc.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.rxLifeScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.data.model.bean.MessageNotifyBean
import com.dravovel.mobileirdc.data.model.bean.MessageNotifyItem
import com.dravovel.mobileirdc.databinding.ActivityMessageNewnotifyBinding
import com.dravovel.mobileirdc.event.MessageNotifyViewModel
import com.dravovel.mobileirdc.event.sendNotifyMessageLog
import com.dravovel.mobileirdc.ext.MessageBadge
import com.dravovel.mobileirdc.ui.activity.web.BannerWebViewActivity
import com.dravovel.mobileirdc.ui.adapter.MessageNotifyAdapter

/** The message list: the user's pushed messages, one card per message type; a tapped message opens its page. */
class MessageNewnotifyActivity : BaseActivity<MessageNotifyViewModel, ActivityMessageNewnotifyBinding>(),
    MessageNotifyAdapter.ClickListener {

    override fun getLayoutId(): Int = R.layout.activity_message_newnotify

    override fun initViews(savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewModel.getMessageNotifyListData()
    }

    override fun initObserver() {
        viewModel.messageNotifyList.observe(this) { list ->
            // The messages are read now: the unread badge goes.
            MessageBadge.setCount(this, 0)
            binding.recyclerView.adapter = MessageNotifyAdapter(this, list.map(::MessageNotifyItem).toMutableList()).apply {
                setClickListener(this@MessageNewnotifyActivity)
                // A feedback-received card asks for 客服; any other message opens its own page.
                setOnItemClickListener { _, _, position ->
                    val bean = data[position].messageNotifyBean
                    if (bean.type == 2) getClickListener()?.onServiceClick() else getClickListener()?.onMessageClick(bean)
                }
            }
        }
    }

    override fun onServiceClick() = startActivity(Intent(this, HelpCenterActivity::class.java))

    /** Logs the opened message with its fields (notify_message) and opens the web page it names, if any. */
    override fun onMessageClick(messageNotifyBean: MessageNotifyBean?) {
        val bean = messageNotifyBean ?: return
        val fields = hashMapOf<String, Any?>("title" to bean.title, "msg_type" to bean.msg_type, "push_time" to bean.push_time, "url" to bean.url)
        viewModel.rxLifeScope.launch({ sendNotifyMessageLog(bean.type, fields) }, { LogUtils.e(it) })
        if (!bean.url.isNullOrEmpty()) BannerWebViewActivity.start(this, bean.url, bean.title)
    }
}
