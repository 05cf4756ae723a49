/*
 * Shows one comment with its replies and lets the user reply to it; both ids come from the intent
 * built by start(). load() fetches the game's first comment page again and picks the comment by
 * id. reply() sends the text with the game's name and logo and the stored nickname, then clears
 * the box and reloads on success.
 */
package com.dravovel.mobileirdc.ui.activity.game.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.rxLifeScope
import com.blankj.utilcode.util.LogUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.databinding.ActivityGameEvaluateBinding
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.repository.GameCommentRepository

/** One comment with its replies; 回复 replies to it (sensitive words masked) under the user's name. */
class GameEvaluateActivity : BaseActivity<BaseViewModel, ActivityGameEvaluateBinding>() {

    companion object {
        private const val EXTRA_EVALUATE_ID = "evaluateId"

        fun start(context: Context, gameId: Int, evaluateId: Int) = context.startActivity(
            Intent(context, GameEvaluateActivity::class.java).putExtra(GameDetailActivity.EXTRA_GAME_ID, gameId).putExtra(EXTRA_EVALUATE_ID, evaluateId)
        )
    }

    private val repository = GameCommentRepository.create()
    /**
     * A missing extra reads as 0, here and for the evaluate id.
     */
    private val gameId get() = intent.getIntExtra(GameDetailActivity.EXTRA_GAME_ID, 0)

    override fun getLayoutId() = R.layout.activity_game_evaluate

    override fun initViews(savedInstanceState: Bundle?) {
        binding.tvReply.setOnClickListener { reply() }
    }

    override fun initData() = load()

    /** The comment is found on the game's first page of comments, where its replies come with it. */
    private fun load() {
        viewModel.rxLifeScope.launch({
            val evaluation = repository.getGameEvaluateList(gameId, 1, GameCommentFragment.PAGE_SIZE).data?.list.orEmpty()
                .firstOrNull { it.id == intent.getIntExtra(EXTRA_EVALUATE_ID, 0) } ?: return@launch
            binding.tvEvaluate.text = evaluation.comment.comment
            // One line per reply, written as name：text. Two replies give two lines, and no replies
            // give empty text.
            binding.tvReplies.text = evaluation.next.orEmpty().joinToString("\n") { "${it.username.orEmpty()}：${it.comment.orEmpty()}" }
        }, { LogUtils.e(it) })
    }

    private fun reply() {
        val text = binding.etReply.text.toString().trim()
        // Input that is empty or only whitespace sends nothing.
        if (text.isEmpty()) return
        viewModel.rxLifeScope.launch({
            // Fetched on every reply, only for the name and logo. A null record sends empty
            // strings for both.
            val game = HttpRequestManger.getInstance().getSpareadGame(gameId).data
            val username = AppDatabase.getInstance().userDao().findUserInfo()?.nickName.orEmpty()
            val result = repository.gameEvaluateReply(gameId, text, game?.name.orEmpty(), game?.logo.orEmpty(), username, intent.getIntExtra(EXTRA_EVALUATE_ID, 0))
            // Any other code leaves the text in place and shows no message. A thrown error is only
            // logged.
            if (result.code == 0) {
                binding.etReply.setText("")
                load()
            }
        }, { LogUtils.e(it) })
    }
}
