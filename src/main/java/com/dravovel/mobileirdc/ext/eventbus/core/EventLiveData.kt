package com.dravovel.mobileirdc.ext.eventbus.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class EventLiveData<T> : MutableLiveData<T>() {

    /**
     * Counts the values set, so a wrapper can tell the events posted after it registered.
     */
    var version = 0
        private set

    override fun setValue(value: T?) {
        version++
        super.setValue(value)
    }

    /**
     * Each call builds a new wrapper, so observing twice with the same observer registers it
     * twice.
     */
    private fun wrapObserver(
        sticky: Boolean,
        observer: Observer<in T>,
        mPending: AtomicBoolean
    ): Observer<T> = EventObserverWrapper(this, sticky, observer, mPending)


    /**
     * 需要额外传入一个用来感知是否有事件post的AtomicBoolean
     * @param sticky 是否接收历史事件
     */
    fun observeWrapped(
        owner: LifecycleOwner, sticky: Boolean, observer: Observer<in T>,
        mPending: AtomicBoolean
    ) {
        // LiveData registers only the wrapper, not the given observer.
        observe(owner, wrapObserver(sticky, observer, mPending))
    }
}
