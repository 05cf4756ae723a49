/*
 * Binds each selected collection to one banner page. The page shows the collection's name and the
 * names of those shared module records whose compilationId equals the collection's, separated by
 * two spaces. Tapping the page passes the collection to the listener.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.view.View
import android.widget.TextView
import com.demons.banner.BaseBannerAdapter
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.SelectedCollectionBean
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData

/** The pages of the home selected-collection module: a collection's name and its games; a tapped page goes to the listener. */
class SelectedCollectionAdapter(
    private val listener: OnCollectionClickListener,
    private val spareadModuleGame: List<SpareadRecordListData.SpareadRecord>,
) : BaseBannerAdapter<SelectedCollectionBean>() {

    interface OnCollectionClickListener {
        fun onCollectionClick(selectedCollectionBean: SelectedCollectionBean)
    }

    override fun getLayoutId(viewType: Int) = R.layout.item_selected_collection_game_list

    override fun bindData(view: View, data: SelectedCollectionBean, position: Int, pageSize: Int) {
        view.findViewById<TextView>(R.id.tv_collection_name).text = data.name
        view.findViewById<TextView>(R.id.tv_collection_games).text =
            spareadModuleGame.filter { data.compilationId != null && it.compilationId == data.compilationId }.joinToString("  ") { it.game.name.orEmpty() }
        view.setOnClickListener { listener.onCollectionClick(data) }
    }
}
