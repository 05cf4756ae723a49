/*
 * Shows a help screen whose list is filled from the view model: initView styles the title bar,
 * builds the list and requests the help text, and createObserver hands each delivered list to the
 * adapter. Button actions reach the layout through a HelpCenterActions object set on the binding,
 * which opens the contact screen, copies the app title, or closes the screen.
 */
package com.dravovel.mobileirdc.ui.activity

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.data.common.AppPackages
import com.dravovel.mobileirdc.databinding.ActivityHelpCenterBinding
import com.dravovel.mobileirdc.event.HelpCenterViewModel
import me.jessyan.autosize.utils.AutoSizeUtils

class HelpCenterActivity : BaseActivity<HelpCenterViewModel, ActivityHelpCenterBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).apply {
            titleBar(mDatabind.titleBar)
            statusBarDarkFont(true, 0.2f)
            init()
        }

        setTitle(getString(R.string.help_center_title))

        setupRecyclerView()
        // The result is not returned here; it arrives through the LiveData observed in
        // createObserver.
        mViewModel.getHelpText()
        if (AppPackages.TIAN_TIAN == "com.dravovel.mobileirdcleyou"){
            mDatabind.btnSubmit.visibility = View.GONE
        }else{
            mDatabind.btnSubmit.visibility = View.VISIBLE
        }
        mDatabind.btnSubmit.visibility = View.GONE
    }

    private fun setupRecyclerView() {
        mDatabind.faqRecyclerView.layoutManager = LinearLayoutManager(this)
        mDatabind.faqRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Every item, the first included, gets 19 dp of space above it, converted to
                // pixels for this context.
                outRect.top = AutoSizeUtils.dp2px(this@HelpCenterActivity,19f)
            }
        })
        mDatabind.faqRecyclerView.adapter = helpCenterAdapter
    }

    /**
     * Lazy, so setupRecyclerView and the observer share one adapter, created on first access.
     */
    private val helpCenterAdapter: HelpCenterAdapter by lazy {
        HelpCenterAdapter()
    }

    override fun createObserver() {
        super.createObserver()

        // A null result stays null through the safe call; otherwise the items are copied into a
        // new mutable list before reaching the adapter.
        mViewModel.getHelpTextLiveData().observe(this, { result ->
            helpCenterAdapter.setList(result?.toMutableList())
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_help_center
    }

    override fun bindClickHandlers() {
        super.bindClickHandlers()
        // Lets the layout's bound click expressions call the methods below.
        mDatabind.setActions(HelpCenterActions())

    }

    inner class HelpCenterActions {
        fun openContactUs() {
            val intent = Intent(this@HelpCenterActivity, ContactUsActivity::class.java)
            startActivity(intent)
        }

        fun copyAppTitle() {
            // A fixed suffix is appended to the app title before copying, and a short confirmation
            // toast follows.
            ClipboardUtils.copyText(getString(R.string.app_title) + "游戏")
            ToastUtils.showShort("复制成功")
        }

        /**
         * Starts the same screen as openContactUs.
         */
        fun openContactUsPage() {
            val intent = Intent(this@HelpCenterActivity, ContactUsActivity::class.java)
            startActivity(intent)
        }

        fun close() {
            this@HelpCenterActivity.finish()
        }
    }
}
