/*
 * Three durations are shown. A tap the adapter lets through sends the matching seconds to
 * MobileirdcViewModel.hangup, and taps the adapter refuses show a toast naming what is needed.
 * Whether the answer on hangUpLiveData is success or failure, a toast is shown and the shared
 * SettingsViewModel is asked to close the panel.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableArrayList
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.ui.activity.mobileirdc.MobileirdcActivity
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.adapter.StandbyTimeAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.ScreenSettingForVipItem
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OperationSettingsMenuDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.viewmodel.SettingsViewModel

/**
 * The settings panel's hang-up page: how long the machine is kept while the user is away, each duration open to whom
 * its ScreenSettingForVipItem type allows; a choice asks the machine to hang up, and the panel closes on the answer.
 */
class HangUpSettingsFragment : Fragment() {
    /**
     * Indexed by row position, so it must keep the same order and length as the items below. For
     * example, row 1 (30分钟) sends 1800.
     */
    private val seconds = listOf(300, 1800, 3600)
    private val settingsViewModel: SettingsViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_hang_up_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val session = requireActivity() as MobileirdcActivity
        val items = ObservableArrayList<ScreenSettingForVipItem>()
        // The second value is the row's ScreenSettingForVipItem type, the rule StandbyTimeAdapter
        // is given for that row.
        items.addAll(listOf(ScreenSettingForVipItem("5分钟", 1), ScreenSettingForVipItem("30分钟", 2), ScreenSettingForVipItem("60分钟", 3)))
        (view as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
        view.adapter = StandbyTimeAdapter(requireContext(), object : StandbyTimeAdapter.SelectLimitListener {
            override fun onItemSelected(item: ScreenSettingForVipItem, position: Int) = session.viewModel.hangup(seconds[position])
            override fun onVipRequired(item: ScreenSettingForVipItem, position: Int) { ToastUtils.showShort("开通会员后可选${item.name}") }
            override fun onFreeTimeRequired(item: ScreenSettingForVipItem, position: Int) { ToastUtils.showShort("有畅玩时长时可选${item.name}") }
        }, items)
        // Tied to the view's lifecycle, so the observer goes away when this page is replaced.
        session.viewModel.hangUpLiveData.observe(viewLifecycleOwner) {
            ToastUtils.showShort(if (it) R.string.hang_up_success else R.string.hang_up_failure)
            settingsViewModel.requestCloseSetting(OperationSettingsMenuDialog.PAGE_HANG_UP)
        }
    }
}
