/*
 * Runs a reward ad inside this screen. The provider is set up and asked for a "free_time" ad, and
 * the listener swaps the screen's layout twice: once when the ad shows and again when the reward
 * is granted. If the ad fails, a toast is shown and the screen closes. The provider is released
 * when the screen is destroyed.
 */
package com.dravovel.mobileirdc.ui.activity

import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.databinding.PlayAdvertDialogLayoutBinding
import com.dravovel.mobileirdc.ext.advertise.AdListener
import com.dravovel.mobileirdc.ext.advertise.RewardAdProvider
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

/** 免费领时长: plays a reward video (play_advert_reward_dialog_layout) and shows the reward (play_advert_success_dialog_layout);
 *  without an ad it says so and closes. */
class AdvertActivity : BaseActivity<BaseViewModel, PlayAdvertDialogLayoutBinding>() {
    private val provider = RewardAdProvider()

    override fun getLayoutId() = R.layout.play_advert_dialog_layout

    override fun initViews(savedInstanceState: Bundle?) {
        // The provider is initialised with this activity before any ad is requested.
        provider.init(this)
        provider.loadAd(this, "free_time", object : AdListener {
            override fun onAdShow() = setContentView(R.layout.play_advert_reward_dialog_layout)

            override fun onAdReward() = setContentView(R.layout.play_advert_success_dialog_layout)

            override fun onAdError(message: String) {
                ToastUtils.showShort("暂无广告，请稍后再试")
                finish()
            }
        })
    }

    override fun onDestroy() {
        // Release pairs with the init in initViews and runs before the base class tears down.
        provider.release()
        super.onDestroy()
    }
}
