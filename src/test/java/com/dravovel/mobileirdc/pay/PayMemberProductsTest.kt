package com.dravovel.mobileirdc.pay

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.testing.BackendRule
import com.dravovel.mobileirdc.testing.waitFor
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.adapter.OpenMemberMealAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.viewmodel.RechargeTypeViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** G5: the pay types leave WeChat out when it is switched off; the member products fill the meal list, first one selected. */
@RunWith(RobolectricTestRunner::class)
class PayMemberProductsTest {
    @get:Rule val backendRule = BackendRule()

    @Test
    fun payTypesFollowTheSwitchAndProductsFillTheMealList() {
        payLogin(backendRule.server)
        AppDatabase.getInstance().userDao().insert(UserInfoData(userType = 1))
        SPStaticUtils.put("close_weixin_pay", 1)
        val model = RechargeTypeViewModel()
        model.getRechargeTypes()
        waitFor { model.rechargeTypesLiveEvent.value == true }
        assertEquals(listOf("支付宝" to 1538), model.mRechargeTypes.map { it.name to it.id })

        model.getVipOrSVipProductData(1)
        waitFor { model.productDataLiveEvent.value == true }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            itemAnimator = null
            adapter = OpenMemberMealAdapter(activity, model.productData)
        }
        activity.setContentView(list)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("VIP 月卡", "SVIP 月卡", "云存档 30 天"), rows.map { it.findViewById<TextView>(R.id.tv_meal_name).text.toString() })
        assertEquals(listOf(true, false, false), rows.map { it.isSelected })
        rows[1].performClick()
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(listOf(false, true, false), (0 until list.childCount).map { list.getChildAt(it).isSelected })
    }
}
