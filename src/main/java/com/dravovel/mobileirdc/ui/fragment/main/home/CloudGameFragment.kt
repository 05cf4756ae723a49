package com.dravovel.mobileirdc.ui.fragment.main.home

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData
import com.dravovel.mobileirdc.data.videmodel.MainActivityViewModel
import com.dravovel.mobileirdc.databinding.FragmentCloudGame1Binding
import com.dravovel.mobileirdc.ext.bus.EventBus

/**
 * One home tab's page: its modules in order, each with its title (when nameSwitch is 2) and its
 * games. Tells the home page when the first load is done ("load_data_finish") and how far it has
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

    override fun getLayoutId() = R.layout.fragment_cloud_game_1

    override fun initViews(savedInstanceState: Bundle?) {
        mDatabind.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            val home = parentFragment as? HomeFragment ?: return@setOnScrollChangeListener
            val range = home.getToolbarBottom().coerceAtLeast(1)
            home.syncToolbarWithScroll(true, spareadId, (scrollY.toFloat() / range).coerceIn(0f, 1f))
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

    override fun initData() {
        viewModel.loadRecords(spareadId)
    }

    private fun showModules(modules: List<Pair<SpareadRecordListData.SpareadRecord.SpareadModule, List<SpareadRecordListData.SpareadRecord>>>) {
        val list = mDatabind.moduleList
        list.removeAllViews()
        val context = requireContext()
        val dp = resources.displayMetrics.density
        modules.firstOrNull()?.second?.firstOrNull()?.sparead?.name?.let { tabName = it }
        for ((module, records) in modules) {
            if (module.nameSwitch == 2) {
                list.addView(TextView(context).apply {
                    text = module.name
                    textSize = 17f
                    setTypeface(typeface, Typeface.BOLD)
                    setTextColor(Color.parseColor("#0D0D0D"))
                    setPadding((16 * dp).toInt(), (16 * dp).toInt(), 0, (8 * dp).toInt())
                })
            }
            val grid = GridLayout(context).apply { columnCount = 2 }
            for (record in records) {
                grid.addView(TextView(context).apply {
                    text = record.game?.name ?: record.name
                    gravity = Gravity.CENTER
                    setTextColor(Color.parseColor("#0D0D0D"))
                    setBackgroundColor(Color.WHITE)
                    layoutParams = GridLayout.LayoutParams(
                        GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f)
                    ).apply {
                        width = 0
                        height = (56 * dp).toInt()
                        setMargins((8 * dp).toInt(), (4 * dp).toInt(), (8 * dp).toInt(), (4 * dp).toInt())
                    }
                })
            }
            list.addView(grid, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
    }
}
