/*
 * Passes a value on only while the shared pending flag is set and the live data's version is newer
 * than when the wrapper was registered.
 */
package com.dravovel.mobileirdc.ext.eventbus.core

import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 包装观察者：非粘性时只收注册之后发出的事件，粘性时也收注册前的最后一个事件
 */
class EventObserverWrapper<T>(
    private val liveData: EventLiveData<T>,
    sticky: Boolean,
    private val observer: Observer<in T>,
    private val mPending: AtomicBoolean
) : Observer<T> {

    /**
     * Sticky uses -1, so an existing value's version passes.
     */
    private val registeredAt = if (sticky) -1 else liveData.version

    override fun onChanged(value: T) {
        if (mPending.get() && liveData.version > registeredAt) observer.onChanged(value)
    }
}
