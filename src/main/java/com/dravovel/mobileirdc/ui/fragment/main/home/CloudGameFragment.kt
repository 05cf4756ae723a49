package com.dravovel.mobileirdc.ui.fragment.main.home

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.rxLifeScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseBinderAdapter
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData
import com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple2Data
import com.dravovel.mobileirdc.data.videmodel.MainActivityViewModel
import com.dravovel.mobileirdc.databinding.FragmentCloudGame1Binding
import com.dravovel.mobileirdc.ext.bus.EventBus
import com.dravovel.mobileirdc.ui.view.exposure.ExposureTracker
import com.dravovel.mobileirdc.ui.adapter.item_binder.home.CloudGameMultiple2ItemBinder

/**
 * One home tab's page: its modules in order, each a two-column grid of its games
 * (CloudGameMultiple2ItemBinder). Tells the home page when the first load is done ("load_data_finish") and how far it has
 * scrolled, so the toolbar can follow.
 */
class CloudGameFragment : BaseFragment<CloudGameViewModel, FragmentCloudGame1Binding>() {

    companion object {
        fun newInstance(spareadId: Int, position: Int) = CloudGameFragment().apply {
            arguments = Bundle().apply {
                putInt("spareadId", spareadId)
                putInt("position", position)
            }
        }
    }

    private val mainActivityViewModel: MainActivityViewModel by activityViewModels()

    val spareadId get() = requireArguments().getInt("spareadId")
    private val position get() = requireArguments().getInt("position")
    private var tabName = ""
    private var topModuleType = 0

    override fun getLayoutId() = R.layout.fragment_cloud_game_1

    override fun initViews(savedInstanceState: Bundle?) {
        mDatabind.moduleList.layoutManager = LinearLayoutManager(requireContext())
        mDatabind.moduleList.adapter = adapter
        mDatabind.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            val home = parentFragment as? HomeFragment ?: return@setOnScrollChangeListener
            val range = home.getToolbarBottom().coerceAtLeast(1)
            home.syncToolbarWithScroll(topModuleType == 1, spareadId, (scrollY.toFloat() / range).coerceIn(0f, 1f))
        }
    }

    override fun initObservers() {
        viewModel.modules().observe(viewLifecycleOwner) { modules ->
            showModules(modules)
            EventBus.postFlag("load_data_finish")
        }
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
        viewModel.loadRecords(spareadId)
    }

    private fun showModules(modules: List<Pair<SpareadRecordListData.SpareadRecord.SpareadModule, List<SpareadRecordListData.SpareadRecord>>>) {
        modules.firstOrNull()?.second?.firstOrNull()?.sparead?.name?.let { tabName = it }
        // Only a banner module (type 1) at the top lets the toolbar turn transparent over it.
        topModuleType = modules.firstOrNull()?.first?.moduleType ?: 0
        (parentFragment as? HomeFragment)?.syncToolbarWithPageTop(PageTop(spareadId, topModuleType))
        adapter.setList(modules.map { (module, records) -> CloudGameMultiple2Data(module, records.toMutableList()) })
    }

    private val adapter by lazy {
        BaseBinderAdapter().addItemBinder(CloudGameMultiple2Data::class.java, CloudGameMultiple2ItemBinder(object :
            CloudGameMultiple2ItemBinder.OnItemBinderClickListener {
            override fun onItemClick(spareadRecord: SpareadRecordListData.SpareadRecord) {}
            override fun onStartGame(spareadRecord: SpareadRecordListData.SpareadRecord, position: Int) {}
            override fun onMoreClick(data: CloudGameMultiple2Data) {}
            override fun onGamesShown(spareadId: Int, spareadModuleId: Int, currentGameList: MutableList<Int>, currentGameNameList: MutableList<String>) {
                logViewModel.sendGameShowLog(spareadId, spareadModuleId, currentGameList, currentGameNameList)
            }
        }))
    }
}
