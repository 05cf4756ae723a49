/*
 * Loads one game's detail record and then its DLC list in a single coroutine. The record fills the
 * name, introduction, optional source bubble, share button and media banner. The game id comes
 * from the arguments GameDetailActivity supplies. DLC rows live in the observable dlcs list handed
 * to DlcListAdapter. Sharing builds a new ShareHelper on each tap; its callbacks fill in the
 * shared content and log each choice.
 */
package com.dravovel.mobileirdc.ui.activity.game.details

import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravovel.mobileirdc.data.model.bean.DlcBean
import com.dravovel.mobileirdc.ui.adapter.DlcListAdapter
import com.dravovel.mobileirdc.ui.dialog.GameSourcePop
import com.lxj.xpopup.XPopup
import androidx.lifecycle.rxLifeScope
import com.blankj.utilcode.util.LogUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.databinding.FragmentGameDetailBinding
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.event.sendShareLogRequest
import com.dravovel.mobileirdc.ui.dialog.ShareDialog
import com.dravovel.mobileirdc.ui.dialog.ShareHelper
import com.umeng.socialize.bean.SHARE_MEDIA

/** The game's media banner (its pictures and mp4 videos, the first video playing), name, source, introduction and DLCs. */
class GameDetailFragment : BaseFragment<BaseViewModel, FragmentGameDetailBinding>() {

    /**
     * Null until the game record arrives and show() builds it. Readable from outside, but set only
     * here.
     */
    var bannerAdapter: GameDetailBannerAdapter? = null
        private set

    /** The game's DLCs, one of them selected; 更新说明 shows or hides a DLC's release notes. */
    val dlcs = ObservableArrayList<DlcBean>()

    override fun getLayoutId() = R.layout.fragment_game_detail

    override fun initViews(savedInstanceState: Bundle?) {
        binding.recyclerDlc.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerDlc.adapter = DlcListAdapter(requireContext(), dlcs).apply {
            setOnDlcShowListener(object : DlcListAdapter.OnDlcShowListener {
                override fun onShow(view: View, dlcBean: DlcBean) {
                    // Each tap flips the given view between shown and gone. The DlcBean itself is
                    // not used.
                    view.visibility = if (view.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                }
            })
        }
    }

    override fun initData() {
        viewModel.rxLifeScope.launch({
            val gameId = requireArguments().getInt(GameDetailActivity.EXTRA_GAME_ID)
            // A null data skips show(), but the DLCs still load. A thrown error stops both and is
            // only logged.
            HttpRequestManger.getInstance().getSpareadGame(gameId).data?.let { show(it) }
            // Appended to dlcs only after the record has been shown, so the DLC rows fill in
            // second.
            dlcs.addAll(HttpRequestManger.getInstance().getDlcList(gameId).data.orEmpty())
        }, { LogUtils.e(it) })
    }

    private fun show(game: SpareadGame) {
        binding.tvGameName.text = game.name
        binding.tvGameIntroduction.text = game.gameIntroduction1
        // 来源 shows where the game comes from in a bubble; tapping the text closes it.
        game.sourceInfo?.takeIf { it.isNotEmpty() }?.let { info ->
            binding.tvGameSource.visibility = View.VISIBLE
            // Each tap builds a new popup around the same info. When sourceInfo is null or empty,
            // the text keeps its layout visibility and gets no listener.
            binding.tvGameSource.setOnClickListener { XPopup.Builder(requireContext()).asCustom(GameSourcePop(requireContext(), info)).show() }
        }
        binding.ivShare.setOnClickListener { share(game) }
        // Null lists become empty ones, so the adapter always receives two lists, with logoDetail2
        // passed first.
        bannerAdapter = GameDetailBannerAdapter(requireContext(), game.logoDetail2.orEmpty(), game.logoDetail.orEmpty())
        // The banner is cast to concrete generics so setAdapter accepts this adapter. The
        // annotation only silences the unchecked-cast warning.
        @Suppress("UNCHECKED_CAST")
        (binding.bannerGameDetail as com.youth.banner.Banner<SpareadGame.LogoDetail2, GameDetailBannerAdapter>).setAdapter(bannerAdapter)
    }

    /** 分享: the share dialog on this game; a logged-in user's link invites on his behalf; each choice is logged (share). */
    private fun share(game: SpareadGame) {
        // Declared lateinit so the listener below can call helper.shareGame. That call happens
        // only after a tap in the dialog, by which time helper has been assigned.
        lateinit var helper: ShareHelper
        helper = ShareHelper(requireActivity(), object : ShareDialog.ShareListener {
            override fun onShare(type: SHARE_MEDIA) =
                helper.shareGame(type, game.id, game.name.orEmpty(), game.logo.orEmpty(), game.gameIntroduction1, App.isLogin())

            override fun onShareEvent(type: String) {
                // A failed log request is only written to the log.
                viewModel.rxLifeScope.launch({ sendShareLogRequest(type, "game_detail") }, { LogUtils.e(it) })
            }
        }, ShareHelper.shareAppUrl, null)
        // Called before show(), so the link already reflects whether the user is logged in.
        helper.updateShareUrl(App.isLogin(), game.id)
        helper.show()
    }
}
