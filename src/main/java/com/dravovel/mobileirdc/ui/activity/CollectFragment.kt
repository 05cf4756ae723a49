/*
 * Shows one tab of the user's collections, chosen by the "page" argument: collected games, which
 * can be removed, or collected rooms. The view model is shared through the activity, so each tab
 * observes the same CollectViewNewModel. Rows are pairs of shown text and a game bean. Room rows
 * carry null, which hides the remove button and makes taps on it do nothing.
 */
package com.dravovel.mobileirdc.ui.activity

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.dravovel.mobileirdc.data.model.bean.MyCollectBean
import com.dravovel.mobileirdc.databinding.FragmentCollectGameBinding
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

/** One page of my collections: the collected games (取消收藏 removes one) or the collected rooms. */
class CollectFragment : BaseFragment<BaseViewModel, FragmentCollectGameBinding>() {

    companion object {
        /**
         * The page travels in the fragment's arguments, so it survives the fragment being
         * re-created.
         */
        fun newInstance(page: Int) = CollectFragment().apply { arguments = Bundle().apply { putInt("page", page) } }
    }

    private val collectViewModel: CollectViewNewModel by activityViewModels()
    /**
     * Read from the arguments on each use; requireArguments throws if the fragment has no
     * arguments.
     */
    private val page get() = requireArguments().getInt("page")

    private val rows = object : BaseQuickAdapter<Pair<String, MyCollectBean?>, BaseViewHolder>(R.layout.item_collect_game) {
        init {
            // Registers the remove button, so taps on it reach the child click listener set in
            // initViews.
            addChildClickViewIds(R.id.tv_collect_cancel)
        }

        override fun convert(holder: BaseViewHolder, item: Pair<String, MyCollectBean?>) {
            holder.setText(R.id.tv_collect_name, item.first).setGone(R.id.tv_collect_cancel, item.second == null)
        }
    }

    override fun getLayoutId() = R.layout.fragment_collect_game

    override fun initViews(savedInstanceState: Bundle?) {
        binding.recyclerCollect.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerCollect.adapter = rows
        // Only rows with a bean delete anything; a room row's null skips the call.
        rows.setOnItemChildClickListener { _, _, position -> rows.data[position].second?.let { collectViewModel.deleteGameCollect(it.id) } }
    }

    override fun initObservers() {
        // Any page value other than COLLECT_GAME is treated as the rooms tab, here and in
        // initData.
        if (page == CollectGameAndRoomActivity.COLLECT_GAME) {
            // A game with a null name shows as empty text but can still be removed.
            collectViewModel.gameCollectList.observe(viewLifecycleOwner) { list -> rows.setList(list.map { it.name.orEmpty() to it }) }
            // A removed game leaves the list: it is loaded again.
            collectViewModel.gameCollectDelete.observe(viewLifecycleOwner) { if (it == 0) collectViewModel.loadGameCollectList() }
        } else {
            collectViewModel.collectRoomList.observe(viewLifecycleOwner) { list -> rows.setList(list.map { it.roomid to null }) }
        }
    }

    override fun initData() {
        if (page == CollectGameAndRoomActivity.COLLECT_GAME) collectViewModel.loadGameCollectList() else collectViewModel.loadRoomCollectList()
    }
}
