package com.dravovel.mobileirdc.data.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One pushed message (jpush_msg_list): its card [type] (1 message, 2 feedback received, 3 feedback result,
 * 4 account/order notice), [msg_type] 0 for a plain card, else a card with [image_url]'s icon; [push_time] is
 * `yyyy-MM-dd'T'HH:mm:ss`; [url] the web page the message opens, if any.
 */
class MessageNotifyBean(
    val type: Int, val title: String?, val content: String?,
    val msg_type: Int = 0, val image_url: String? = null, val push_time: String? = null, val url: String? = null
)

/** A message as a row of the message list, of its bean's card type. */
class MessageNotifyItem(val messageNotifyBean: MessageNotifyBean) : MultiItemEntity {
    override val itemType: Int get() = messageNotifyBean.type
}
