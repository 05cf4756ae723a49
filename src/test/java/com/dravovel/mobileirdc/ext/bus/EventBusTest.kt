/*
 * Checks sticky delivery in EventBus. An event posted before anyone observes reaches the sticky
 * observer on registration and never reaches the plain one. A later post reaches both. The owner
 * is already RESUMED, so observers are active the moment they register.
 */
package com.dravovel.mobileirdc.ext.bus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A7: sticky observers also get the last event before they registered, non-sticky ones only later events. */
@RunWith(RobolectricTestRunner::class)
class EventBusTest {

    /**
     * An owner kept in RESUMED lets the observers receive events at once, without any activity.
     */
    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    @Test
    fun stickyAndNonStickyDelivery() {
        EventBus.postEvent("sticky_test", "before")
        val sticky = mutableListOf<String>()
        val plain = mutableListOf<String>()
        // Registering right after the first post is what makes "before" a past event for both
        // observers.
        EventBus.observeEvent(owner, "sticky_test", true, Observer<String> { sticky += it })
        EventBus.observeEvent(owner, "sticky_test", false, Observer<String> { plain += it })
        EventBus.postEvent("sticky_test", "after")
        assertEquals(listOf("before", "after"), sticky)
        assertEquals(listOf("after"), plain)
    }
}
