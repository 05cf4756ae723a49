/*
 * Data-binding adapters that layout XML attributes call to set a view's visibility, text,
 * typeface, image and background from bound values. Each function is stateless and independent.
 * The binding library picks the adapter whose attribute names match, and an adapter with several
 * attributes runs only when the layout sets all of them.
 */
package com.dravovel.mobileirdc.binding

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.blankj.utilcode.util.TimeUtils
import com.dravovel.mobileirdc.data.model.bean.TaskCenterData
import com.dravovel.mobileirdc.view.setGone
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Databinding 数据绑定适配器.
 */
@BindingAdapter("gone")
fun setGone(view: View, shouldBeGone: Boolean) {
    view.setGone(shouldBeGone)
}

/**
 * 设置用户信息红点：红点数为0且不显示云广告红点时隐藏
 */
@BindingAdapter("userInfoRedCount", "isShowPayRedCircle", "isShowUserCenterCloudAdvertRedCircle")
fun setRedDotVisibility(
    view: View,
    userInfoRedCount: Int,
    isShowPayRedCircle: Boolean,
    isShowUserCenterCloudAdvertRedCircle: Boolean
) {
    // Hidden only when the count is zero and the cloud-advert dot is off. For example, count 0
    // with the flag false gives GONE, while count 3 gives VISIBLE.
    if (userInfoRedCount == 0 && !isShowUserCenterCloudAdvertRedCircle) {
        view.visibility = View.GONE
    } else {
        view.visibility = View.VISIBLE
    }
}

/**
 * 设置签到积分奖励
 */
@BindingAdapter(value = ["signRewardText"])
fun setSignRewardText(
    textView: TextView,
    signRewardText: Int,
) {
    // The string template turns the Int into its decimal text, so TextView does not treat it as a
    // string resource id.
    textView.text = "$signRewardText"
}

/**
 * 设置签到项文字，已签到时显示“已签”
 */
@BindingAdapter(value = ["signItemMessage", "signState"])
fun setSignItemMessage(
    textView: TextView,
    text: String,
    signState: Boolean
) {
    if (signState) {
        textView.text = "已签"
    } else {
        textView.text = text
    }
}

/**
 * 按字体名称与是否粗体设置字体
 */
@BindingAdapter(value = ["customFamilyName", "customFamilyIsBold"])
fun setCustomFamilyTypeface(
    textView: TextView,
    typeFaceConfig: String,
    isBold: Boolean
) {
    // The family name goes to Typeface.create as given, with BOLD or NORMAL picked by the flag.
    textView.typeface = Typeface.create(typeFaceConfig, if (isBold) Typeface.BOLD else Typeface.NORMAL)
}

/**
 *获取 任务中心 是否需要展示每日第一次打开任务中心红点
 */
@BindingAdapter(value = ["isTodayFirstOpenTaskCenter", "bindUserCenterTaskItem"])
fun setTaskItemVisibility(
    view: View,
    isTodayFirstOpenTaskCenter: Boolean,
    taskCenterData: TaskCenterData?
) {

    // A null bean or null info list becomes an empty list, so any() is false and only the
    // first-open flag decides.
    val tasks = taskCenterData?.info ?: arrayListOf()

    // 是否存在状态为 1 的任务
    val isAllTaskCompleted = tasks.any {
        it.status == 1
    }

    // Shown when any task has status 1 or this is today's first open. No status-1 task and no
    // first open gives GONE.
    if (!isAllTaskCompleted && !isTodayFirstOpenTaskCenter) {
        view.visibility = View.GONE
    } else {
        view.visibility = View.VISIBLE
    }
}

/**
 * 设置ImageView的ImageResource
 */
@BindingAdapter(value = ["bindImageResource"])
fun setImageResourceId(
    imageView: ImageView,
    resource: Int,
) {
    imageView.setImageResource(resource)
}

/**
 * 设置在线时间
 */
@BindingAdapter(value = ["bindMobileIrdcOnlineTime"])
fun setOnlineTime(textView: TextView, time: Long){
    // The value is read as seconds, scaled to milliseconds and formatted in UTC so no local offset
    // shifts the clock. For example, 3725 shows 01:02:05.
    val sdf = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    sdf.timeZone = TimeZone.getTimeZone("UTC") // 设置时区为 UTC
    textView.text = TimeUtils.millis2String(time * 1000L, sdf)
}

/**
 * 设置视图的background资源
 */
@BindingAdapter(value = ["bindViewBackground"])
fun setViewBackgroundRes(view: View, resource: Int) {
    view.setBackgroundResource(resource)
}

@BindingAdapter(value = ["bindMobileGameDownloadTipsDialogVersionName"])
fun setVersionNameText(textView: TextView, versionName: String) {
    textView.text = "版本号 $versionName"
}
