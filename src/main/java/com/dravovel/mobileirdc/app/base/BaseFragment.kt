/*
 * Sets up a fragment in a fixed order. onCreateView inflates the layout from layoutId and ties the
 * binding to the view's lifecycle. onViewCreated then creates the ViewModel, routes its loading
 * signals to the dialog, optionally styles the status bar, and runs initView, initObserver and
 * initData in that order. Each hook forwards down a chain of open methods, so overriding an outer
 * one without calling super skips the inner ones.
 */
package com.dravovel.mobileirdc.app.base

import android.app.Activity
import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.event.LogViewModel
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.mvvm.util.getVmClazz

/**
 * 项目中所有 Fragment 的基类：按泛型注入 ViewModel 与 DataBinding
 */
abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {

    lateinit var mDatabind: DB

    lateinit var mViewModel: VM

    lateinit var mActivity: Activity

    val binding: DB get() = mDatabind

    val viewModel: VM get() = mViewModel

    val appViewModel: AppViewModel by lazy { appProvider().get(AppViewModel::class.java) }

    val logViewModel: LogViewModel by lazy { appProvider().get(LogViewModel::class.java) }

    private var loadingDialog: ProgressDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        // Bound LiveData follows the view rather than the fragment, so updates stop once the view
        // is destroyed even while the fragment lives on.
        mDatabind.lifecycleOwner = viewLifecycleOwner
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mActivity = requireActivity()
        // Scoped to this fragment. Reading mViewModel before this line runs throws, since it is
        // lateinit.
        mViewModel = ViewModelProvider(this).get(getVmClazz(this))
        // Observed with the view's lifecycle, so a recreated view does not add duplicate
        // observers.
        mViewModel.loadingChange.showDialog.observe(viewLifecycleOwner) { showLoading(it) }
        mViewModel.loadingChange.dismissDialog.observe(viewLifecycleOwner) { dismissLoading() }
        if (isStatusBarEnabled()) setupImmersionBar()
        initView(savedInstanceState)
        initObserver()
        initData()
    }

    /**
     * requireActivity throws while the fragment is detached, so the lazy app ViewModels must first
     * be read while it is attached.
     */
    private fun appProvider() = (requireActivity().application as BaseApp).getAppViewModelProvider()

    open fun layoutId(): Int = getLayoutId()

    open fun getLayoutId(): Int = 0

    open fun initView(savedInstanceState: Bundle?) = initViews(savedInstanceState)

    open fun initViews(savedInstanceState: Bundle?) {}

    open fun initObserver() = initObservers()

    open fun initObservers() = observeData()

    open fun observeData() = observeViewModel()

    open fun observeViewModel() {}

    open fun initData() = loadData()

    open fun loadData() = fetchData()

    open fun fetchData() {}

    /**
     * False by default, so setupImmersionBar runs only in fragments that turn this on.
     */
    open fun isStatusBarEnabled(): Boolean = false

    open fun setupImmersionBar() {}

    fun showLoading(message: String = "请求网络中...") {
        // The dialog is made once per fragment, reused, and cannot be cancelled, so only
        // dismissLoading closes it.
        loadingDialog = loadingDialog ?: ProgressDialog(requireContext()).apply { setCancelable(false) }
        loadingDialog?.setMessage(message)
        loadingDialog?.show()
    }

    fun dismissLoading() {
        loadingDialog?.dismiss()
    }
}
