/*
 * Lists the game accounts stored in the local database. The adapter is given an
 * ObservableArrayList, and loadAccounts clears and refills it from the DAO. Reloads happen at
 * start, after any delete result, and whenever the "refresh_account_list" flag is posted on the
 * EventBus. Adding goes through AccountAddDialog.
 */
package com.dravovel.mobileirdc.ui.activity.assistant

import android.os.Bundle
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.data.model.bean.db.AssistantAccountData
import com.dravovel.mobileirdc.databinding.ActivityAssistantManagementBinding
import com.dravovel.mobileirdc.databinding.ItemAssistantListBinding
import com.dravovel.mobileirdc.ext.bus.EventBus
import com.dravovel.mobileirdc.ui.activity.assistant.ui.dialog.AccountAddDialog
import com.dravovel.mobileirdc.ui.activity.assistant.viewmodel.AssistantAccountAuxiliaryModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter

/** 上号助手: the game accounts kept on the device; 添加账号 opens the quick binding, 删除 removes one. */
class AssistantManagementActivity : BaseActivity<AssistantAccountAuxiliaryModel, ActivityAssistantManagementBinding>() {
    /**
     * The adapter holds this same list, so loadAccounts replaces its contents in place and never
     * swaps the list itself.
     */
    private val accounts = ObservableArrayList<AssistantAccountData>()

    override fun getLayoutId(): Int = R.layout.activity_assistant_management

    override fun initView(savedInstanceState: Bundle?) {
        binding.accountList.layoutManager = LinearLayoutManager(this)
        binding.accountList.adapter = object : BaseBindAdapter<AssistantAccountData, ItemAssistantListBinding>(this, accounts) {
            override fun getLayoutId(viewType: Int): Int = R.layout.item_assistant_list

            override fun bindItem(holder: RecyclerView.ViewHolder, binding: ItemAssistantListBinding, item: AssistantAccountData, position: Int) {
                binding.gameName.text = item.gameName
                binding.gameAccount.text = item.gameAccount
                // Deletes by id through the view model; the list reloads when the result arrives.
                binding.delete.setOnClickListener { viewModel.deleteAssistantAccount(item.id) }
            }
        }
        binding.addAccount.setOnClickListener { AccountAddDialog().show(supportFragmentManager, "AccountAddDialog") }
    }

    override fun initObserver() {
        EventBus.observeFlag(this, "refresh_account_list") { loadAccounts() }
        // Any delete result triggers a reload, whatever its value.
        viewModel.deleteAssistantAccountLiveData.observe(this) { loadAccounts() }
    }

    override fun initData() = loadAccounts()

    private fun loadAccounts() {
        // Clearing first keeps repeated reloads from duplicating rows.
        accounts.clear()
        accounts.addAll(AppDatabase.getInstance().assistantAccountDao().getAll())
    }
}
