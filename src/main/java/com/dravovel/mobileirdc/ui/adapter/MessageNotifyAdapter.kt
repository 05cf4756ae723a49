/*
 * Binds notification items into one of four layouts chosen by item type. Type 1 fills a message
 * card with push time, title, content and an optional icon. Type 2 shows a fixed text with a
 * tappable link span. Type 3 shows content with a push time whose format depends on the month.
 * Type 4 shows title and content. convert switches on the holder's view type, so the codes
 * registered in init must match the types the items report. The activity passed in is used for
 * Glide loads and to start HelpCenterActivity from the link. A ClickListener can be stored and
 * read back.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.utils.TimeUtils
import com.dravovel.mobileirdc.data.model.bean.MessageNotifyBean
import com.dravovel.mobileirdc.data.model.bean.MessageNotifyItem
import com.dravovel.mobileirdc.ui.activity.HelpCenterActivity
import java.util.Calendar

class MessageNotifyAdapter(
    private val activity: Activity, list: List<MessageNotifyItem>?
) : BaseMultiItemQuickAdapter<MessageNotifyItem, BaseViewHolder>(list as MutableList<MessageNotifyItem>?) {


    private var clickListener: ClickListener? = null

    /**
     * Link span for the type 2 text. It removes the underline from the link paint and, on tap,
     * starts HelpCenterActivity from the adapter's activity.
     */
    private class HelpCenterSpan(
        private val activity: Activity
    ) : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }

        override fun onClick(v: View) {
            val intent = Intent(activity, HelpCenterActivity::class.java)
            activity.startActivity(intent)
        }

    }


    /**
     * Each code maps to the layout that convert fills for that same code. Registration order does
     * not matter.
     */
    init {
        addItemType(1, R.layout.item_message_notify)
        addItemType(2, R.layout.item_receive_problem_feedback)
        addItemType(4, R.layout.item_account_order_notification)
        addItemType(3, R.layout.item_problem_feedback_notification)
    }

    override fun convert(helper: BaseViewHolder, notifyItem: MessageNotifyItem) {

        when (helper.itemViewType) {
            1 -> {

                // Type 1 formats push_time with the app's own TimeUtils, not the blankj TimeUtils
                // used for type 3.
                val dateTime = notifyItem.messageNotifyBean.push_time
                helper.setText(R.id.tv_start_time, TimeUtils.formatTime(dateTime))



                //普通样式卡片 显示 隐藏
                if (notifyItem.messageNotifyBean.msg_type == 0) {
                    // For msg_type 0, only the plain type card is shown and filled. Any other
                    // value shows card_view_message with its optional icon.
                    helper.setGone(R.id.card_view_message, true)
                    helper.setGone(R.id.card_view_type_message, false)
                    helper.setText(R.id.tv_message_type_description, notifyItem.messageNotifyBean.content)
                    helper.setText(R.id.tv_message_type_title, notifyItem.messageNotifyBean.title)
                } else {
                    //带icon的卡片 显示 隐藏
                    helper.setGone(R.id.card_view_message, false)
                    helper.setGone(R.id.card_view_type_message, true)
                    // The icon is hidden when StringUtils.isEmpty reports image_url empty. Otherwise Glide
                    // loads the URL into it.
                    if (StringUtils.isEmpty(notifyItem.messageNotifyBean.image_url)) {
                        helper.setGone(R.id.iv_message_icon, true)
                    } else {
                        helper.setGone(R.id.iv_message_icon, false)
                        // Glide is given the activity, so the load follows that activity's
                        // lifecycle.
                        Glide
                            .with(activity)
                            .load(notifyItem.messageNotifyBean.image_url)
                            .into(helper.getView<ImageView>(R.id.iv_message_icon))
                    }
                    helper.setText(R.id.tv_message_title, notifyItem.messageNotifyBean.title)
                    helper.setText(R.id.tv_message_description, notifyItem.messageNotifyBean.content)
                }
            }
            4 -> {

                helper.setText(R.id.title, notifyItem.messageNotifyBean.title)
                helper.setText(R.id.result_des, notifyItem.messageNotifyBean.content)
            }

            3 -> {

                // push_time is parsed with this exact pattern, which has a literal T between the
                // date and the time.
                val dateLong = com.blankj.utilcode.util.TimeUtils.string2Millis(notifyItem.messageNotifyBean.push_time, "yyyy-MM-dd'T'HH:mm:ss")

                // Builds midnight on the first day of the current month. For example, when viewed
                // on the 20th, a push from the 3rd of this month shows as MM-dd HH:mm, while one
                // from last month also shows its year.
                val now: Calendar = Calendar.getInstance()
                now.add(Calendar.MONTH, 0)
                now.set(Calendar.DATE, 1)
                now.set(Calendar.HOUR_OF_DAY, 0)
                now.set(Calendar.MINUTE, 0)
                now.set(Calendar.SECOND, 0)
                now.set(Calendar.MILLISECOND, 0)

                if (dateLong > now.timeInMillis) {
                    helper.setText(R.id.date_time, com.blankj.utilcode.util.TimeUtils.millis2String(dateLong, "MM-dd HH:mm"))
                } else {
                    helper.setText(R.id.date_time, com.blankj.utilcode.util.TimeUtils.millis2String(dateLong, "yyyy-MM-dd HH:mm"))
                }

                helper.setText(R.id.result_des, notifyItem.messageNotifyBean.content)
            }
            2 -> {
                val tvReceiveProblem = helper.getView<TextView>(R.id.receive_problem_feedback)
                val spannableString = SpannableStringBuilder()
                spannableString.append("你反馈的问题已经提交给技术人员处理，预计3-5个工作日给出处理结果，若问题较为紧急，可点击此处联系客服>")
                // Both spans use end-exclusive character indices 47 to 52 into the fixed text
                // above, so they cover the same five characters. Editing that text means moving
                // these indices too.
                spannableString.setSpan(HelpCenterSpan(activity), 47, 52, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#0091FF")), 47, 52, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Without LinkMovementMethod the TextView does not route taps to the
                // ClickableSpan. The color span only changes how the text looks.
                tvReceiveProblem.movementMethod = LinkMovementMethod.getInstance();
                tvReceiveProblem.text = spannableString
            }
        }
    }


    fun getClickListener(): ClickListener? {
        return clickListener
    }

    /**
     * setClickListener and setListener both write this same field.
     */
    fun setClickListener(clickListener: ClickListener?) {
        this.clickListener = clickListener
    }

    fun setListener(listener: ClickListener?) {
        clickListener = listener
    }


    interface ClickListener {
        fun onServiceClick()

        fun onMessageClick(messageNotifyBean: MessageNotifyBean?)
    }
}
