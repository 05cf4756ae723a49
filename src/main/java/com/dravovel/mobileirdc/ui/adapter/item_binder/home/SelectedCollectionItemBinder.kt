/*
 * Binds a home-feed row that shows one module's game collections as a swipeable banner and tells a
 * listener which collection's games are on screen. convert stores the row's data and fills the
 * title and banner. It wires click and page-change callbacks, then reports page 0 at once through
 * notifyCollectionSelected. Later page changes and refresh calls report again the same way. The
 * binder keeps the last bound data, the selected page and the module ids in fields, so refresh
 * acts only on the most recently bound row.
 */
package com.dravovel.mobileirdc.ui.adapter.item_binder.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.demons.banner.BannerViewPager2
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.SelectedCollectionBean
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData
import com.dravovel.mobileirdc.data.model.entity.GameCollectionData
import com.dravovel.mobileirdc.ui.adapter.SelectedCollectionAdapter

/**
 * One binder instance serves every row of this type, so its fields hold the values of whichever
 * row was bound last.
 */
class SelectedCollectionItemBinder(private val selectedCollectionClickListener: SelectedCollectionClickListener) :
    BaseItemBinder<GameCollectionData, BaseViewHolder>() {

    private var selectedCollectionItemBinderViewHolder: BaseViewHolder? = null
    /**
     * Used as the fallback id by notifyCollectionSelected when the reported data has no games.
     */
    private var spareadId = 0
    private var spareadModuleId = 0

    private var gameCollectionData: GameCollectionData? = null
    /**
     * Page last selected in the banner, read by refresh; a swipe on any row overwrites it.
     */
    private var currentPosition = 0

    interface SelectedCollectionClickListener {
        fun onCollectionSelected(
            selectedCollectionBean: SelectedCollectionBean,
            spareadModule: SpareadRecordListData.SpareadRecord.SpareadModule
        )

        /**
         * Receives the ids and names of the games that match the shown collection, plus a url list
         * holding at most that collection's one url.
         */
        fun onCurrentGamesChanged(
            spareadId: Int,
            spareadModuleId: Int,
            currentGameList: MutableList<Int>,
            currentShowGameList: MutableList<String>,
            currentShowUrlList: MutableList<String>
        )
    }

    // Collects the games of the collection shown at the given page and reports them to the listener
    private fun notifyCollectionSelected(data: GameCollectionData, position: Int) {
        // The index assumes position is a valid page of gameCollectionDetails.
        val selectedCollectionBean = data.gameCollectionDetails[position]
        val compilationId = selectedCollectionBean.compilationId
        val currentGameIDList = mutableListOf<Int>()
        val currentGameShowList = mutableListOf<String>()
        val currentShowUrlList = mutableListOf<String>()
        selectedCollectionBean.url?.let { currentShowUrlList.add(it) }
        // Only games whose compilationId equals the shown collection's compilationId are kept. For
        // example, a collection with id 7 and games with ids 7, 3 and null keeps only the first
        // game. If the collection's own compilationId is null, both game lists stay empty.
        data.spareadModuleGame.forEach { record ->
            record.compilationId?.let {
                if (compilationId != null) {
                    if (compilationId == it){
                        currentGameIDList.add(record.gameId)
                        currentGameShowList.add(record.game.name.orEmpty())
                    }
                }
            }
        }
        // The ids are those of data's own module: a swipe can come from a row bound before the last.
        selectedCollectionClickListener.onCurrentGamesChanged(
            data.spareadModuleGame.firstOrNull()?.spareadId ?: spareadId,
            data.spareadModule.id,
            currentGameIDList,
            currentGameShowList,
            currentShowUrlList
        )
    }

    override fun convert(holder: BaseViewHolder, data: GameCollectionData) {
        gameCollectionData = data
        data.spareadModuleGame.let {
            if (it.isNotEmpty()){
                // spareadId comes from the first game only; on an empty list it keeps the
                // previous bind's value.
                spareadId = data.spareadModuleGame[0].spareadId
            }
        }
        spareadModuleId = data.spareadModule.id
        val titleAreaView =
            holder.getView<LinearLayoutCompat>(R.id.collection_title_area)
        val moduleNameView = holder.getView<AppCompatTextView>(R.id.module_name)
        val bannerView =
            holder.getView<View>(R.id.selected_collection_banner_view) as BannerViewPager2<*>
        val marginLeft0View = holder.getView<View>(R.id.space_on_left)
        val marginLeftIdxView = holder.getView<View>(R.id.space_on_left_indx)
        val marginRight0View = holder.getView<View>(R.id.space_on_right)
        // A nameSwitch value of 2 shows the title area with the module name; any other value hides
        // it.
        data.spareadModule.nameSwitch.apply {
            if (this == 2){
                moduleNameView.text = data.spareadModule.name
                titleAreaView.visibility = View.VISIBLE
            }else{
                titleAreaView.visibility = View.GONE
            }
        }
        // Each bind sets a new adapter over this row's games. The click callback passes the
        // clicked collection together with this row's module. The page callback captures this
        // bind's data, so a swipe reports this row's collections.
        bannerView
            .setAdapter(
                SelectedCollectionAdapter(
                    object : SelectedCollectionAdapter.OnCollectionClickListener {
                        override fun onCollectionClick(selectedCollectionBean: SelectedCollectionBean) {
                            selectedCollectionClickListener.onCollectionSelected(
                                selectedCollectionBean = selectedCollectionBean,
                                spareadModule = data.spareadModule
                            )
                        }
                    },
                    data.spareadModuleGame
                )
            ).apply {
                setIndicatorVisibility(8)
                setAutoPlay(false)
                setCanLoop(false)
            }
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    currentPosition = position
                    notifyCollectionSelected(data,position)
                }
            })
        // With more than one collection, the outer side spaces are hidden and the index spacer is
        // shown. Pages get a page margin and a right-side reveal width from the dp_10 and dp_30
        // resources, so the next card shows at the edge. A single collection keeps spaces on both
        // sides.
        if (data.gameCollectionDetails.size > 1) {
            marginRight0View.visibility = View.GONE
            marginLeft0View.visibility = View.GONE
            marginLeftIdxView.visibility = View.VISIBLE
            bannerView.setPageMargin(bannerView.resources.getDimensionPixelOffset(R.dimen.dp_10))
            bannerView.setRevealWidth(
                0,
                bannerView.resources.getDimensionPixelOffset(R.dimen.dp_30)
            ).H()
        } else {
            marginLeftIdxView.visibility = View.GONE
            marginLeft0View.visibility = View.VISIBLE
            marginRight0View.visibility = View.VISIBLE
        }
        bannerView.create(data.gameCollectionDetails)
        // Read after create so that currentPosition follows the banner's own current item, not the
        // last row's page.
        currentPosition = bannerView.currentItem

        // Reports the first page right away, so the listener has the first collection's games
        // before any swipe.
        notifyCollectionSelected(data,0)

    }

    /**
     * Sends the report again for the last bound row at its last selected page; before any bind it
     * does nothing.
     */
    fun refresh(){
        gameCollectionData?.let {
            notifyCollectionSelected(it,currentPosition)
        }
    }


    /**
     * The new holder is also kept in selectedCollectionItemBinderViewHolder, which is overwritten
     * on each inflation.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_selected_collection, parent, false)
        ).also {
            selectedCollectionItemBinderViewHolder = it
        }

    companion object {
        const val MODULE_ID = 100003
    }
}
