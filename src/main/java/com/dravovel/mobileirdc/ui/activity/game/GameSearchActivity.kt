/*
 * Runs a game search screen on top of GameListForTypeViewModel. Every text change calls search(),
 * which swaps the often-played list for the result list and asks the view model for games matching
 * the trimmed input. The keyboard's search key and the search button go through searchAgain(),
 * which also counts repeated searches. Results come back through gameListForTypeData and are
 * dropped when the box has since been cleared, so a late response never replaces the often-played
 * view. The often-played list is requested once, in initData, and the log calls are made from the
 * click handlers and the observer.
 */
package com.dravovel.mobileirdc.ui.activity.game

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.databinding.ActivityGameSearchBinding

/**
 * 游戏搜索：输入即搜；搜索前显示大家都在玩，搜不到时显示空页；输入、搜索、点击结果与关闭都上报
 */
class GameSearchActivity : BaseActivity<GameListForTypeViewModel, ActivityGameSearchBinding>() {

    private val searchAdapter = GameSearchAdapter()
    private val oftenPlayAdapter = GameOftenPlayAdapter()
    /**
     * Counts searches the user asked for. It is never reset, so it keeps growing for the life of
     * the screen.
     */
    private var searchCount = 0

    /**
     * Read fresh and trimmed on every use, so a box holding only spaces counts as empty. The
     * handlers, logs and observer all see the box as it is now.
     */
    private val input: String get() = binding.etSearch.text.toString().trim()

    override fun getLayoutId(): Int = R.layout.activity_game_search

    override fun initViews(savedInstanceState: Bundle?) {
        binding.recyclerSearchResult.layoutManager = LinearLayoutManager(this)
        binding.recyclerSearchResult.adapter = searchAdapter
        binding.recyclerOftenPlay.layoutManager = LinearLayoutManager(this)
        binding.recyclerOftenPlay.adapter = oftenPlayAdapter
    }

    override fun bindClickHandler() {
        binding.ivBack.setOnClickListener {
            viewModel.sendCloseSearchLog()
            finish()
        }
        // Fires on every edit, including the setText from an often-played tap. Each keystroke
        // therefore sends a request.
        binding.etSearch.doAfterTextChanged { search() }
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH && input.isNotEmpty()) {
                viewModel.uploadInput(input)
                searchAgain()
            }
            // The search action is consumed even when the box is empty, so the keyboard does
            // nothing further with it. Other actions are passed on.
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        binding.tvSearch.setOnClickListener {
            if (input.isNotEmpty()) {
                viewModel.clickSearchButton(input)
                searchAgain()
            }
        }
        binding.tvEmptyGame.setOnClickListener { viewModel.sendClickEmptyGameLog() }
        // Tapping a game everyone plays searches for it.
        oftenPlayAdapter.setOnItemClickListener { _, _, position ->
            binding.etSearch.setText(oftenPlayAdapter.data[position].name)
        }
        searchAdapter.setOnItemClickListener { _, _, position ->
            viewModel.searGameSuccessLog(searchAdapter.data[position].id, input)
            viewModel.sendSearchClickLog(input, 1)
        }
    }

    override fun initObserver() {
        viewModel.oftenPlayList.observe(this) { oftenPlayAdapter.setList(it) }
        viewModel.gameListForTypeData.observe(this) { games ->
            if (input.isEmpty()) return@observe
            searchAdapter.setList(games)
            // An empty or null result shows the empty page and calls sendSearchClickLog with 0. A
            // tapped result calls it with 1.
            binding.layoutEmpty.visibility = if (games.isNullOrEmpty()) View.VISIBLE else View.GONE
            if (games.isNullOrEmpty()) viewModel.sendSearchClickLog(input, 0)
        }
    }

    override fun initData() = viewModel.getGameOftenPlayList()

    /** A search the user asks for (keyboard or button); the second and later ones count as multi_search. */
    private fun searchAgain() {
        // Post-increment: the first call sees 0 and skips multiSearch, the second sees 1 and calls
        // it. So searches 2, 3 and so on are reported.
        if (searchCount++ > 0) viewModel.multiSearch()
        search()
    }

    /** Searches for the input; an empty input shows the games everyone plays instead of results. */
    private fun search() {
        val searching = input.isNotEmpty()
        binding.tvOftenPlayTitle.visibility = if (searching) View.GONE else View.VISIBLE
        binding.recyclerOftenPlay.visibility = if (searching) View.GONE else View.VISIBLE
        binding.recyclerSearchResult.visibility = if (searching) View.VISIBLE else View.GONE
        // Clearing the box must hide the empty page here, because the observer ignores responses
        // while the input is empty and would leave it showing.
        if (!searching) {
            binding.layoutEmpty.visibility = View.GONE
            return
        }
        viewModel.getGameListForTypeData(0, 0, 0, GameTypeActivity.PAGE_SIZE, 1, input)
    }
}
