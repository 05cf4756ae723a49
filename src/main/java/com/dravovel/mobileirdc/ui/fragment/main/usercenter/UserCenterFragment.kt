/*
 * Shows the user center: the stored user's name, an advert slot, a sideways list of often-played
 * games and a four-column menu grid. fetchData reads the stored user. Only when one exists does it
 * hand the user to the view model and ask for the often-played list; it asks for the advert slot
 * in every case. When the advert arrives, the observer shows it and then asks the view model for
 * the menu, passing that advert. Menu taps go through onMenuClick, which dispatches on the item's
 * type string and sends account pages through the login sheet when no token is stored.
 */
package com.dravovel.mobileirdc.ui.fragment.main.usercenter

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.dravovel.mobileirdc.binding.setRedDotVisibility
import com.dravovel.mobileirdc.data.model.bean.MenuItemBean
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.databinding.FragmentUserCenterBinding
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.NotSignedTodayDialog
import com.dravovel.mobileirdc.ui.dialog.SignSucDialog
import com.dravovel.mobileirdc.ui.activity.PersonalInformationActivity
import com.dravovel.mobileirdc.ui.activity.SystemSettingActivity
import com.dravovel.mobileirdc.network.api.AppUrls
import com.dravovel.mobileirdc.ui.activity.RedemptionCodeActivity
import com.dravovel.mobileirdc.ui.activity.web.BannerWebViewActivity
import com.dravovel.mobileirdc.ui.fragment.main.home.GameMallFragment
import com.dravovel.mobileirdc.ui.activity.HelpCenterActivity
import com.dravovel.mobileirdc.ui.activity.AdvertActivity
import com.dravovel.mobileirdc.ui.adapter.UserCenterMenuAdapter
import com.dravovel.mobileirdc.ui.adapter.UserCenterOftenPlayAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter
import androidx.lifecycle.rxLifeScope
import com.blankj.utilcode.util.LogUtils
import com.dravovel.mobileirdc.event.sendShareLogRequest
import com.dravovel.mobileirdc.ext.bus.EventBus
import com.dravovel.mobileirdc.ui.activity.CollectGameAndRoomActivity
import com.dravovel.mobileirdc.ui.activity.CommonProblemActivity
import com.dravovel.mobileirdc.ui.activity.DiscoveryRoomActivity
import com.dravovel.mobileirdc.ui.activity.HelpCenterActivity1
import com.dravovel.mobileirdc.ui.activity.MessageNewnotifyActivity
import com.dravovel.mobileirdc.ui.activity.assistant.AssistantManagementActivity
import com.dravovel.mobileirdc.ui.activity.card_package.CardPackageActivity
import com.dravovel.mobileirdc.ui.dialog.PayWebBottomDialog
import com.dravovel.mobileirdc.ui.dialog.QuestionCollectionBottomDialog
import com.dravovel.mobileirdc.ui.dialog.ShareDialog
import com.dravovel.mobileirdc.ui.dialog.ShareHelper
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 个人中心：用户信息、广告位、常玩游戏与功能菜单
 */
class UserCenterFragment : BaseFragment<UserCenterViewModel, FragmentUserCenterBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_user_center

    override fun initViews(savedInstanceState: Bundle?) {
        // Four menu entries per row; the adapter is given viewModel.userCenterMenuBean and is
        // redrawn when the message badge event arrives.
        binding.recyclerMenu.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.recyclerMenu.adapter = UserCenterMenuAdapter(requireContext(), viewModel.userCenterMenuBean).apply {
            setOnItemClickListener(object : BaseBindAdapter.OnItemClickListener<MenuItemBean> {
                override fun onItemClick(item: MenuItemBean, position: Int) = onMenuClick(item)
            })
        }
        // The often-played adapter is attached only when oftenPlayLiveData emits a list.
        binding.recyclerOftenPlay.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        setRedDotVisibility(binding.viewRedDot, 0, false, false)
        // A logged-in user opens the profile page; otherwise the host, cast to MainActivity, shows
        // its login sheet.
        binding.tvUserName.setOnClickListener {
            if (App.isLogin()) startActivity(Intent(requireContext(), PersonalInformationActivity::class.java))
            else (activity as MainActivity).showLoginDialog(true)
        }
    }

    override fun observeViewModel() {
        // Each advert result, null included, first updates the slot and then rebuilds the menu
        // from it, so the menu is requested only once an advert response has arrived.
        viewModel.userCenterAdvertisingLiveData.observe(viewLifecycleOwner) {
            showAdvertising(it)
            viewModel.getUserCenterMenu(it, false, false)
        }
        // Today not signed yet: sign in now; signed: the short "signed" note.
        viewModel.signedLiveData.observe(viewLifecycleOwner) {
            if (it.signed == 0) NotSignedTodayDialog(false, null).show(requireActivity().supportFragmentManager, "NotSignedTodayDialog")
            else SignSucDialog.create(requireContext())
        }
        // A new adapter is made for each emitted list instead of updating the old one.
        viewModel.oftenPlayLiveData.observe(viewLifecycleOwner) {
            binding.recyclerOftenPlay.adapter = UserCenterOftenPlayAdapter(it)
        }
        // 消息 shows the unread count the home page keeps (MessageBadge).
        EventBus.observeEvent<Int>(viewLifecycleOwner, "message_badge_count") { binding.recyclerMenu.adapter?.notifyDataSetChanged() }
    }

    override fun fetchData() {
        // No stored user means the name falls back to the not-logged-in text and neither the user
        // data nor the often-played list is loaded.
        val user = AppDatabase.getInstance().userDao().findUserInfo()
        // An empty nickname is treated like a missing one, e.g. "" shows the not-logged-in string.
        binding.tvUserName.text = user?.nickName?.ifEmpty { null } ?: getString(R.string.user_center_not_login)
        if (user != null) {
            viewModel.userInfoData.value = user
            viewModel.getGameOftenList()
        }
        // Requested whether or not a user is stored; its result drives the menu through the
        // observer above.
        viewModel.getUserInfoAdvertisingSpace()
    }

    /** Each entry opens its page by the action its [MenuItemBean.type] names; the user's own pages open the login sheet first. */
    private fun onMenuClick(item: MenuItemBean) {
        // Unlisted types do nothing. Sign-in and the account pages check the stored token, while
        // the name tap checks App.isLogin(). toSecondAdvance opens the item's own url, or "" when
        // it has none. game_mall opens the same store page as GameMallFragment, titled with the
        // item's name.
        when (item.type) {
            "sign" -> if (Config.getToken().isEmpty()) (activity as MainActivity).showLoginDialog(true) else viewModel.getSigned()
            "toMessage" -> openLoggedIn(MessageNewnotifyActivity::class.java)
            "toCollect" -> openLoggedIn(CollectGameAndRoomActivity::class.java)
            "toCardPackage" -> openLoggedIn(CardPackageActivity::class.java)
            "toDiscovery" -> startActivity(Intent(requireContext(), DiscoveryRoomActivity::class.java))
            "toAssistant" -> openLoggedIn(AssistantManagementActivity::class.java)
            "toProblemFeedback" -> openLoggedIn(CommonProblemActivity::class.java)
            "toOnlineService" -> HelpCenterActivity1.start(requireContext())
            "toInvite" -> inviteFriends(item.name)
            "toQuestionnaire" -> QuestionCollectionBottomDialog.create(requireContext())
            "toSystemSetting" -> startActivity(Intent(requireContext(), SystemSettingActivity::class.java))
            "toRedemptionCode" -> startActivity(Intent(requireContext(), RedemptionCodeActivity::class.java))
            "toMallPage" -> BannerWebViewActivity.start(requireContext(), AppUrls.SHOP_CARD_URL, item.name)
            "game_mall" -> BannerWebViewActivity.start(requireContext(), GameMallFragment.STORE_URL, item.name)
            "toSecondAdvance" -> BannerWebViewActivity.start(requireContext(), item.url ?: "", item.name)
            "toFeedback" -> startActivity(Intent(requireContext(), HelpCenterActivity::class.java))
            "toAdvertActivity" -> startActivity(Intent(requireContext(), AdvertActivity::class.java))
        }
    }

    /**
     * With no stored token the login sheet opens instead of the page.
     */
    private fun openLoggedIn(page: Class<*>) {
        if (Config.getToken().isEmpty()) (activity as MainActivity).showLoginDialog(true)
        else startActivity(Intent(requireContext(), page))
    }

    /** 邀请好友: the share dialog; a logged-in user's choice gets the invite page on his behalf, else the download page; each choice is logged (share). */
    private fun inviteFriends(title: String) {
        // lateinit lets the listener refer to helper before the constructor call that creates both
        // has returned; the listener only runs after show(), when helper is set.
        lateinit var helper: ShareHelper
        helper = ShareHelper(requireActivity(), object : ShareDialog.ShareListener {
            override fun onShare(type: SHARE_MEDIA) =
                if (App.isLogin()) helper.shareWithInvite(type, title, getString(R.string.app_title), true)
                else helper.shareDownloadLink(type, title, getString(R.string.app_title))

            // Sent from the view model's scope with the source "user_center"; a failure is only
            // logged.
            override fun onShareEvent(type: String) {
                viewModel.rxLifeScope.launch({ sendShareLogRequest(type, "user_center") }, { LogUtils.e(it) })
            }
        }, ShareHelper.shareAppUrl, null)
        helper.setShareUrlToApp(App.isLogin())
        helper.show()
    }

    /**
     * A null advert hides the slot and returns early, leaving its earlier text, image and click
     * listener untouched.
     */
    private fun showAdvertising(bean: PayEntranceAppBean?) {
        binding.layoutAdvert.visibility = if (bean == null) View.GONE else View.VISIBLE
        if (bean == null) return
        binding.tvAdvertName.text = bean.name
        // Glide.with(this) ties the load to this fragment's lifecycle.
        Glide.with(this).load(bean.url).into(binding.ivAdvert)
        // Tapping the slot opens the pay web sheet for this advert.
        binding.layoutAdvert.setOnClickListener { PayWebBottomDialog.show(requireContext(), bean, null) }
    }
}
