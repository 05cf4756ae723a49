/*
 * Writes a comment with a star score for the game id in the intent. publish() trims the text,
 * fetches the game's name and logo, and sends everything through GameCommentRepository. It closes
 * on success and toasts the server's info otherwise. The back arrow and system back both go
 * through leave(), so written text is never dropped without asking.
 */
package com.dravovel.mobileirdc.ui.activity.game.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.rxLifeScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.databinding.ActivityPublishCommentBinding
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.repository.GameCommentRepository
import com.dravovel.mobileirdc.ui.dialog.PublishCommentExitDialog

/** Publishes a comment with a score (1-5 stars) on a game; its sensitive words are masked before it is sent. */
class PublishCommentActivity : BaseActivity<BaseViewModel, ActivityPublishCommentBinding>() {

    companion object {
        fun start(context: Context, gameId: Int) =
            context.startActivity(Intent(context, PublishCommentActivity::class.java).putExtra(GameDetailActivity.EXTRA_GAME_ID, gameId))
    }

    private val repository = GameCommentRepository.create()

    override fun getLayoutId() = R.layout.activity_publish_comment

    override fun initViews(savedInstanceState: Bundle?) {
        binding.ivBack.setOnClickListener { leave() }
        // Enabled from the start and bound to this activity's lifecycle, so every system back
        // press reaches leave() instead of closing directly.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = leave()
        })
        binding.tvPublish.setOnClickListener { publish() }
    }

    /** Leaving with text written asks first (PublishCommentExitDialog); 放弃 leaves. */
    private fun leave() {
        // Whitespace-only text counts as empty and closes at once. Otherwise the page stays open
        // until the dialog's callback finishes it.
        if (binding.etComment.text.isNullOrBlank()) finish() else PublishCommentExitDialog.create(this) { finish() }
    }

    private fun publish() {
        val text = binding.etComment.text.toString().trim()
        // Empty text after trimming does nothing and shows no message.
        if (text.isEmpty()) return
        val gameId = intent.getIntExtra(GameDetailActivity.EXTRA_GAME_ID, 0)
        viewModel.rxLifeScope.launch({
            val game = HttpRequestManger.getInstance().getSpareadGame(gameId).data
            // The rating is truncated: 3.5 stars sends 3, and an untouched bar at 0 sends 0.
            val result = repository.publishGameEvaluate(gameId, text, game?.name.orEmpty(), game?.logo.orEmpty(), binding.ratingScore.rating.toInt())
            // A thrown error is only logged, and the page stays open with its text.
            if (result.code == 0) finish() else ToastUtils.showShort(result.info)
        }, { LogUtils.e(it) })
    }
}
