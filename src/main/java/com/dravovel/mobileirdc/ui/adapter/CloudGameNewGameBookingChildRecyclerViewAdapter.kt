/*
 * Shows new-game booking entries in row views built in code and tracks one selected entry, whose
 * image gets a 2dp yellow border. The full bind happens in convert. When setSelectPosition changes
 * the selection, it sends payload 1 to the new row and payload 2 to the old one. The payload
 * overload then changes only the border and does not reload the text or the image.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.graphics.Color
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.data.model.bean.NewGameBooking
import com.dravovel.mobileirdc.ui.view.CloudGameNewGameBookingChildLayout
import com.makeramen.roundedimageview.RoundedImageView
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 新游预约列表适配器
 */
class CloudGameNewGameBookingChildRecyclerViewAdapter(spareadModuleGame: MutableList<NewGameBooking>) :
    BaseQuickAdapter<NewGameBooking, BaseViewHolder>(0, spareadModuleGame) {
    /**
     * Starts at 0, so the first row is highlighted before any call to setSelectPosition.
     */
    private var selectPosition = 0
    override fun convert(helper: BaseViewHolder, item: NewGameBooking) {
        val gameBookingView = helper.itemView as CloudGameNewGameBookingChildLayout
        gameBookingView.gameNameTextView.text = item.name
        gameBookingView.gameBookingNumberTextView.text = "${item.virtualNum}人已预约"
        val time = item.onLineTime.orEmpty()
        if (time.isNotEmpty()) {
            // A value shaped like year-month-day splits into [year, month, day], and the label
            // becomes month.day followed by 上线.
            val timeStrings = time.split("-")
            gameBookingView.gameBookingLabelTextView.text = "${timeStrings[1]}.${timeStrings[2]}上线"
        } else {
            // When there is no launch time, a "stay tuned" placeholder is shown.
            gameBookingView.gameBookingLabelTextView.text = "敬请期待"
        }
        val gameImageView = gameBookingView.gameImageView
        Glide.with(gameImageView)
            .load(item.logo)
            .into(gameImageView)
        // Only orderStatus 1 passes true; every other value shows the row as not booked.
        gameBookingView.setNewGameBookingStatus(item.orderStatus == 1)

        // The border is set again on each full bind, because a recycled row may have held the
        // selected item before.
        if (selectPosition == helper.adapterPosition) {
            gameImageView.borderWidth = AutoSizeUtils.dp2px(context, 2F).toFloat()
            gameImageView.borderColor = Color.parseColor("#FFF9D64A")
        } else {
            gameImageView.borderWidth = 0F
            // A color of 0 is fully transparent.
            gameImageView.borderColor = 0
        }

    }

    /**
     * Partial bind driven by notifyItemChanged payloads. Payloads that are not Int, and Int values
     * other than 1 and 2, are ignored.
     */
    override fun convert(helper: BaseViewHolder, item: NewGameBooking, payloads: List<Any>) {
        val gameBookingView = helper.itemView as CloudGameNewGameBookingChildLayout
        val gameImageView: RoundedImageView = gameBookingView.gameImageView
        payloads.forEach {
            if (it is Int) {
                when (it) {
                    1 -> {
                        gameImageView.borderWidth = AutoSizeUtils.dp2px(context, 2F).toFloat()
                        gameImageView.borderColor = Color.parseColor("#FFF9D64A")
                    }
                    2 -> {
                        gameImageView.borderWidth = 0F
                        gameImageView.borderColor = 0
                    }
                }

            }
        }

    }

    /**
     * 设置选中项
     */
    fun setSelectPosition(position: Int) {
        // Setting the same position does nothing. Both notifications are sent before
        // selectPosition is updated, so the old index is still known when it is sent payload 2.
        if (selectPosition != position) {
            notifyItemChanged(position, 1)// 不全部刷新只刷新选中项
            notifyItemChanged(selectPosition, 2)// 不全部刷新只刷新选中项
            selectPosition = position
        }
    }


    /**
     * 获取选中游戏的位置
     */
    fun getSelectPosition() = selectPosition

    /**
     * The base class gets layout id 0, which this override does not use because it builds the row
     * view itself.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = CloudGameNewGameBookingChildLayout(context)
        // Registers the booking status view's id so the base adapter reports taps on it as child
        // clicks.
        addChildClickViewIds(view.gameBookingStatusView.id)
        return createBaseViewHolder(view)
    }
}
