/*
 * Shows or hides TextViews through data-binding adapters, looks up a day's rewards from the reward
 * config, and spins an ImageView without end. Each lookup creates a new observable list and copies
 * into it the rewards of the first SignRewardBean whose reward day equals the sign-in count, that
 * count minus one, or that count plus one. It returns the list empty when no day matches, so
 * callers never share a list with the config.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.binding

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableArrayList

import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean.SignRewardBean
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean.SingleSignRewardBean

import kotlin.jvm.JvmStatic

/**
 * 签到奖励计算
 */
object SignRewardCalculator {
    @JvmStatic
    @BindingAdapter(value = ["signChipTextInfo"], requireAll = true)
    fun bindChipTextInfo(view: TextView, info: Int) {
        // Zero hides the chip instead of showing "X0"; for example, 3 shows "X3".
        if (info == 0) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            view.text = "X$info"
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["signTextInfo"], requireAll = true)
    fun bindTextInfo(view: TextView, info: String) {
        // GONE, not INVISIBLE, so an empty string frees the view's layout space instead of leaving
        // a blank gap.
        if (info.isEmpty()) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            view.text = info
        }
    }

    /**
     * 根据签到天数计算签到获取奖励信息
     * @param count Int 签到天数
     */
    fun findRewardsForDay(count: Int, signRewards: ObservableArrayList<SignRewardBean>): ObservableArrayList<SingleSignRewardBean> {
        val singleSignRewardBeans = ObservableArrayList<SingleSignRewardBean>()
        singleSignRewardBeans.clear()
        for (signRewardBean in signRewards) {
            // Only the first bean with a matching day is used: break ends the scan, so later beans
            // with the same day are ignored.
            if (count == signRewardBean.getRewardDay()) {
                singleSignRewardBeans.addAll(signRewardBean.getSignRewardBeans())
                break
            }
        }
        return singleSignRewardBeans
    }

    /**
     * 根据签到天数计算签到获取奖励信息上一天的
     * @param count Int 签到天数
     */
    fun findRewardsForPreviousDay(count: Int, signRewards: ObservableArrayList<SignRewardBean>): ObservableArrayList<SingleSignRewardBean> {
        val singleSignRewardBeans = ObservableArrayList<SingleSignRewardBean>()
        singleSignRewardBeans.clear()
        for (signRewardBean in signRewards) {
            // For count 5 this picks the bean with reward day 4; count 1 looks for day 0, which
            // yields an empty list unless the config has such a day.
            if (count - 1 == signRewardBean.getRewardDay()) {
                singleSignRewardBeans.addAll(signRewardBean.getSignRewardBeans())
                break
            }
        }
        return singleSignRewardBeans
    }

    /**
     * 根据签到天数计算签到获取奖励信息下一天的
     * @param count Int 签到天数
     */
    fun findRewardsForNextDay(count: Int, signRewards: ObservableArrayList<SignRewardBean>): ObservableArrayList<SingleSignRewardBean> {
        val singleSignRewardBeans = ObservableArrayList<SingleSignRewardBean>()
        singleSignRewardBeans.clear()
        for (signRewardBean in signRewards) {
            // For count 7 this looks for day 8, so the result stays empty when the config ends at
            // day 7.
            if (count + 1 == signRewardBean.getRewardDay()) {
                singleSignRewardBeans.addAll(signRewardBean.getSignRewardBeans())
                break
            }
        }
        return singleSignRewardBeans
    }

    fun startRotation(img: ImageView) {
        val pivotXValue = .5f
        val pivotYValue = .5f
        // The start waits 10 ms, then one 360-degree turn takes 2000 ms.
        val offset = 10L
        val mPeriod = 2000L

        // RELATIVE_TO_SELF with 0.5 on both axes puts the pivot at the image's centre.
        val pivotXType = Animation.RELATIVE_TO_SELF
        val pivotYType = Animation.RELATIVE_TO_SELF
        val mRotateAnimation: Animation = RotateAnimation(
            0f, 360f,
            pivotXType, pivotXValue, pivotYType, pivotYValue
        )
        // A linear interpolator keeps the speed constant, so the speed does not change where one
        // turn meets the next.
        val lin = LinearInterpolator()
        //设置动画的插入器
        mRotateAnimation.interpolator = lin
        mRotateAnimation.duration = mPeriod //设置动画的间隔时间
        // -1 equals Animation.INFINITE, so the spin repeats until the animation is cleared from
        // the view.
        mRotateAnimation.repeatCount = -1 //设置动画次数
        mRotateAnimation.fillAfter = true
        mRotateAnimation.startOffset = offset //执行前的等待时间

        // Setting the view's animation replaces any animation set on it earlier.
        img.animation = mRotateAnimation
    }

    /** The rewards of the cycle's seventh day, whatever day [count] is. */
    fun sevenDayRewards(count: Int, signRewards: ObservableArrayList<SignRewardBean>) = findRewardsForDay(7, signRewards)
}
