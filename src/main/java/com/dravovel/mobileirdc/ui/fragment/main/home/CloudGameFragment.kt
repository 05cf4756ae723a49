/*
 * One home tab's page. initData asks the view model for the tab's records, which arrive as
 * (module, records) pairs. showModules turns each pair into the data class its module calls for,
 * and BaseBinderAdapter picks the item binder registered for that class. Binder callbacks lead to
 * openGame, startGame, openMore or the game-show log. The page also reports its scroll fraction
 * and top module type to the parent HomeFragment, appends the home page's advert after the
 * modules, and sends exposure and tab-switch logs when the pager settles on or selects this tab's
 * spareadId.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.rxLifeScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseBinderAdapter
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData
import com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple2Data
import com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple4Data
import com.dravovel.mobileirdc.data.model.entity.CloudGameBeginnerGuideData
import com.dravovel.mobileirdc.data.model.entity.CloudGameNewGameBookingData
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordWithAD
import com.dravovel.mobileirdc.ui.dialog.PayWebBottomDialog
import com.dravovel.mobileirdc.ui.adapter.CloudGameBeginnerGuideBinder
import com.dravovel.mobileirdc.ui.adapter.CloudGameNewGameBookingItemBinder
import com.dravovel.mobileirdc.data.model.entity.GameCollectionData
import com.dravovel.mobileirdc.data.model.entity.TopRankingData
import com.dravovel.mobileirdc.data.model.bean.GameItem
import com.dravovel.mobileirdc.data.model.bean.SelectedCollectionBean
import com.dravovel.mobileirdc.ext.GameClickListener
import com.dravovel.mobileirdc.data.videmodel.MainActivityViewModel
import com.dravovel.mobileirdc.databinding.FragmentCloudGame1Binding
import com.dravovel.mobileirdc.event.requestCloudGameDetail
import com.dravovel.mobileirdc.event.sendRecentlyGameLog
import com.dravovel.mobileirdc.event.postNewGameBooking
import com.dravovel.mobileirdc.event.sendNewBookingRecommendGame
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.dravovel.mobileirdc.data.model.bean.v2.GameRecord
import com.dravovel.mobileirdc.ui.activity.game.GameMoreTypeActivity
import com.dravovel.mobileirdc.ui.activity.game.details.GameDetailActivity
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.app.utils.AppUtils
import com.dravovel.mobileirdc.app.utils.XApkInstallListener
import com.dravovel.mobileirdc.app.utils.XApkInstallState
import com.dravovel.mobileirdc.app.utils.XApkInstallTask
import com.dravovel.mobileirdc.data.common.AppConfig
import com.dravovel.mobileirdc.network.api.AppUrls
import com.dravovel.mobileirdc.ui.dialog.MobileGameDownloadInfo
import com.dravovel.mobileirdc.ui.dialog.MobileGameDownloadTipsDialog
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import com.dravovel.mobileirdc.ext.bus.EventBus
import com.dravovel.mobileirdc.ui.view.exposure.ExposureTracker
import com.dravovel.mobileirdc.ui.dialog.PlayNightDialogHelper
import com.dravovel.mobileirdc.ui.adapter.item_binder.home.CloudGameMultiple2ItemBinder
import com.dravovel.mobileirdc.ui.adapter.item_binder.home.CloudGameMultiple4ItemBinder
import com.dravovel.mobileirdc.ui.adapter.item_binder.home.SelectedCollectionItemBinder
import com.dravovel.mobileirdc.ui.adapter.item_binder.home.TopRankingItemBinder

/**
 * One home tab's page: its modules in order, a list (type 4, CloudGameMultiple4ItemBinder) or a
 * two-column grid (CloudGameMultiple2ItemBinder) of its games. Tells the home page when the first load is done ("load_data_finish") and how far it has
 * scrolled, so the toolbar can follow.
 */
class CloudGameFragment : BaseFragment<CloudGameViewModel, FragmentCloudGame1Binding>() {

    companion object {
        /**
         * spareadId and position are stored in the arguments so they survive the fragment's
         * recreation. The getters below read them back on every access.
         */
        fun newInstance(spareadId: Int, position: Int) = CloudGameFragment().apply {
            arguments = Bundle().apply {
                putInt("spareadId", spareadId)
                putInt("position", position)
            }
        }
    }

    private val mainActivityViewModel: MainActivityViewModel by activityViewModels()

    /**
     * requireArguments throws when no arguments are set; a missing key reads as 0.
     */
    val spareadId get() = requireArguments().getInt("spareadId")
    private val position get() = requireArguments().getInt("position")
    /**
     * Set from the first module's first record in showModules and used only in the tab-switch log;
     * it stays empty until records arrive.
     */
    private var tabName = ""
    /**
     * The first module's type, 0 when there are no modules; the scroll listener reads it.
     */
    private var topModuleType = 0

    override fun getLayoutId() = R.layout.fragment_cloud_game_1

    override fun initViews(savedInstanceState: Bundle?) {
        mDatabind.moduleList.layoutManager = LinearLayoutManager(requireContext())
        mDatabind.moduleList.adapter = adapter
        // Scrolling does nothing unless the parent is a HomeFragment.
        mDatabind.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            val home = parentFragment as? HomeFragment ?: return@setOnScrollChangeListener
            // At least 1, so the division never divides by zero. E.g. a toolbar bottom of 200 px
            // and scrollY 50 give 0.25, while scrollY 300 gives 1.5, capped to 1.
            val range = home.getToolbarBottom().coerceAtLeast(1)
            home.syncToolbarWithScroll(topModuleType == 1, spareadId, (scrollY.toFloat() / range).coerceIn(0f, 1f))
        }
    }

    override fun initObservers() {
        // No server answered the start's pings: 1 measures again (the same start), 2 stops.
        appViewModel.speedAbnormalDialogResult.observe(viewLifecycleOwner) {
            if (it == 1) MobileirdcWebSocketManage.getInstance().let { manage -> manage.connect(manage.lastMachine) }
        }
        // Each emission rebuilds the whole list and posts the flag again, so load_data_finish
        // listeners can hear it more than once.
        viewModel.modules().observe(viewLifecycleOwner) { modules ->
            showModules(modules)
            EventBus.postFlag("load_data_finish")
        }
        // The home page's advert (HomeViewModel.loadGameAd), wrapped as a record, is shown after the modules.
        (parentFragment as? HomeFragment)?.viewModel?.getGameItemAdvertising()?.observe(viewLifecycleOwner) {
            advert = it
            // An advert that arrives after the modules redraws them with it. One that arrives
            // before is kept and shown when the modules come.
            viewModel.modules().value?.let(::showModules)
        }
        // When the pager settles on this page, the games of its list and ranking modules now in view are reported.
        mainActivityViewModel.pageScrollEndEvent().observe(viewLifecycleOwner) {
            // Every tab's page receives these events, so each page acts only on its own spareadId.
            if (it == spareadId) {
                listBinder.reportExposure()
                // The ranking is reported only while the ranking binder holds ranking data.
                if (rankingBinder.topRankingData != null) rankingBinder.reportGameShow()
            }
        }
        // The tab-switch log is sent on every selection of this tab, not just the first.
        mainActivityViewModel.pageSelectedEvent().observe(viewLifecycleOwner) {
            if (it == spareadId) {
                viewModel.rxLifeScope.launch({ viewModel.sendCloudGameTabSwitchLog(false, position, spareadId, tabName) })
            }
        }
    }

    /** Only the page on screen is resumed (BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT), so this marks the tab shown. */
    override fun onResume() {
        super.onResume()
        ExposureTracker.getInstance().trackPage(spareadId)
    }

    override fun initData() {
        // The result reaches showModules through modules().
        viewModel.loadRecords(spareadId)
    }

    /**
     * The home page's advert record, kept so every later showModules call appends it.
     */
    private var advert: SpareadRecordListData.SpareadRecord? = null

    private fun showModules(modules: List<Pair<SpareadRecordListData.SpareadRecord.SpareadModule, List<SpareadRecordListData.SpareadRecord>>>) {
        // tabName changes only when the first module's first record has a sparead name; otherwise
        // the old value stays.
        modules.firstOrNull()?.second?.firstOrNull()?.sparead?.name?.let { tabName = it }
        // Only a banner module (type 1) at the top lets the toolbar turn transparent over it.
        topModuleType = modules.firstOrNull()?.first?.moduleType ?: 0
        (parentFragment as? HomeFragment)?.syncToolbarWithPageTop(PageTop(spareadId, topModuleType))
        // Type 4 modules are lists, rankings and selected collections (type 12) their own kinds, the others two-column grids.
        adapter.setList(modules.map { (module, records) ->
            ownBinderItem(module, records) ?: when (module.moduleType) {
                // ownBinderItem is checked first, so the free-trial module and booking modules
                // take precedence over these types.
                4 -> CloudGameMultiple4Data(module, records)
                // Ranking and collection items take their lists from the view model, not from the
                // module's records.
                CloudGameViewModel.TOP_RANKING_MODULE_TYPE -> TopRankingData(module, viewModel.topRankingList)
                // After the map, the kept advert is appended as a one-record grid; its
                // spareadModule must be non-null or the !! throws.
                12 -> GameCollectionData(module, records, viewModel.selectedCollections)
                else -> CloudGameMultiple2Data(module, records.toMutableList())
            }
        } + listOfNotNull(advert?.let { CloudGameMultiple2Data(it.spareadModule!!, mutableListOf(it)) }))
    }

    /** The free-trial module (CloudGameBeginnerGuideBinder.MODULE_ID) and the booking module have binders of their own. */
    private fun ownBinderItem(module: SpareadRecordListData.SpareadRecord.SpareadModule, records: List<SpareadRecordListData.SpareadRecord>): Any? = when {
        // Matched by module id, and checked first, so it applies whatever the module's type.
        module.id == CloudGameBeginnerGuideBinder.MODULE_ID -> CloudGameBeginnerGuideData(viewModel.beginnerGuideGames)
        module.moduleType == CloudGameNewGameBookingItemBinder.MODULE_TYPE -> CloudGameNewGameBookingData(module, viewModel.newGameBookings)
        else -> null
    }

    /** A game tapped on the page: it becomes the selected cloud game, the tap is logged and its detail page opens. */
    private fun openGame(gameId: Int) {
        // Called without the completion lambda that startGame passes, so the detail page opens at
        // once without waiting for it.
        appViewModel.requestCloudGameDetail(gameId)
        // The log runs asynchronously; a failure is only written to LogUtils and does not stop the
        // detail page from opening.
        viewModel.rxLifeScope.launch({ sendRecentlyGameLog(GameRecord().apply { this.gameId = gameId }) }, { LogUtils.e(it) })
        GameDetailActivity.start(requireContext(), gameId)
    }

    /** 开始 on a game: it becomes the selected cloud game and starts. */
    private fun startGame(gameId: Int) = appViewModel.requestCloudGameDetail(gameId) { startSelectedGame() }

    /**
     * The selected game starts its session, after the night notice when that is due; a game with a mobile version offers
     * its download (MobileGameDownloadTipsDialog) rather than a session.
     */
    private fun startSelectedGame() {
        // A missing cache entry gives null, which the check below treats as a game with no mobile
        // version.
        val game = CacheDoubleStaticUtils.getParcelable("SELECT_CLOUD_GAME", AppConfig.getSpareadGameCreator(), null)
        if (game?.androidApkDownloadUrl.isNullOrEmpty()) {
            // A fragment with no activity starts nothing.
            activity?.let { PlayNightDialogHelper.startAfterNightNotice(it) { MobileirdcWebSocketManage.getInstance().connect() } }
            return
        }
        // game is non-null here, since a null game takes the branch above.
        XPopup.Builder(requireContext()).asCustom(MobileGameDownloadTipsDialog(requireContext(), game!!, object : MobileGameDownloadTipsDialog.DownloadTipsListener {
            override fun onDownloadConfirmed(spareadGame: SpareadGame, mobileGameDownloadInfo: MobileGameDownloadInfo) =
                download(spareadGame, mobileGameDownloadInfo)
        })).show()
    }

    /** Downloads the game's package and installs it through XApkInstallTask: a plain APK as it is, an XAPK unpacked (its obb copied). */
    private fun download(game: SpareadGame, info: MobileGameDownloadInfo) {
        // Saved in the external cache under the APK name with an .xapk extension, even for a plain
        // APK. A repeat download overwrites the file.
        val file = File(requireContext().externalCacheDir, "${game.androidApkName}.xapk")
        // Runs in the fragment's lifecycleScope, so the coroutine is cancelled when the fragment
        // is destroyed.
        lifecycleScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    // The whole body is read into memory and written in one go. A null body, or
                    // any network or file error, is caught by runCatching and shown as the
                    // download-failed toast.
                    OkHttpClient().newCall(Request.Builder().url(AppUrls.resolve(info.url.orEmpty())).build()).execute().use { file.writeBytes(it.body!!.bytes()) }
                }
            }.onFailure { ToastUtils.showShort(R.string.mobile_game_download_failed) }.onSuccess {
                // Only INSTALL_FAILED is shown to the user; other states are ignored.
                val task = XApkInstallTask(file, game.androidApkName.orEmpty(), object : XApkInstallListener {
                    override fun onStateChanged(state: XApkInstallState) {
                        if (state == XApkInstallState.INSTALL_FAILED) ToastUtils.showShort(R.string.mobile_game_install_failed)
                    }
                })
                // The file's validity as an APK decides the route: a valid APK is installed
                // directly, and anything else goes through execute.
                if (AppUtils.isApkValid(requireContext(), file.path)) task.installApk(file.path) else task.execute()
            }
        }
    }

    /** 更多 on a module: its games by the type, platform or tag its moreUrl names (e.g. "type=1"), under the module's name. */
    private fun openMore(module: SpareadRecordListData.SpareadRecord.SpareadModule) {
        // moreUrl is parsed as a query string. E.g. "type=2&tag=7" opens type 2, platform 0, tag
        // 7; missing or non-numeric values become 0.
        val query = Uri.parse("?" + module.moreUrl.orEmpty())
        val value = { key: String -> query.getQueryParameter(key)?.toIntOrNull() ?: 0 }
        GameMoreTypeActivity.start(requireContext(), module.name.orEmpty(), value("type"), value("platform"), value("tag"))
    }

    /**
     * The binders are lazy: each is created on first use, then shared by the adapter and the
     * observers that report exposure.
     */
    private val rankingBinder by lazy {
        TopRankingItemBinder(object : GameClickListener {
            // Ranking games without an id do nothing.
            override fun onGameClick(gameItem: GameItem) { gameItem.gameId?.let { openGame(it) } }
            override fun onGamesShown(spareadId: Int, spareadModuleId: Int, currentGameList: MutableList<Int>, currentGameNameList: MutableList<String>) {
                logViewModel.sendGameShowLog(spareadId, spareadModuleId, currentGameList, currentGameNameList)
            }
        })
    }

    private val beginnerGuideBinder by lazy {
        CloudGameBeginnerGuideBinder(object : CloudGameBeginnerGuideBinder.OnCloudGameBeginnerGuideItemListener {
            override fun onGameItemClick(spareadGame: SpareadGame) {
                // The game starts first, then the pick is saved through the view model.
                startGame(spareadGame.id)
                viewModel.saveBeginnerGuidePick(spareadGame)
            }
            override fun onGameListUpdate(spareadId: Int, spareadModuleId: Int, currentGameList: MutableList<Int>, currentGameNameList: MutableList<String>) {
                logViewModel.sendGameShowLog(spareadId, spareadModuleId, currentGameList, currentGameNameList)
            }
        })
    }

    /**
     * Plain and positioned record clicks both open the game; the exposure's show URLs are not
     * logged.
     */
    private val listBinder by lazy {
        CloudGameMultiple4ItemBinder(object : CloudGameMultiple4ItemBinder.ClickListener {
            override fun onRecordClick(spareadRecord: SpareadRecordListData.SpareadRecord) = openGame(spareadRecord.game.id)
            override fun onMoreClick(data: CloudGameMultiple4Data) = openMore(data.spareadModule)
            override fun onRecordPositionClick(spareadRecord: SpareadRecordListData.SpareadRecord, position: Int) = openGame(spareadRecord.game.id)
            override fun onExposure(spareadId: Int, spareadModuleId: Int, currentGameList: MutableList<Int>, currentGameNameList: MutableList<String>, currentShowUrlList: MutableList<String>) {
                logViewModel.sendGameShowLog(spareadId, spareadModuleId, currentGameList, currentGameNameList)
            }
        })
    }

    /**
     * Maps each of the six data classes showModules can produce to its binder.
     */
    private val adapter by lazy {
        BaseBinderAdapter().addItemBinder(CloudGameMultiple4Data::class.java, listBinder).addItemBinder(CloudGameMultiple2Data::class.java, CloudGameMultiple2ItemBinder(object :
            CloudGameMultiple2ItemBinder.OnItemBinderClickListener {
            override fun onItemClick(spareadRecord: SpareadRecordListData.SpareadRecord) {
                // The advert opens its pay page, as the home page's pay entrance does.
                if (spareadRecord is SpareadRecordWithAD) PayWebBottomDialog.show(requireContext(), spareadRecord.adInfo!!, null) else openGame(spareadRecord.game.id)
            }
            // The position is dropped; starting goes by game id alone.
            override fun onStartGame(spareadRecord: SpareadRecordListData.SpareadRecord, position: Int) = startGame(spareadRecord.game.id)
            override fun onMoreClick(data: CloudGameMultiple2Data) = openMore(data.spareadModule)
            override fun onGamesShown(spareadId: Int, spareadModuleId: Int, currentGameList: MutableList<Int>, currentGameNameList: MutableList<String>) {
                logViewModel.sendGameShowLog(spareadId, spareadModuleId, currentGameList, currentGameNameList)
            }
        }))
            .addItemBinder(CloudGameBeginnerGuideData::class.java, beginnerGuideBinder)
            .addItemBinder(CloudGameNewGameBookingData::class.java, CloudGameNewGameBookingItemBinder({ appViewModel.sendNewBookingRecommendGame(it.gameId, it.name.orEmpty()) }) { game, onBooked ->
                // Booking needs a logged-in user.
                if (Config.getToken().isEmpty()) (activity as? MainActivity)?.showLoginDialog(true)
                else appViewModel.postNewGameBooking(game.gameId, game.name.orEmpty(), game.id, onBooked)
            })
            .addItemBinder(TopRankingData::class.java, rankingBinder)
            .addItemBinder(GameCollectionData::class.java, SelectedCollectionItemBinder(object : SelectedCollectionItemBinder.SelectedCollectionClickListener {
                // A collection's games are the games tagged with its id.
                override fun onCollectionSelected(selectedCollectionBean: SelectedCollectionBean, spareadModule: SpareadRecordListData.SpareadRecord.SpareadModule) =
                    GameMoreTypeActivity.start(requireContext(), selectedCollectionBean.name.orEmpty(), 0, tag = selectedCollectionBean.compilationId ?: 0)
                // The shown URLs are dropped; only the game ids and names are logged.
                override fun onCurrentGamesChanged(spareadId: Int, spareadModuleId: Int, currentGameList: MutableList<Int>, currentShowGameList: MutableList<String>, currentShowUrlList: MutableList<String>) =
                    logViewModel.sendGameShowLog(spareadId, spareadModuleId, currentGameList, currentShowGameList)
            }))
    }
}
