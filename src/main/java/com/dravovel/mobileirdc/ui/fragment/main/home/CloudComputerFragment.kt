/*
 * The cloud-computer home tab. The view model fetches the machine configurations, and the fragment
 * shows them as horizontal tabs with the first one's details. A tab tap selects that
 * configuration, shows its name and costs, and logs the switch. The connect button shows the night
 * notice when due, then starts a session on the selected machine through
 * MobileirdcWebSocketManage. A result of 1 from the speed-abnormal dialog reconnects to the
 * manager's last machine. selectedMachine is the state shared between showConfig and the connect
 * button.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.data.model.bean.MachineDataBean
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.databinding.FragmentCloudComputerBinding
import com.dravovel.mobileirdc.event.sendCloudPcConfigSwitchLog
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.network.api.AppUrls
import com.dravovel.mobileirdc.ui.adapter.HomeTabLayoutAdapter
import com.dravovel.mobileirdc.ui.dialog.PlayNightDialogHelper
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.param.FormParam
import rxhttp.wrapper.parse.SimpleParser

/**
 * 云电脑：机器配置标签（HomeTabLayoutAdapter）与所选配置的说明；开始即连接所选配置，在串流页面进行
 */
class CloudComputerFragment : BaseFragment<CloudComputerViewModel, FragmentCloudComputerBinding>() {

    private val tabAdapter = HomeTabLayoutAdapter()

    override fun getLayoutId(): Int = R.layout.fragment_cloud_computer

    override fun initViews(savedInstanceState: Bundle?) {
        binding.recyclerMachineTab.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerMachineTab.adapter = tabAdapter
        // The position indexes tabAdapter.data, which holds the latest list passed to resetData.
        tabAdapter.setOnItemClickListener { _, _, position ->
            tabAdapter.setSelectIndex(position)
            showConfig(tabAdapter.data[position])
            viewModel.sendConfigSwitchLog(tabAdapter.data[position].configInfo.configName)
        }
        binding.tvConnectCloudPc.setOnClickListener {
            // Nothing happens until a configuration has been shown, since selectedMachine stays
            // null until then. The machine is captured at tap time, so a later tab change does not
            // affect a start already under way.
            selectedMachine?.let { PlayNightDialogHelper.startAfterNightNotice(requireActivity()) { MobileirdcWebSocketManage.getInstance().connect(it) } }
        }
    }

    override fun observeViewModel() {
        // No server answered the start's pings: 1 measures again (the same start), 2 stops.
        appViewModel.speedAbnormalDialogResult.observe(viewLifecycleOwner) {
            if (it == 1) MobileirdcWebSocketManage.getInstance().let { manage -> manage.connect(manage.lastMachine) }
        }
        viewModel.machineList.observe(viewLifecycleOwner) {
            // A new list replaces the tabs and shows the first configuration. An empty list clears
            // the tabs but leaves the previous selection and text in place.
            tabAdapter.resetData(it.toMutableList())
            it.firstOrNull()?.let { machine -> showConfig(machine) }
        }
    }

    /**
     * Each call starts a new request; the result reaches the screen only through machineList.
     */
    override fun fetchData() = viewModel.loadMachineConfigs()

    /** The configuration shown, which 开始 connects. */
    private var selectedMachine: MachineDataBean? = null

    private fun showConfig(machine: MachineDataBean) {
        selectedMachine = machine
        val config = machine.configInfo
        // The format string receives the configuration name, the VIP cost and the normal cost, in
        // that order.
        binding.tvConfigInfo.text =
            getString(R.string.cloud_computer_config_info, config.configName, config.configVipCost, config.configNormalCost)
    }
}

class CloudComputerViewModel : BaseViewModel() {

    val machineList = MutableLiveData<List<MachineDataBean>>()

    /** The machine configurations from the config host; a failed request leaves the list unset. */
    fun loadMachineConfigs() {
        // Runs in the view model's rxLifeScope, so the request is tied to the view model's life.
        rxLifeScope.launch {
            // A GET to the update-info host plus the Windows-config path, parsed into a list of
            // MachineDataBean.
            machineList.value = HttpRequestManger.getInstance().send(
                MachineDataListParser(),
                FormParam(AppUrls.UPDATE_INFO_URL + AppUrls.ApiPaths.ANDROID_WINDOWS_CONFIG, Method.GET)
            )
        }
    }

    /**
     * Fire-and-forget: the log call has its own coroutine and no error handler.
     */
    fun sendConfigSwitchLog(configName: String) {
        rxLifeScope.launch { sendCloudPcConfigSwitchLog(configName) }
    }

    /**
     * The subclass pins the parsed type to List<MachineDataBean>.
     */
    class MachineDataListParser : SimpleParser<List<MachineDataBean>>()
}
