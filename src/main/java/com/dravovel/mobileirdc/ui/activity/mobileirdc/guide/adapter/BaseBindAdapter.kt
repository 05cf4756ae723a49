/*
 * A RecyclerView adapter over an ObservableArrayList whose rows are data-binding layouts. A
 * subclass supplies the layout id for each view type and fills each row in bindItem, after which
 * pending bindings run at once. While the adapter is attached to a RecyclerView it listens to the
 * list, so adds, removes and range changes to items become the matching notify calls without the
 * caller making them. Moves fall back to a full refresh.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * DataBinding 列表适配器基类：列表数据变化时自动刷新
 */
abstract class BaseBindAdapter<T, DB : ViewDataBinding>(
    protected val context: Context,
    protected val items: ObservableArrayList<T>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnItemClickListener<in T> {
        fun onItemClick(item: T, position: Int)
    }

    /**
     * Stored as given. The adapter itself never calls it, so each subclass decides when a row
     * click reaches it.
     */
    protected var listener: OnItemClickListener<T>? = null

    val onItemClickListener: OnItemClickListener<T>? get() = listener

    fun setOnItemClickListener(listener: OnItemClickListener<T>?) {
        this.listener = listener
    }

    private val listChanged = object : ObservableList.OnListChangedCallback<ObservableList<T>>() {
        override fun onChanged(sender: ObservableList<T>) = notifyDataSetChanged()
        override fun onItemRangeChanged(sender: ObservableList<T>, start: Int, count: Int) = notifyItemRangeChanged(start, count)
        override fun onItemRangeInserted(sender: ObservableList<T>, start: Int, count: Int) = notifyItemRangeInserted(start, count)
        override fun onItemRangeMoved(sender: ObservableList<T>, from: Int, to: Int, count: Int) = notifyDataSetChanged()
        override fun onItemRangeRemoved(sender: ObservableList<T>, start: Int, count: Int) = notifyItemRangeRemoved(start, count)
    }

    /**
     * Returns 0 unless overridden, and onCreateViewHolder inflates whatever this returns, so every
     * subclass must supply a real layout id.
     */
    open fun getLayoutId(viewType: Int): Int = 0

    open fun bindItem(holder: RecyclerView.ViewHolder, binding: DB, item: T, position: Int) {}

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<DB>(LayoutInflater.from(context), getLayoutId(viewType), parent, false)
        return object : RecyclerView.ViewHolder(binding.root) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A row whose view carries no binding is left unbound rather than failing.
        val binding = DataBindingUtil.getBinding<DB>(holder.itemView) ?: return
        bindItem(holder, binding, items[position], position)
        binding.executePendingBindings()
    }

    /**
     * The list callback is registered only here and removed on detach. Changes made while no
     * RecyclerView holds the adapter are therefore not reported through it.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        items.addOnListChangedCallback(listChanged)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        items.removeOnListChangedCallback(listChanged)
    }
}
