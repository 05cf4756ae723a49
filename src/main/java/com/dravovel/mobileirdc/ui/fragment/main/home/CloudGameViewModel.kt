package com.dravovel.mobileirdc.ui.fragment.main.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.data.model.bean.BaseResultV2
import com.dravovel.mobileirdc.data.model.bean.NewGameBooking
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.ui.adapter.CloudGameNewGameBookingItemBinder
import com.dravovel.mobileirdc.ui.adapter.CloudGameBeginnerGuideBinder
import com.dravovel.mobileirdc.ui.activity.beginnersguide.BeginnerGuideLocalDataSource
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.model.bean.GameStateBean
import com.dravovel.mobileirdc.data.model.bean.SelectedCollectionBean
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.network.api.AppUrls
import com.google.gson.reflect.TypeToken
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.param.FormParam
import rxhttp.wrapper.parse.SimpleParser

/**
 * One home tab's page: its records (SPREAD_RECORD_LIST), grouped by module in display order.
 */
class CloudGameViewModel : BaseViewModel() {

    private val modules = MutableLiveData<List<Pair<SpareadRecordListData.SpareadRecord.SpareadModule, List<SpareadRecordListData.SpareadRecord>>>>()

    fun modules(): LiveData<List<Pair<SpareadRecordListData.SpareadRecord.SpareadModule, List<SpareadRecordListData.SpareadRecord>>>> = modules

    /** The games open for booking (GAME_PREORDER_LIST), read with the records when the page has a booking module. */
    var newGameBookings: List<NewGameBooking> = emptyList()

    /** A failed booking list leaves the module empty rather than the page. */
    suspend fun loadNewGameBookings() = runCatching {
        getNewGameBookingGameByAsync2(AppDatabase.getInstance().userInfoDao().getUserInfo()?.userId?.toIntOrNull() ?: 0)
    }.onFailure { CloudGameStateErrorHandler(it) }.getOrNull().orEmpty()
    /** The ranking tabs (TOP_RANKING_LIST) and the collections (COMPILATION_LIST) for this page's modules of those kinds. */
    var topRankingList: List<GameStateBean.TopRankingItem> = emptyList()
    var selectedCollections: List<SelectedCollectionBean> = emptyList()

    /** The free-trial module's games: the user's picks padded to four with the defaults (BeginnerGuideLocalDataSource), among the module's games. */
    var beginnerGuideGames: List<SpareadGame> = emptyList()

    private suspend fun loadBeginnerGuideGames(games: List<SpareadGame>): List<SpareadGame> {
        val picks = AppDatabase.getInstance().beginnerGuideGameDao().getAll().orEmpty().mapNotNull { pick -> games.firstOrNull { it.id == pick.gameId } }
        return BeginnerGuideLocalDataSource(AppDatabase.getInstance()).saveBeginnerGuideGame(picks.toMutableList())
            .mapNotNull { pick -> games.firstOrNull { it.id == pick.gameId } }
    }

    /** A game started from the free-trial module is saved as the user's pick, so the module lists it first. */
    fun saveBeginnerGuidePick(game: SpareadGame) {
        rxLifeScope.launch({ BeginnerGuideLocalDataSource(AppDatabase.getInstance()).saveBeginnerGuideGame(mutableListOf(game)) }, { CloudGameStateErrorHandler(it) })
    }

    fun loadRecords(spareadId: Int) {
        rxLifeScope.launch({
            val type = object : TypeToken<BaseResultV2<SpareadRecordListData>>() {}.type
            val result = HttpRequestManger.getInstance().send(
                SimpleParser<BaseResultV2<SpareadRecordListData>>(type),
                FormParam(AppUrls.API_BASE_URL + AppUrls.ApiPaths.SPREAD_RECORD_LIST, Method.GET).add("sparead_id", spareadId)
            )
            if (result.data?.spareadRecords.orEmpty().any { it.spareadModule?.moduleType == CloudGameNewGameBookingItemBinder.MODULE_TYPE }) newGameBookings = loadNewGameBookings()
            val tabModules = ArrayList(result.data?.spareadRecords.orEmpty().mapNotNull { it.spareadModule })
            if (tabModules.any { it.moduleType == TOP_RANKING_MODULE_TYPE }) topRankingList = getTopRankingListByAsync2().orEmpty()
            val freeTrial = result.data?.spareadRecords.orEmpty().filter { it.spareadModelId == CloudGameBeginnerGuideBinder.MODULE_ID }
            if (freeTrial.isNotEmpty()) beginnerGuideGames = loadBeginnerGuideGames(freeTrial.map { it.game })
            if (tabModules.any { it.moduleType == 12 }) selectedCollections = getSelectedCollectionGameByAsync2(tabModules).orEmpty()
            modules.value = groupByModule(result.data?.spareadRecords.orEmpty())
        }, {
            CloudGameStateErrorHandler(it)
            modules.value = emptyList()
        })
    }

    companion object {
        /** The module type shown as a ranking (TopRankingItemBinder); 12 is a selected collection. */
        const val TOP_RANKING_MODULE_TYPE = 2

        /** Modules by SpareadModuleIndexComparator, each module's records by SpareadRecordIndexComparator. */
        fun groupByModule(records: List<SpareadRecordListData.SpareadRecord>) =
            records.filter { it.spareadModule != null }.groupBy { it.spareadModelId }.values
                .map { it.first().spareadModule!! to it.sortedWith(com.dravovel.mobileirdc.ext.SpareadRecordIndexComparator()) }
                .sortedWith { p0, p1 -> SpareadModuleIndexComparator.compare(p0.first, p1.first) }
    }
}
