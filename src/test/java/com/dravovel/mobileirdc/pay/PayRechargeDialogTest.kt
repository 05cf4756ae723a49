package com.dravovel.mobileirdc.pay

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import com.dravovel.mobileirdc.testing.BackendRule
import com.dravovel.mobileirdc.testing.waitFor
import com.dravovel.mobileirdc.ui.dialog.CloudPayDialog
import com.dravovel.mobileirdc.ui.dialog.PayResultCode
import com.dravovel.mobileirdc.ui.dialog.common.PayDialogCallback
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** G2: the recharge dialog lists the set meals; the chosen one is ordered with Alipay when WeChat pay is switched off. */
@RunWith(RobolectricTestRunner::class)
class PayRechargeDialogTest {
    @get:Rule val backendRule = BackendRule()

    @Test
    fun theChosenSetMealIsOrderedAndACancelKeepsTheDialog() {
        payLogin(backendRule.server)
        SPStaticUtils.put("close_weixin_pay", 1)
        val results = mutableListOf<List<Int>>()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val appViewModel = (activity.application as BaseApp).getAppViewModelProvider().get(AppViewModel::class.java)
        val dialog = CloudPayDialog(activity, appViewModel, activity, object : PayDialogCallback {
            override fun onPayResult(payType: Int, code: Int, errorCode: Int) { results.add(listOf(payType, code)) }
        })
        XPopup.Builder(activity).asCustom(dialog).show()
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.item_wx_pay).visibility)
        val grid = dialog.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { (grid.adapter?.itemCount ?: 0) == 3 }
        val price = dialog.findViewById<TextView>(R.id.tv_start_pay)
        assertEquals("立即支付 ¥30.00", price.text.toString())
        grid.measure(0, 0); grid.layout(0, 0, 600, 1000)
        grid.getChildAt(1).performClick()
        assertEquals("立即支付 ¥68.00", price.text.toString())
        dialog.findViewById<View>(R.id.cv_pay).performClick()
        waitFor { results.isNotEmpty() }
        assertEquals(listOf(listOf(1, PayResultCode.cancel())), results)
        assertNotNull(dialog.parent)
        val orders = runBlocking { HttpRequestManger.getInstance().listChargeOrder(1).data }
        assertEquals(listOf(2.0 to "alipay"), orders.map { it["productId"] to it["payType"] })
    }
}
