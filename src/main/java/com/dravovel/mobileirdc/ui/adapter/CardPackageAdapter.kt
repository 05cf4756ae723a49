package com.dravovel.mobileirdc.ui.adapter

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.data.model.bean.UseCardData

/**
 * 卡包列表：每张卡的名称，未使用的卡带“使用”按钮
 */
class CardPackageAdapter(private val onUse: (UseCardData) -> Unit) : RecyclerView.Adapter<CardPackageAdapter.Holder>() {

    companion object {
        /** The card kinds the card package shows. */
        const val firstCardKind = 1
        const val secondCardKind = 2
        const val thirdCardKind = 3
        const val fourthCardKind = 4
        const val fifthCardKind = 5
    }

    class Holder(val name: TextView, val use: TextView, view: View) : RecyclerView.ViewHolder(view)

    var cards: List<UseCardData> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val row = LinearLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER_VERTICAL
            setPadding(32, 24, 32, 24)
        }
        val name = TextView(parent.context)
        val use = TextView(parent.context).apply { text = "使用" }
        row.addView(name, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        row.addView(use)
        return Holder(name, use, row)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val card = cards[position]
        holder.name.text = card.name
        holder.use.visibility = if (card.cardStatus == 0) View.VISIBLE else View.GONE
        holder.use.setOnClickListener { onUse(card) }
    }

    override fun getItemCount() = cards.size
}
