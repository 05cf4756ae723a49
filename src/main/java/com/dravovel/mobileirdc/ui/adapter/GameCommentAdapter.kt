/*
 * Lists game comments in two row layouts, chosen for each item by whether its first reply carries
 * text. getItemViewType picks the type, onCreateViewHolder inflates the matching layout, and
 * convert sends the row to the binder for that type. Both binders fill the shared views through
 * bindCommonViews: background, name, text, time, praise count, avatar and member tag. The admin
 * binder also shows the first reply's text and a yellow badge.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.GameCommentBean
import com.dravovel.mobileirdc.data.model.bean.GameCommentListBean
import com.timmy.customlayout.shape_rectangle
import com.timmy.customlayout.dpToPx

class GameCommentAdapter :
    BaseQuickAdapter<GameCommentListBean, BaseViewHolder>(R.layout.item_comment_with_admin, ArrayList()) {
    /**
     * View type codes shared by getItemViewType, onCreateViewHolder and convert.
     */
    private val typeAdmin = 1
    private val typeNormal = 2

    /**
     * Types other than the two codes fall back to the base adapter's holder creation.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            typeAdmin -> createBaseViewHolder(parent, R.layout.item_comment_with_admin)
            typeNormal -> createBaseViewHolder(parent, R.layout.item_comment_normal)
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun convert(holder: BaseViewHolder, item: GameCommentListBean) {
        when (holder.itemViewType) {
            typeAdmin -> bindAdminComment(holder, item)
            typeNormal -> bindNormalComment(holder, item)
        }
    }

    private fun bindAdminComment(holder: BaseViewHolder, bean: GameCommentListBean) {
        bindCommonViews(holder, bean)

        val tvAdminComment = holder.getView<TextView>(R.id.tv_admin_comment)
        val replies: List<GameCommentBean>? = bean.next
        // Only the first reply is shown; a null list, an empty list or a null comment leaves the
        // text empty.
        tvAdminComment.text = replies?.firstOrNull()?.comment ?: ""
        tvAdminComment.textSize = 12F
        tvAdminComment.typeface = Typeface.create("PingFangSC-Regular, sans-serif;", Typeface.NORMAL)

        val itemAdminType = holder.getView<View>(R.id.item_admin_type)
        val adminTypeDrawable = GradientDrawable().apply {
            shape = shape_rectangle
            setColor(Color.parseColor("#F9D64A"))
            cornerRadius = dpToPx(3).toFloat()
        }
        itemAdminType.background = adminTypeDrawable
    }

    private fun bindNormalComment(holder: BaseViewHolder, bean: GameCommentListBean) {
        bindCommonViews(holder, bean)
    }

    private fun bindCommonViews(holder: BaseViewHolder, bean: GameCommentListBean) {

        val itemRootLayout = holder.getView<View>(R.id.item_root_layout)
        // A new drawable on each bind gives the row a white background with 10dp rounded corners.
        val rootDrawable = GradientDrawable().apply {
            shape = shape_rectangle
            setColor(Color.parseColor("#FFFFFF"))
            cornerRadius = dpToPx(10).toFloat()
        }
        itemRootLayout.background = rootDrawable

        // 1. 设置用户名（使用传入的username字段）
        val tvNickname = holder.getView<TextView>(R.id.item_comment_nickname_tv)
        tvNickname.text = bean.comment.username
        tvNickname.textSize = 12F
        tvNickname.typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)

        // 2. 设置评论内容
        val tvContent = holder.getView<TextView>(R.id.item_comment_content_tv)
        tvContent.text = bean.comment.comment ?: ""
        tvContent.textSize = 12F
        tvContent.setTextColor(ContextCompat.getColor(tvContent.context, R.color.color_35))
        tvContent.typeface = Typeface.create("PingFangSC-Regular, sans-serif;", Typeface.NORMAL)

        // 3. 格式化时间显示
        val formattedTime = if (bean.comment.createTime.contains('T')) {
            // 截取 'T' 之前的部分
            bean.comment.createTime.substring(
                0,
                bean.comment.createTime.indexOf("T")
            )
        } else {
            bean.comment.createTime
        }
        // formattedTime keeps only the part of createTime before its first 'T', so a date and time
        // joined by 'T' show as the date alone; a value without a 'T' is shown whole.
        holder.setText(R.id.item_comment_time_tv, formattedTime)
        // With isPraise 1 and praiseNum 5 this reads "已赞 5"; any other isPraise value gives "赞 5".
        holder.setText(R.id.item_comment_praise_tv, (if (bean.isPraise == 1) "已赞 " else "赞 ") + bean.praiseNum)

        // 4. 加载头像使用userImage字段
        val ivAvatar = holder.getView<ImageView>(R.id.item_comment_head_iv)
        // Glide shows the default avatar while loading and also if loading fails.
        Glide.with(context)
            .load(bean.userImage)
            .placeholder(R.mipmap.img_user_avatar)
            .error(R.mipmap.img_user_avatar)
            .into(ivAvatar)

        var freeTime = bean.freeTime
        var vipTime = bean.vipTime
        val ivUserTypeTag = holder.getView<ImageView>(R.id.iv_user_type_tag)
        // freeTime is checked first, so a user with both freeTime and vipTime above 0 gets the
        // svip tag. Each branch sets both visibility and name color because recycled holders keep
        // the previous row's values.
        if(freeTime>0){
            ivUserTypeTag.visibility = View.VISIBLE
            ivUserTypeTag.setImageResource(R.mipmap.img_user_type_tag_svip)
            tvNickname.setTextColor(ContextCompat.getColor(context, R.color.color_cd942f))
        }else if (vipTime>0){
            ivUserTypeTag.visibility = View.VISIBLE
            ivUserTypeTag.setImageResource(R.mipmap.img_user_type_tag_vip)
            tvNickname.setTextColor(ContextCompat.getColor(context, R.color.color_cd942f))
        }else{
            ivUserTypeTag.visibility = View.GONE
            tvNickname.setTextColor(ContextCompat.getColor(context, R.color.color_35))
        }

    }

    override fun getItemViewType(position: Int): Int {
        // With no data the base class's type is returned instead of reading data[position].
        if (data.isEmpty()) return super.getItemViewType(position)
        val replies: List<GameCommentBean>? = data[position].next
        // A non-empty first reply comment selects the admin layout; a null or empty list, or a
        // null or empty first comment, selects the normal one.
        return if (replies != null && replies.firstOrNull()?.comment?.isNotEmpty() == true) {
            typeAdmin
        } else {
            typeNormal
        }
    }
}
