/*
 * A DialogFragment base that inflates a data-binding layout, ties it to the view's lifecycle and
 * builds its ViewModel from the class's type argument. Once the view exists, it runs its setup
 * hooks in a fixed order: views, text watchers, listeners, observers, data. Most hooks are a chain
 * of open methods that each delegate to the next, ending in an empty one, so a subclass may
 * override any link; overriding an early link cuts off the rest of its chain. In onStart the
 * window is sized, placed, coloured and animated from the overridable getters.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.mvvm.util.getVmClazz

/**
 * 带 ViewModel 与 DataBinding 的弹窗基类
 */
abstract class BaseVmDialog<VM : BaseViewModel, DB : ViewDataBinding> : DialogFragment() {

    /**
     * Set in onCreateView. Reading it, or any alias below, before then throws, as with any
     * lateinit.
     */
    lateinit var mDatabind: DB

    /**
     * Set at the start of onViewCreated, before any hook runs, so hooks may use it but
     * onCreateView may not.
     */
    lateinit var mViewModel: VM

    val viewModel: VM get() = mViewModel

    val mVm: VM get() = mViewModel

    val dataBinding: DB get() = mDatabind

    val mBinding: DB get() = mDatabind

    fun getBinding(): DB = mDatabind

    abstract fun getLayoutId(): Int

    open fun initView() = initViews()
    open fun initViews() = bindViews()
    open fun bindViews() = setupViews()
    open fun setupViews() {}

    open fun initListener() = initListeners()
    open fun initListeners() = bindClickListeners()
    open fun bindClickListeners() {}

    /** Text watchers on the dialog's inputs, set after the views. */
    open fun bindTextWatchers() {}

    open fun observeViewModel() = observeData()
    open fun observeData() = observeLiveData()
    open fun observeLiveData() = bindObservers()
    open fun bindObservers() {}

    open fun initData() = loadData()
    open fun loadData() = setupRewardList()
    open fun setupRewardList() {}

    /** 弹窗宽高，默认宽度铺满、高度自适应 */
    open fun getWidth(): Int = getDialogWidth()
    open fun getDialogWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT
    open fun getHeight(): Int = getDialogHeight()
    open fun getDialogHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT
    open fun isFullScreen(): Boolean = isFullscreen()
    open fun isFullscreen(): Boolean = shouldUseFullScreen()
    open fun shouldUseFullScreen(): Boolean = false
    open fun getGravity(): Int = Gravity.CENTER

    /** 颜色资源：弹窗背景与遮罩，0 为默认 */
    open fun getBackgroundColor(): Int = getBackgroundColorRes()
    open fun getBackgroundColorRes(): Int = android.R.color.transparent
    open fun getDimColor(): Int = 0
    open fun getAnimationRes(): Int = 0

    open fun isCancelableOnBack(): Boolean = true
    open fun isCancelableOnOutside(): Boolean = isCancelableOnTouchOutside()
    open fun isCancelableOnTouchOutside(): Boolean = isCancelableOutside()
    open fun isCancelableOutside(): Boolean = isTouchOutsideEnabled()
    open fun isTouchOutsideEnabled(): Boolean = true

    fun getAppViewModelProvider(): ViewModelProvider = (requireActivity().application as BaseApp).getAppViewModelProvider()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDatabind = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        mDatabind.lifecycleOwner = viewLifecycleOwner
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The provider is scoped to this fragment, not its activity, so each dialog gets its own
        // model instance.
        mViewModel = ViewModelProvider(this).get(getVmClazz(this))
        initView()
        bindTextWatchers()
        initListener()
        observeViewModel()
        initData()
    }

    override fun onStart() {
        super.onStart()
        setCancelable(isCancelable)
        val dialog = dialog ?: return
        // Outside taps cancel only when the fragment is cancelable and isCancelableOnOutside also
        // agrees.
        dialog.setCanceledOnTouchOutside(isCancelable && isCancelableOnOutside())
        // Returning true consumes the key. With isCancelableOnBack false, the back press is
        // swallowed; other keys, and back when it is true, pass through.
        dialog.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK && !isCancelableOnBack() }
        val window = dialog.window ?: return
        window.setBackgroundDrawableResource(getBackgroundColor())
        // Only the alpha of the dim colour resource is used. For example, a colour with alpha 0x80
        // gives a dim amount of 128 / 255, about 0.5; its RGB part is ignored.
        if (getDimColor() != 0) window.setDimAmount(Color.alpha(ContextCompat.getColor(requireContext(), getDimColor())) / 255f)
        if (getAnimationRes() != 0) window.setWindowAnimations(getAnimationRes())
        val full = WindowManager.LayoutParams.MATCH_PARENT
        // A full-screen dialog ignores getWidth and getHeight and takes MATCH_PARENT in both
        // directions.
        window.setLayout(if (isFullScreen()) full else getWidth(), if (isFullScreen()) full else getHeight())
        window.setGravity(getGravity())
    }
}
