/*
 * Two modes fill the list in a fixed order, keyboard then gamepad, and that order is what turns a
 * row into the layout type sent to MobileirdcViewModel. When the adapter reports its button, the
 * user sees the mode-limit toast. 编辑手柄 hands over to the session activity.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment

import android.os.Bundle
import androidx.databinding.ObservableArrayList
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.dravovel.mobileirdc.databinding.FragmentOperationSettingsForCloudGameBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.MobileirdcActivity
import com.dravovel.mobileirdc.ui.activity.mobileirdc.MobileirdcViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.adapter.GameOperationModeForCloudGameAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.CloudGameItem

/** The operation page of a cloud game: keyboard or gamepad (a chosen mode fetches the game's layout for the session screen), and 编辑手柄. */
class OperationSettingsForCloudGameFragment : BaseFragment<MobileirdcViewModel, FragmentOperationSettingsForCloudGameBinding>() {
    private val modes = ObservableArrayList<CloudGameItem>()

    override fun getLayoutId() = R.layout.fragment_operation_settings_for_cloud_game

    override fun initViews(savedInstanceState: Bundle?) {
        modes.add(CloudGameItem(getString(R.string.operation_mode_keyboard)))
        modes.add(CloudGameItem(getString(R.string.operation_mode_handle)))
        val adapter = GameOperationModeForCloudGameAdapter(requireContext(), modes)
        adapter.setSelectLimitListener(object : GameOperationModeForCloudGameAdapter.SelectLimitListener {
            // Row 0 asks for the keyboard layout (type 1), row 1 for the gamepad's (type 2).
            override fun onItemSelected(item: CloudGameItem, position: Int) {
                // mActivity comes from BaseFragment. This cast, like the one for 编辑手柄, assumes the
                // page only lives inside the session activity.
                val session = mActivity as MobileirdcActivity
                // With no current game nothing is fetched, and the chosen row is not sent
                // anywhere.
                val game = session.getCurrentGame() ?: return
                session.viewModel.getCurrentCloudGameKeyboard(game.id, position + 1)
            }

            override fun onButtonClick() {
                ToastUtils.showShort(R.string.operation_mode_limit)
            }
        })
        binding.modeList.adapter = adapter
        binding.editHandle.setOnClickListener { (mActivity as MobileirdcActivity).editHandle() }
    }
}
