package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.LogUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.common.AppConfig
import com.dravovel.mobileirdc.data.model.entity.KeyboardListItem
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.ui.activity.mobileirdc.MobileirdcActivity
import com.dravovel.mobileirdc.ui.activity.mobileirdc.collectKeyboard
import com.dravovel.mobileirdc.ui.activity.mobileirdc.fetchMyCollectKeyboardsForCategory
import com.dravovel.mobileirdc.ui.activity.mobileirdc.loadLocalCustomKeyboards
import com.dravovel.mobileirdc.ui.adapter.SelectKeyboardCollectAndLocalAdapter
import com.dravovel.mobileirdc.ui.adapter.SelectKeyboardNetworkAdapter
import com.dravovel.mobileirdc.ui.dialog.MouseSpeedSettingDialog
import kotlinx.coroutines.launch

/**
 * The operation page of a cloud PC: the user's collected layouts and local layout files, the server's shared layouts
 * (收藏 collects one), the mouse speed, the sound and 编辑手柄; a chosen layout becomes the session's.
 */
class OperationSettingsFragment : Fragment() {
    private val mine = SelectKeyboardCollectAndLocalAdapter()
    private val shared = SelectKeyboardNetworkAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_operation_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val session = requireActivity() as MobileirdcActivity
        view.findViewById<RecyclerView>(R.id.recycler_view_keyboard).adapter = mine
        view.findViewById<RecyclerView>(R.id.recycler_view).adapter = shared
        mine.setOnItemClickListener { _, _, position ->
            val item = mine.getItem(position)
            mine.setSelectIndex(position)
            session.useLayout(item.localKeyboardFile?.readText() ?: item.collectKeyboard?.keyboard, item.keyboardType)
        }
        shared.setOnItemClickListener { _, _, position ->
            shared.setSelectIndex(position)
            session.useLayout(shared.getItem(position).keyboard, 1)
        }
        shared.addChildClickViewIds(R.id.tv_keyboard_collection_state)
        shared.setOnItemChildClickListener { _, _, position ->
            val keyboard = shared.getItem(position)
            if (!keyboard.isCollect) viewLifecycleOwner.lifecycleScope.launch {
                runCatching { collectKeyboard(keyboard.id, position) }.onFailure { LogUtils.e(it) }.onSuccess {
                    keyboard.isCollect = true
                    shared.notifyItemChanged(position, SelectKeyboardNetworkAdapter.ITEM_PAYLOAD_COLLECT)
                    loadMine()
                }
            }
        }
        val mouseSpeed = view.findViewById<TextView>(R.id.mouse_speed)
        val speed = (CacheDoubleStaticUtils.getSerializable("mose_move_speed_int", 10, AppConfig.cacheUtils()) as Number).toInt()
        mouseSpeed.text = getString(R.string.mouse_speed, speed)
        mouseSpeed.setOnClickListener {
            MouseSpeedSettingDialog.create(requireContext(), object : MouseSpeedSettingDialog.OnSpeedChangedListener {
                override fun onSpeedChanged(speed: Int) { mouseSpeed.text = getString(R.string.mouse_speed, speed + 1) }
            })
        }
        view.findViewById<CompoundButton>(R.id.volume_switch).apply {
            isChecked = session.viewModel.volumeStateLiveData.value ?: true
            setOnCheckedChangeListener { _, on -> session.viewModel.volumeStateLiveData.value = on }
        }
        view.findViewById<View>(R.id.edit_handle).setOnClickListener { session.editHandle() }
        loadMine()
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching { shared.setKeyboardList(HttpRequestManger.getInstance().getHotKeyDetailList().data) }.onFailure { LogUtils.e(it) }
        }
    }

    /** The collected layouts, then the files saved on this device. */
    private fun loadMine() = viewLifecycleOwner.lifecycleScope.launch {
        val collected = runCatching { fetchMyCollectKeyboardsForCategory().data }.onFailure { LogUtils.e(it) }.getOrNull().orEmpty()
        mine.setKeyboardList((collected.map { KeyboardListItem(it) } + loadLocalCustomKeyboards()).toMutableList())
    }
}
