/*
 * Hosts the game's detail and comment fragments, handing both the same game id in their arguments,
 * and reports the page's close whenever finish() runs.
 */
package com.dravovel.mobileirdc.ui.activity.game.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.databinding.ActivityGameDetailBinding
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.ui.activity.exitGameDetailReport

/** A game's detail page: its media and introduction (GameDetailFragment) above its comments (GameCommentFragment). */
class GameDetailActivity : BaseActivity<BaseViewModel, ActivityGameDetailBinding>() {

    companion object {
        const val EXTRA_GAME_ID = "gameId"

        fun start(context: Context, gameId: Int) =
            context.startActivity(Intent(context, GameDetailActivity::class.java).putExtra(EXTRA_GAME_ID, gameId))
    }

    /**
     * A missing extra reads as 0, and both fragments are then given 0.
     */
    private val gameId get() = intent.getIntExtra(EXTRA_GAME_ID, 0)

    override fun getLayoutId() = R.layout.activity_game_detail

    override fun initViews(savedInstanceState: Bundle?) {
        binding.ivBack.setOnClickListener { finish() }
        // After a recreation the fragment manager restores both fragments by itself. Adding them
        // again would stack a second copy of each.
        if (savedInstanceState == null) {
            val arguments = Bundle().apply { putInt(EXTRA_GAME_ID, gameId) }
            // commitNow adds both synchronously, so they exist by the time initViews returns.
            supportFragmentManager.beginTransaction()
                .add(R.id.game_detail_container, GameDetailFragment::class.java, arguments)
                .add(R.id.game_comment_container, GameCommentFragment::class.java, arguments)
                .commitNow()
        }
    }

    /** Closing the page is logged (close_game_detail). */
    override fun finish() {
        super.finish()
        // Launched on appViewModel's scope rather than this activity's own view model, after
        // super.finish().
        appViewModel.rxLifeScope.launch({ exitGameDetailReport(gameId) })
    }
}
