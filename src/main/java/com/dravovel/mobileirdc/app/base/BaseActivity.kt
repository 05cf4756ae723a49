/*
 * Base for the app's activities, built on BaseVmDbActivity. It gives short names for the binding
 * and ViewModel, the app-wide AppViewModel and UserViewModel, and one reusable loading dialog. The
 * base hooks are forwarded to differently named open methods, so a subclass may override either
 * name.
 */
package com.dravovel.mobileirdc.app.base

import android.app.ProgressDialog
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.dravovel.mobileirdc.app.utils.StatusBarUtil
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.event.UserViewModel
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import com.dravovel.mobileirdc.mvvm.base.activity.BaseVmDbActivity
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

/**
 * 项目中所有 Activity 的基类：布局、ViewModel 与 DataBinding 由 BaseVmDbActivity 注入
 */
abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbActivity<VM, DB>() {

    val binding: DB get() = mDatabind

    val viewModel: VM get() = mViewModel

    /**
     * Comes from the application's shared provider, so every activity gets the same instance. The
     * cast requires the application to extend BaseApp.
     */
    val appViewModel: AppViewModel by lazy {
        (application as BaseApp).getAppViewModelProvider().get(AppViewModel::class.java)
    }

    val userViewModel: UserViewModel by lazy {
        (application as BaseApp).getAppViewModelProvider().get(UserViewModel::class.java)
    }

    private var loadingDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listener and data hooks run only after super.onCreate returns, listeners first.
        initListener()
        initData()
    }

    override fun layoutId(): Int = getLayoutId()

    /** With the layout set, the status bar: transparent, dark icons by day (a screen may style it further in initViews). */
    override fun initDataBind() {
        super.initDataBind()
        StatusBarUtil.setStatusBarStyle(this, window)
    }

    /**
     * Zero unless a subclass overrides this or layoutId.
     */
    open fun getLayoutId(): Int = 0

    override fun initView(savedInstanceState: Bundle?) = initViews(savedInstanceState)

    open fun initViews(savedInstanceState: Bundle?) {}

    override fun createObserver() = initObserver()

    open fun initObserver() {}

    open fun initListener() = initListeners()

    open fun initListeners() = bindClickHandlers()

    open fun bindClickHandlers() = bindClickHandler()

    open fun bindClickHandler() {}

    open fun initData() = initVariables()

    open fun initVariables() {}

    override fun showLoading(message: String) {
        // One dialog per activity is created once and reused. It cannot be cancelled, so only
        // dismissLoading closes it.
        loadingDialog = loadingDialog ?: ProgressDialog(this).apply { setCancelable(false) }
        loadingDialog?.setMessage(message)
        loadingDialog?.show()
    }

    override fun dismissLoading() {
        loadingDialog?.dismiss()
    }
}
