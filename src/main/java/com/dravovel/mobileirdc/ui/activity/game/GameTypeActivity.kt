/*
 * Shows game-type tabs in a horizontal list above a vertical list of games. initData asks for the
 * types and for type 0's games. A tab tap marks that tab selected and reloads the games with its
 * id. Each games response replaces the whole list.
 */
package com.dravovel.mobileirdc.ui.activity.game

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.databinding.ActivityGameTypeBinding

/**
 * 游戏分类：类型标签与所选类型的游戏；未选类型时列出全部游戏
 */
class GameTypeActivity : BaseActivity<GameListForTypeViewModel, ActivityGameTypeBinding>() {

    private val typeAdapter = GameTypeAdapter()
    private val gameAdapter = GameSearchAdapter()

    override fun getLayoutId(): Int = R.layout.activity_game_type

    override fun initViews(savedInstanceState: Bundle?) {
        binding.tvTitle.setText(R.string.game_type_title)
        binding.ivBack.setOnClickListener { finish() }
        binding.recyclerGameType.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerGameType.adapter = typeAdapter
        binding.recyclerGameList.layoutManager = LinearLayoutManager(this)
        binding.recyclerGameList.adapter = gameAdapter
        typeAdapter.setOnItemClickListener { _, _, position ->
            typeAdapter.setSelectIndex(position)
            loadGames(typeAdapter.data[position].id)
        }
    }

    override fun initObserver() {
        // A null type list is shown as no tabs.
        viewModel.gameTypeList.observe(this) { typeAdapter.setGameTypeList(it ?: emptyList()) }
        viewModel.gameListForTypeData.observe(this) { gameAdapter.setList(it) }
    }

    override fun initData() {
        viewModel.getGameTypeList()
        loadGames(0)
    }

    /**
     * Only the type argument varies between calls. Each tap sends a new request, and the observer
     * swaps in whichever response arrives.
     */
    private fun loadGames(type: Int) = viewModel.getGameListForTypeData(0, type, 0, PAGE_SIZE, 1, "")

    companion object {
        const val PAGE_SIZE = 50
    }
}
