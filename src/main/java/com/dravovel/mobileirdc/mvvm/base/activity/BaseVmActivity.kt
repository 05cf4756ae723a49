/*
 * Base activity that creates its ViewModel from the subclass's type argument and connects the
 * loading events to the subclass. onCreate sets the layout either directly or through
 * initDataBind. It then creates mViewModel, subscribes showLoading and dismissLoading to
 * loadingChange, and only then calls initView and createObserver, so both may use mViewModel.
 */
package com.dravovel.mobileirdc.mvvm.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.mvvm.network.state.NetworkState
import com.dravovel.mobileirdc.mvvm.util.getVmClazz

/**
 * 描述　: ViewModelActivity基类，把ViewModel注入进来了
 */
abstract class BaseVmActivity<VM : BaseViewModel> : AppCompatActivity() {

    /**
     * 是否使用DataBinding，true，就使用DataBinding
     */
    private var useDatabinding = false

    /**
     * 注入的ViewModel
     */
    lateinit var mViewModel: VM

    /**
     * 创建liveData观察者
     */
    abstract fun createObserver()

    abstract fun layoutId(): Int//获取xml布局文件

    /**
     * 使用DataBinding时由子类重写，在其中设置布局
     */
    open fun initDataBind() {}

    /**
     * 初始化View
     */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 显示加载中
     */
    abstract fun showLoading(message: String = "请求网络中...")

    /**
     * 关闭加载
     */
    abstract fun dismissLoading()

    /**
     * 网络状态变化时调用，子类按需重写
     */
    open fun onNetworkStateChanged(netState: NetworkState) {}

    /**
     * 设置是否使用DataBinding
     */
    fun userDataBinding(isUserDb: Boolean) {
        // This only has an effect if called before onCreate, which is the only place the flag is
        // read.
        useDatabinding = isUserDb
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //是否使用dataBinding
        if (!useDatabinding) {
            // The plain layout is set only when DataBinding is off; otherwise initDataBind must
            // set the content view itself.
            setContentView(layoutId())
        } else {
            initDataBind()
        }
        // Must run before registorDefUIChange, which reads mViewModel; reading a lateinit earlier
        // throws.
        mViewModel = createViewModel()
        //注册ui事件
        registorDefUIChange()
        //初始化View
        initView(savedInstanceState)
        //创建liveData观察者
        createObserver()
    }

    /**
     * 按子类声明的泛型类型创建ViewModel
     */
    private fun createViewModel(): VM {
        // getVmClazz resolves the VM class from this activity's generic declaration; the provider
        // returns the existing instance after a configuration change.
        return ViewModelProvider(this).get(getVmClazz(this))
    }

    private fun registorDefUIChange() {
        mViewModel.loadingChange.showDialog.observe(this) {
            // An empty message falls back to the same default text as showLoading's default
            // parameter.
            showLoading(if (it.isEmpty()) "请求网络中..." else it)
        }
        mViewModel.loadingChange.dismissDialog.observe(this) {
            dismissLoading()
        }

    }
}
