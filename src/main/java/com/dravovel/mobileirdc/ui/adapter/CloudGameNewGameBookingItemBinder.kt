package com.dravovel.mobileirdc.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.dravovel.mobileirdc.data.model.bean.NewGameBooking
import com.dravovel.mobileirdc.data.model.entity.CloudGameNewGameBookingData
import com.dravovel.mobileirdc.databinding.ItemCloudGame2Binding

/** The new-game booking module: its title and a row of the games open for booking; a tap selects one, 预约 books it ([onBook] calls back once booked). */
class CloudGameNewGameBookingItemBinder(
    private val onSelect: (NewGameBooking) -> Unit,
    private val onBook: (NewGameBooking, onBooked: () -> Unit) -> Unit,
) : QuickDataBindingItemBinder<CloudGameNewGameBookingData, ItemCloudGame2Binding>() {

    companion object {
        /** The module type of the booking module (its games come from GAME_PREORDER_LIST, not from its records). */
        const val MODULE_TYPE = 7
    }

    override fun convert(holder: BinderDataBindingHolder<ItemCloudGame2Binding>, data: CloudGameNewGameBookingData) {
        holder.dataBinding.tvTypeName.text = data.spareadModule.name
        holder.dataBinding.layoutMore.visibility = View.GONE
        val view = holder.dataBinding.recyclerView
        view.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val adapter = CloudGameNewGameBookingChildRecyclerViewAdapter(data.newGameBookings.toMutableList())
        adapter.setOnItemClickListener { _, _, position -> adapter.setSelectPosition(position); onSelect(adapter.data[position]) }
        adapter.setOnItemChildClickListener { _, _, position ->
            val game = adapter.data[position]
            onBook(game) { game.orderStatus = 1; adapter.notifyItemChanged(position) }
        }
        view.adapter = adapter
    }

    override fun onCreateDataBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemCloudGame2Binding =
        ItemCloudGame2Binding.inflate(layoutInflater, parent, false)
}
