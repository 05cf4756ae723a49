/*
 * Lists the games of one type, optionally narrowed by platform and tag, under a title chosen by
 * the caller. start puts the four extras, and initData reads them back, using 0 for any that is
 * missing. It then requests page 1 of GameTypeActivity.PAGE_SIZE games with an empty last
 * argument, and each answer replaces the adapter's list.
 */
package com.dravovel.mobileirdc.ui.activity.game

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.databinding.ActivityGameMoreTypeBinding

/**
 * 更多游戏：一个类型（及平台、标签）下的全部游戏，标题由打开者给出
 */
class GameMoreTypeActivity : BaseActivity<GameListForTypeViewModel, ActivityGameMoreTypeBinding>() {

    private val gameAdapter = GameSearchAdapter()

    override fun getLayoutId(): Int = R.layout.activity_game_more_type

    override fun initViews(savedInstanceState: Bundle?) {
        binding.tvTitle.text = intent.getStringExtra(EXTRA_TITLE)
        binding.ivBack.setOnClickListener { finish() }
        binding.recyclerGameList.layoutManager = LinearLayoutManager(this)
        binding.recyclerGameList.adapter = gameAdapter
    }

    override fun initObserver() {
        viewModel.gameListForTypeData.observe(this) { gameAdapter.setList(it) }
    }

    override fun initData() {
        // Only page 1 is requested; this screen loads no further pages.
        viewModel.getGameListForTypeData(
            intent.getIntExtra(EXTRA_PLATFORM, 0), intent.getIntExtra(EXTRA_TYPE, 0),
            intent.getIntExtra(EXTRA_TAG, 0), GameTypeActivity.PAGE_SIZE, 1, ""
        )
    }

    companion object {
        const val EXTRA_TITLE = "title"
        const val EXTRA_PLATFORM = "platform"
        const val EXTRA_TYPE = "type"
        const val EXTRA_TAG = "tag"

        /**
         * platform and tag default to 0, the same value initData reads when an extra is missing.
         */
        fun start(context: Context, title: String, type: Int, platform: Int = 0, tag: Int = 0) {
            context.startActivity(
                Intent(context, GameMoreTypeActivity::class.java).putExtra(EXTRA_TITLE, title)
                    .putExtra(EXTRA_TYPE, type).putExtra(EXTRA_PLATFORM, platform).putExtra(EXTRA_TAG, tag)
            )
        }
    }
}
