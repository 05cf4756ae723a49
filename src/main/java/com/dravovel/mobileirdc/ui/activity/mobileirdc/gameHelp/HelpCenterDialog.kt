/*
 * A full-screen help dialog that lists help menu entries and swaps a game-introduction or
 * operation-tutorial fragment into the help_content container. loadData sends a show log for the
 * current cloud game and asks the view model for the menu list. When that list's LiveData emits,
 * the adapter redraws and, for two listed cloud game ids, the first page is chosen from the two
 * section sizes. The observer uses the adapter built in initView, so initView must have run before
 * any emission. Menu taps replace the content by item type, and the close button logs a click and
 * dismisses the dialog.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.gameHelp

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.FragmentUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.databinding.DialogHelpCenterBinding
import com.dravovel.mobileirdc.event.LogViewModel
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog

class HelpCenterDialog :BaseVmDialog<GameHelpCenterViewModel,DialogHelpCenterBinding>(){

    /**
     * Set in initView and used by the menu observer, so it must exist before the menu list arrives
     * or access throws UninitializedPropertyAccessException.
     */
    private lateinit var helpCenterMenuAdapter: HelpCenterMenuAdapter
    
    /**
     * 获取或创建日志ViewModel实例
     */
    val logViewModel: LogViewModel by lazy {
        // Resolved once on first access from the application's ViewModel provider rather than this
        // dialog's, and throws on that first use if the Application is not a BaseApp.
        requireActivity().application.let { application ->
            if (application is BaseApp) {
                application.getAppViewModelProvider().get(LogViewModel::class.java)
            } else {
                throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_help_center
    }

    override fun getBackgroundColor(): Int {
        return R.color.transparent
    }
    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }
    override fun getHeight(): Int {
        return  ViewGroup.LayoutParams.MATCH_PARENT
    }
    override fun getGravity(): Int {
        return  Gravity.CENTER
    }

    /**
     * Outside taps do not dismiss the dialog.
     */
    override fun isCancelableOnTouchOutside(): Boolean {
        return false
    }

    override fun observeLiveData() {
        viewModel.helpMenuLiveData.observe(this) {
            helpCenterMenuAdapter.notifyDataSetChanged()
             // The config is read again on each emission, and a null config or any other game id
             // skips the automatic page choice below.
             val currentConnectConfig = AppDatabase.getInstance().connectConfigDao().getCurrentConnectConfig()
            if (currentConnectConfig?.cloudGameId == 697 || currentConnectConfig?.cloudGameId == 695) {
                // Example: introduction 0 and tutorial 3 shows the tutorial, while 2 and 0 or 2
                // and 3 show the introduction. With 0 and 0, no branch matches and the container
                // is left as it was.
                if (viewModel.gameIntroductionSize.value == 0 && viewModel.operationTutorialSize.value!! > 0) {
                    FragmentUtils.replace(
                        childFragmentManager,
                        OperationTutorialFragment.newInstance(),
                        R.id.help_content
                    )
                } else if (viewModel.gameIntroductionSize.value!! > 0 && viewModel.operationTutorialSize.value == 0) {
                    FragmentUtils.replace(
                        childFragmentManager,
                        GameIntroductionFragment.newInstance(),
                        R.id.help_content
                    )
                } else if(viewModel.gameIntroductionSize.value!! > 0 && viewModel.operationTutorialSize.value!! > 0) {
                    FragmentUtils.replace(
                        childFragmentManager,
                        GameIntroductionFragment.newInstance(),
                        R.id.help_content
                    )
                }
            }
        }


    }

    override fun loadData() {
        val currentConnectConfig = AppDatabase.getInstance().connectConfigDao().getCurrentConnectConfig()
        // The show log is sent only when a config with a cloud game id exists, but the menu
        // request runs either way.
        currentConnectConfig?.cloudGameId?.let {
            logViewModel.sendHelpPopShowLog(it)
        }
        viewModel.getMenuList()
    }

    override fun initView() {
        mDatabind.setClick(CloseClickListener())
        // The adapter gets the view model's helpMenuBeans list, so the observer's
        // notifyDataSetChanged redraws whatever getMenuList put into it.
        helpCenterMenuAdapter = HelpCenterMenuAdapter(requireContext(), viewModel.helpMenuBeans)
        mDatabind.helpTabList.adapter = helpCenterMenuAdapter
        // 禁用默认动画
        (mDatabind.helpTabList.itemAnimator as androidx.recyclerview.widget.DefaultItemAnimator).supportsChangeAnimations = false
        
        // Type 1 shows the game introduction and type 2 the operation tutorial, and any other type
        // changes nothing. The adapter calls this only when the tapped row differs from the
        // previous selection.
        helpCenterMenuAdapter.setOnItemClickListener(object : BaseBindAdapter.OnItemClickListener<HelpMenuBean> {
            override fun onItemClick(item: HelpMenuBean, position: Int) { when (item.type) {
                        1 -> {
                            FragmentUtils.replace(
                                childFragmentManager,
                                GameIntroductionFragment.newInstance(),
                                R.id.help_content
                            )
                        }
                        2 -> {
                            FragmentUtils.replace(
                                childFragmentManager,
                                OperationTutorialFragment.newInstance(),
                                R.id.help_content
                            )
                        }

                    }
                }
            })

    }
    
    /**
     * Bound to the layout through setClick. The handler acts only for the view carrying the close
     * id, logs a close click when a cloud game id exists, then dismisses the dialog.
     */
    inner class CloseClickListener {
        fun onCloseClick(view:View){
            if(view.id == com.dravovel.tiantian.R.id.close){
                //弹窗关闭日志
                val currentConnectConfig = AppDatabase.getInstance().connectConfigDao().getCurrentConnectConfig()
                currentConnectConfig?.cloudGameId?.let {
                    logViewModel.sendHelpPopClickLog("关闭", it)
                }            
                dismiss()
            }
        }
    }
}
