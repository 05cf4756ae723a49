/*
 * Hosts the game store web page in a FrameLayout built in code, with an AgentWeb instance created
 * in onCreateView. The instance lives in a nullable backing field behind a non-null property, so
 * the pause, resume and destroy hooks depend on onCreateView having run. Each hook forwards to the
 * web lifecycle before the Fragment's own method, and only when its reference's get() returns
 * non-null. The companion accessors reach the backing field from static code.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.dravovel.mobileirdc.network.api.AppUrls
import com.just.agentweb.AgentWeb

/**
 * 首页“游戏商城”标签页：游戏商城网页
 */
class GameMallFragment : Fragment() {

    /**
     * Null until onCreateView sets it; mAgentWeb reads it and throws rather than returning null.
     */
    private var agentWeb: AgentWeb? = null

    /** The page's web host, made with the view. */
    var mAgentWeb: AgentWeb
        get() = agentWeb ?: throw UninitializedPropertyAccessException("mAgentWeb")
        set(value) {
            agentWeb = value
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val webContainer = FrameLayout(requireContext())
        // The web view fills the container (-1 is MATCH_PARENT for both sides) and shows a blue
        // progress indicator; the store address goes through AppUrls.resolve before it loads.
        mAgentWeb = AgentWeb.with(requireActivity())
            .setAgentWebParent(webContainer, FrameLayout.LayoutParams(-1, -1))
            .useDefaultIndicator(Color.BLUE, 3)
            .createAgentWeb()
            .ready()
            .go(AppUrls.resolve(STORE_URL))
        return webContainer
    }

    override fun onPause() {
        if (MAgentWebOnPauseReference(this).get() != null) mAgentWeb.webLifeCycle.onPause()
        super.onPause()
    }

    override fun onResume() {
        if (MAgentWebOnResumeReference(this).get() != null) mAgentWeb.webLifeCycle.onResume()
        super.onResume()
    }

    override fun onDestroy() {
        if (MAgentWebOnDestroyReference(this).get() != null) mAgentWeb.webLifeCycle.onDestroy()
        super.onDestroy()
    }

    companion object {
        /** The game store's page. */
        const val STORE_URL = "https://h5.store.example/gameStore/index.html#"

        /**
         * Returns the backing field itself, so unlike mAgentWeb it gives null before the view has
         * been created instead of throwing.
         */
        @JvmStatic
        fun accessGetMAgentWeb(fragment: GameMallFragment): AgentWeb? = fragment.agentWeb

        @JvmStatic
        fun accessSetMAgentWeb(fragment: GameMallFragment, agentWeb: AgentWeb) {
            fragment.mAgentWeb = agentWeb
        }
    }
}
