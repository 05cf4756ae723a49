package com.dravovel.mobileirdc.ui.activity.web

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.widget.FrameLayout
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.databinding.ActivityWebBinding
import com.dravovel.mobileirdc.network.api.AppUrls
import com.dravovel.mobileirdc.ui.activity.EmptyViewModel
import com.just.agentweb.AgentWeb

/**
 * 网页页面：标题与一个网页（商城、支付入口、活动页）
 */
class BannerWebViewActivity : BaseActivity<EmptyViewModel, ActivityWebBinding>() {

    private var agentWeb: AgentWeb? = null

    override fun getLayoutId(): Int = R.layout.activity_web

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleView.text = intent.getStringExtra(EXTRA_TITLE)
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(binding.webContainer, FrameLayout.LayoutParams(-1, -1))
            .useDefaultIndicator(Color.BLUE, 3)
            .createAgentWeb()
            .ready()
            .go(AppUrls.resolve(intent.getStringExtra(EXTRA_URL) ?: ""))
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean =
        KeyEvent.KEYCODE_BACK == keyCode && agentWeb?.back() == true || super.onKeyDown(keyCode, event)

    override fun onPause() {
        super.onPause()
        agentWeb?.webLifeCycle?.onPause()
    }

    override fun onResume() {
        super.onResume()
        agentWeb?.webLifeCycle?.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        agentWeb?.webLifeCycle?.onDestroy()
    }

    companion object {
        private const val EXTRA_URL = "url"
        private const val EXTRA_TITLE = "title"

        /** Opens the page a pay entrance points at. */
        fun start(context: Context, bean: PayEntranceAppBean) = start(context, bean.payUrl ?: "", bean.name)

        fun start(context: Context, url: String, title: String? = null) {
            context.startActivity(
                Intent(context, BannerWebViewActivity::class.java).putExtra(EXTRA_URL, url).putExtra(EXTRA_TITLE, title)
            )
        }
    }
}
