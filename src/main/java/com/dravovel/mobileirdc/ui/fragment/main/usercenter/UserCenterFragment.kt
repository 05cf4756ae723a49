package com.dravovel.mobileirdc.ui.fragment.main.usercenter

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.dravovel.mobileirdc.binding.setRedDotVisibility
import com.dravovel.mobileirdc.data.model.bean.MenuItemBean
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.databinding.FragmentUserCenterBinding
import com.dravovel.mobileirdc.ui.activity.HelpCenterActivity
import com.dravovel.mobileirdc.ui.adapter.UserCenterMenuAdapter
import com.dravovel.mobileirdc.ui.adapter.UserCenterOftenPlayAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter

/**
 * 个人中心：用户信息、广告位、常玩游戏与功能菜单
 */
class UserCenterFragment : BaseFragment<UserCenterViewModel, FragmentUserCenterBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_user_center

    override fun initViews(savedInstanceState: Bundle?) {
        binding.recyclerMenu.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.recyclerMenu.adapter = UserCenterMenuAdapter(requireContext(), viewModel.userCenterMenuBean).apply {
            setOnItemClickListener(object : BaseBindAdapter.OnItemClickListener<MenuItemBean> {
                override fun onItemClick(item: MenuItemBean, position: Int) = onMenuClick(item)
            })
        }
        binding.recyclerOftenPlay.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        setRedDotVisibility(binding.viewRedDot, 0, false, false)
    }

    override fun observeViewModel() {
        viewModel.userCenterAdvertisingLiveData.observe(viewLifecycleOwner) {
            showAdvertising(it)
            viewModel.getUserCenterMenu(it, false, false)
        }
        viewModel.oftenPlayLiveData.observe(viewLifecycleOwner) {
            binding.recyclerOftenPlay.adapter = UserCenterOftenPlayAdapter(it)
        }
    }

    override fun fetchData() {
        val user = AppDatabase.getInstance().userDao().findUserInfo()
        binding.tvUserName.text = user?.nickName?.ifEmpty { null } ?: getString(R.string.user_center_not_login)
        if (user != null) {
            viewModel.userInfoData.value = user
            viewModel.getGameOftenList()
        }
        viewModel.getUserInfoAdvertisingSpace()
    }

    /** Each entry opens its page by the action its [MenuItemBean.type] names; entries whose pages are not in the app yet do nothing. */
    private fun onMenuClick(item: MenuItemBean) {
        when (item.type) {
            "toFeedback" -> startActivity(Intent(requireContext(), HelpCenterActivity::class.java))
        }
    }

    private fun showAdvertising(bean: PayEntranceAppBean?) {
        binding.layoutAdvert.visibility = if (bean == null) View.GONE else View.VISIBLE
        if (bean == null) return
        binding.tvAdvertName.text = bean.name
        Glide.with(this).load(bean.url).into(binding.ivAdvert)
    }
}
