/*
 * Activity base that turns DataBinding on by default. It passes that flag to BaseVmActivity before
 * the base onCreate runs, and supplies the initDataBind that inflates the layout into mDatabind.
 */
package com.dravovel.mobileirdc.mvvm.base.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

/**
 * 描述　: 包含ViewModel 和和DataBinding 的基类 Activity
 */
abstract class BaseVmDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmActivity<VM>() {
    /**
     * 是否是使用DataBinding  默认为true
     */
    private var isUserDb = true

    /**
     * 可以直接通过mDatabind.xxx的方式拿到 xml 中的控件的引用
     */
    lateinit var mDatabind: DB

    override fun initDataBind() {
        // This replaces the base class's setContentView call; the lifecycle owner lets LiveData
        // bound in the XML refresh the views.
        mDatabind = DataBindingUtil.setContentView(this, layoutId())
        //设置 DataBinding 的 UI 更新的生命周期感应
        mDatabind.lifecycleOwner = this
    }

    /**
     * 设置是否使用DataBinding
     */
    fun enableDataBinding(usedb: Boolean) {
        // This must be called before onCreate, for example during construction, because onCreate
        // reads the flag once.
        isUserDb = usedb
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate because the base onCreate decides there between
        // setContentView and initDataBind.
        userDataBinding(isUserDb)
        super.onCreate(savedInstanceState)
    }
}
