package com.dravovel.mobileirdc.ui.activity.game.details

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.data.model.bean.GameCommentListBean
import androidx.lifecycle.rxLifeScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.dravovel.mobileirdc.databinding.FragmentGameCommentBinding
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.repository.GameCommentRepository
import com.dravovel.mobileirdc.ui.adapter.GameCommentAdapter

/** The game's comments (first page), newest first; a comment's 赞 praises it or takes the praise back, a tap on it opens its replies; 写评价 opens the publish page. */
class GameCommentFragment : BaseFragment<BaseViewModel, FragmentGameCommentBinding>() {

    private val repository = GameCommentRepository.create()
    val adapter = GameCommentAdapter()
    private val gameId get() = requireArguments().getInt(GameDetailActivity.EXTRA_GAME_ID)

    override fun getLayoutId() = R.layout.fragment_game_comment

    override fun initViews(savedInstanceState: Bundle?) {
        binding.recyclerComment.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerComment.adapter = adapter
        // The adapter makes its own rows (no item clicks), so each shown row is wired here: a tap opens it with its replies, 赞 praises.
        binding.recyclerComment.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                view.setOnClickListener {
                    adapter.data.getOrNull(binding.recyclerComment.getChildAdapterPosition(view))?.let { GameEvaluateActivity.start(requireContext(), gameId, it.id) }
                }
                view.findViewById<View>(R.id.item_comment_praise_tv).setOnClickListener {
                    adapter.data.getOrNull(binding.recyclerComment.getChildAdapterPosition(view))?.let { praise(it) }
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {}
        })
        binding.tvPublishComment.setOnClickListener { PublishCommentActivity.start(requireContext(), gameId) }
    }

    /** Loaded each time the page shows again, so a comment just published is listed. */
    override fun onResume() {
        super.onResume()
        load()
    }

    private fun praise(comment: GameCommentListBean) {
        viewModel.rxLifeScope.launch({ if (repository.setPraiseState(comment).code == 0) load() }, { LogUtils.e(it) })
    }

    private fun load() {
        viewModel.rxLifeScope.launch({
            adapter.setList(repository.getGameEvaluateList(gameId, 1, PAGE_SIZE).data?.list.orEmpty())
        }, { LogUtils.e(it) })
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
