/*
 * Fills the tab's container with one plain TextView per game name. The names are fetched once in
 * initData, with the member level of the stored user passed to the request.
 */
package com.dravovel.mobileirdc.ui.activity.game

import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.dravovel.mobileirdc.data.common.VipStatus
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.databinding.FragmentGameTypeBinding
import com.dravovel.mobileirdc.ui.activity.EmptyViewModel
import kotlinx.coroutines.launch

/**
 * The home page's game-type tab (sparead id 23): the catalogue's games, first page, all platforms.
 */
class GameTypeFragment : BaseFragment<EmptyViewModel, FragmentGameTypeBinding>() {

    override fun getLayoutId() = R.layout.fragment_game_type

    override fun initData() {
        // Runs in the view's lifecycle scope, so the coroutine is cancelled together with the
        // view.
        viewLifecycleOwner.lifecycleScope.launch {
            val memberLevel = VipStatus.getMemberLevel(AppDatabase.getInstance().userInfoDao().findUserInfo())
            // A thrown error and a null data both end as null here, which adds no rows.
            val games = runCatching {
                HttpRequestManger.getInstance().getGameListForType(0, 0, 0, 20, 1, "", memberLevel).data?.games
            }.getOrNull()
            // 16dp in pixels: at density 2.0 this is 32, giving 32px on the sides and 16px above
            // and below each name.
            val padding = (16 * resources.displayMetrics.density).toInt()
            games.orEmpty().forEach { game ->
                mDatabind.gameTypeList.addView(TextView(requireContext()).apply {
                    text = game.name
                    textSize = 15f
                    setTextColor(Color.parseColor("#0D0D0D"))
                    setPadding(padding, padding / 2, padding, padding / 2)
                })
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {}
}
