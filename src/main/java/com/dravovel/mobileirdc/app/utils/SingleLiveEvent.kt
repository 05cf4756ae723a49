/*
 * Delivers each set value at most once: setValue raises a shared pending flag, and each wrapped
 * observer forwards a value only if it clears that flag first.
 */
package com.dravovel.mobileirdc.app.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 只分发一次的LiveData：每个值只交给一个观察者一次，重新订阅不会收到旧值
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { if (pending.compareAndSet(true, false)) observer.onChanged(it) }
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    /**
     * 无数据的事件
     */
    fun call() {
        // Goes through setValue, so the flag is raised too.
        value = null
    }
}
