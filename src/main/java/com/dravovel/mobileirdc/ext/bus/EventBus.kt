/*
 * Routes named events to lifecycle-aware observers through one lazily created EventLiveData
 * channel per event name. Observers and posters share the same channel for a name, plus one
 * AtomicBoolean handed to every observer wrapper. Posting raises that flag and then sets the
 * value.
 */
package com.dravovel.mobileirdc.ext.bus

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.dravovel.mobileirdc.ext.eventbus.core.EventLiveData
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

object EventBus {

  private val channels = HashMap<String, EventLiveData<*>>()
  private val mPending = AtomicBoolean(false)

  @Suppress("UNCHECKED_CAST")
  private fun <T> getChannel(eventName: String): EventLiveData<T> =
    synchronized(channels) {
      // The first lookup of a name creates its channel. Later lookups return that same instance,
      // whatever T they ask for.
      if (channels.containsKey(eventName).not()) {
        channels[eventName] = EventLiveData<T>()
      }
      channels[eventName] as EventLiveData<T>
    }

  /**
   * @param sticky 是否接收历史事件
   */
  fun <T> observeEvent(
    owner: LifecycleOwner,
    eventName: String,
    sticky: Boolean = false,
    observer: Observer<T>
  ) {
    getChannel<T>(eventName).observeWrapped(owner, sticky, observer, mPending)
  }

  fun observeFlag(
    owner: LifecycleOwner,
    eventName: String,
    sticky: Boolean = false,
    observer: Observer<Boolean>
  ) {
    getChannel<Boolean>(eventName).observeWrapped(owner, sticky, observer, mPending)
  }

  fun <T> postEvent(eventName: String, o: T) {
    val data = getChannel<T>(eventName)
    // The flag is shared by all channels and is raised before the value reaches any observer.
    mPending.set(true)
    if (Looper.myLooper() == Looper.getMainLooper()) {
      data.value = o
    } else {
      // Off the main thread, postValue delivers on the main thread later. Several posts made
      // before that delivery arrive as only the last value.
      data.postValue(o)
    }
  }

  fun postFlag(eventName: String, flag: Boolean = true) {
    val data = getChannel<Boolean>(eventName)
    mPending.set(true)
    if (Looper.myLooper() == Looper.getMainLooper()) {
      data.value = flag
    } else {
      data.postValue(flag)
    }
  }
}
