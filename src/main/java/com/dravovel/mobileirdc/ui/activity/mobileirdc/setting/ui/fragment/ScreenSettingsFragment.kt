package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableArrayList
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.ui.activity.mobileirdc.MobileirdcActivity
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.adapter.ScreenSettingForVipAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.ScreenSettingForVipItem

/**
 * The settings panel's screen page: the resolutions (MobileirdcViewModel's types 1, 2, 0), each open to whom its
 * ScreenSettingForVipItem type allows; a choice is sent to the machine.
 */
class ScreenSettingsFragment : Fragment() {
    private val resolutionTypes = listOf(1, 2, 0)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_screen_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val session = requireActivity() as MobileirdcActivity
        val items = ObservableArrayList<ScreenSettingForVipItem>()
        items.addAll(listOf(ScreenSettingForVipItem("1280×720", 1), ScreenSettingForVipItem("1600×900", 2), ScreenSettingForVipItem("1920×1080", 3)))
        (view as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
        view.adapter = ScreenSettingForVipAdapter(requireContext(), object : ScreenSettingForVipAdapter.SelectLimitListener {
            override fun onSelect(item: ScreenSettingForVipItem, position: Int) = session.setResolution(resolutionTypes[position])
            override fun onVipRequired(item: ScreenSettingForVipItem, position: Int) { ToastUtils.showShort("开通会员后可选${item.name}") }
            override fun onFreeLimit(item: ScreenSettingForVipItem, position: Int) { ToastUtils.showShort("有畅玩时长时可选${item.name}") }
        }, items).apply { setSelPosition(resolutionTypes.indexOf(session.resolutionType)) }
    }
}
