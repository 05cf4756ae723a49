/*
 * Wraps a GameMallFragment's mAgentWeb as a mutable property reference bound to that fragment,
 * routing every read and write through GameMallFragment's accessor functions.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import com.just.agentweb.AgentWeb
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class MAgentWebOnResumeReference(fragment: GameMallFragment) :
    MutablePropertyReference0Impl(
        fragment,
        GameMallFragment::class.java,
        "mAgentWeb",
        "getMAgentWeb()Lcom/just/agentweb/AgentWeb;",
        0
    ) {
    override fun get(): Any? = GameMallFragment.accessGetMAgentWeb(receiver as GameMallFragment)

    override fun set(value: Any?) {
        // Passing null or anything other than an AgentWeb fails at this cast.
        GameMallFragment.accessSetMAgentWeb(receiver as GameMallFragment, value as AgentWeb)
    }
}
