package com.dravovel.mobileirdc.ui.activity.web

import android.os.Bundle
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.databinding.ActivityWebBinding
import com.dravovel.mobileirdc.ui.activity.EmptyViewModel

/**
 * 协议页面：标题与协议正文
 */
abstract class AgreementActivity : BaseActivity<EmptyViewModel, ActivityWebBinding>() {

    abstract val titleRes: Int

    abstract val contentRes: Int

    override fun getLayoutId(): Int = R.layout.activity_web

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleView.setText(titleRes)
        binding.contentView.setText(contentRes)
    }
}
