/*
 * The panel builds its menu once in initView, opens on the screen page, and swaps pages by
 * replacing the child fragment in setting_content. Menu positions differ by session: without a
 * current game the archive entry is absent, so the repair entry sits at position 3 instead of 4.
 * This is why clicks are routed by item type rather than by position. It sits at the right edge at
 * full height and listens to the activity-scoped SettingsViewModel, the same instance the pages
 * post their close requests to.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui

import android.view.Gravity
import android.view.ViewGroup
import androidx.databinding.ObservableArrayList
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.DialogOperationSettingsMenuBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.MobileirdcActivity
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.adapter.SettingMenuAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.SettingMenuItem
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment.GameArchiveFragment
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment.HangUpSettingsFragment
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment.OperationSettingsForCloudGameFragment
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment.OperationSettingsFragment
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment.ScreenSettingsFragment
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.viewmodel.SettingsViewModel

/**
 * The session's settings panel: a menu on the left whose entries switch the page on the right (screen, operation,
 * hang-up and, for a cloud game, its archive); its last entry opens the support QR code (RepairFeedbackDialog). A page
 * closes it through SettingsViewModel.requestCloseSetting.
 */
class OperationSettingsMenuDialog : BaseVmDialog<SettingsViewModel, DialogOperationSettingsMenuBinding>() {

    private val menuItems = ObservableArrayList<SettingMenuItem>()
    /**
     * activityViewModels gives the activity's instance, shared with the pages
     * (HangUpSettingsFragment uses the same delegate). mViewModel, by contrast, is scoped to this
     * dialog.
     */
    private val settingsViewModel: SettingsViewModel by activityViewModels()

    override fun getLayoutId() = R.layout.dialog_operation_settings_menu

    override fun getHeight() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getGravity() = Gravity.END

    /**
     * A session counts as a cloud game when it has a current game. This reads the activity on
     * every call, so it needs the dialog to be attached.
     */
    private val isCloudGame get() = (requireActivity() as MobileirdcActivity).getCurrentGame() != null

    override fun initView() {
        menuItems.add(SettingMenuItem(PAGE_SCREEN, getString(R.string.setting_menu_screen)))
        menuItems.add(SettingMenuItem(PAGE_OPERATION, getString(R.string.setting_menu_operation)))
        menuItems.add(SettingMenuItem(PAGE_HANG_UP, getString(R.string.setting_menu_hang_up)))
        if (isCloudGame) menuItems.add(SettingMenuItem(PAGE_ARCHIVE, getString(R.string.setting_menu_archive)))
        menuItems.add(SettingMenuItem(PAGE_REPAIR, getString(R.string.setting_menu_repair)))
        val adapter = SettingMenuAdapter(requireContext(), menuItems)
        // Holds the position of the page last shown, so a repair click can put the selection back.
        // It starts from whatever the adapter reports as selected.
        var pagePosition = adapter.getSelPosition()
        adapter.setOnItemClickListener(object : BaseBindAdapter.OnItemClickListener<SettingMenuItem> {
            override fun onItemClick(item: SettingMenuItem, position: Int) {
                if (item.type != PAGE_REPAIR) {
                    pagePosition = position
                    // A page entry records its position and swaps the page, skipping the selection
                    // restore below.
                    return showPage(item.type)
                }
                // The QR code opens over the panel; the menu keeps the page shown selected.
                RepairFeedbackDialog().show(parentFragmentManager, RepairFeedbackDialog::class.java.simpleName)
                adapter.setSelPosition(pagePosition)
                adapter.notifyDataSetChanged()
            }
        })
        mDatabind.menuList.adapter = adapter
        showPage(PAGE_SCREEN)
    }

    override fun observeLiveData() {
        settingsViewModel.closeSettingLiveData.observe(viewLifecycleOwner) { dismiss() }
    }

    private fun showPage(type: Int) {
        // Any type without its own case, including PAGE_SCREEN, falls to the screen page.
        // PAGE_REPAIR never reaches here from the menu.
        val page: Fragment = when (type) {
            PAGE_OPERATION -> if (isCloudGame) OperationSettingsForCloudGameFragment() else OperationSettingsFragment()
            PAGE_HANG_UP -> HangUpSettingsFragment()
            PAGE_ARCHIVE -> GameArchiveFragment.newInstance()
            else -> ScreenSettingsFragment()
        }
        // commitNow runs the swap at once, so the page's view exists when this returns. replace
        // drops the previous page, so a page's state is not kept between switches.
        childFragmentManager.beginTransaction().replace(R.id.setting_content, page).commitNow()
    }

    companion object {
        const val TAG = "OperationSettingsMenuDialog"
        const val PAGE_SCREEN = 1
        const val PAGE_OPERATION = 2
        const val PAGE_HANG_UP = 3
        const val PAGE_ARCHIVE = 4
        const val PAGE_REPAIR = 5
    }
}
