package com.dravovel.mobileirdc.pay

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import com.dravovel.mobileirdc.testing.BackendRule
import com.dravovel.mobileirdc.testing.waitFor
import com.dravovel.mobileirdc.ui.dialog.PayCloudDialog
import com.dravovel.mobileirdc.ui.dialog.PayResultCode
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** G3: the fixed-price cloud-PC pay dialog orders its product; with WeChat pay switched off it pays by Alipay, which the stand-in cancels. */
@RunWith(RobolectricTestRunner::class)
class PayCloudPriceDialogTest {
    @get:Rule val backendRule = BackendRule()

    @Test
    fun weChatOffOrdersWithAlipayAndACancelKeepsTheDialog() {
        payLogin(backendRule.server)
        SPStaticUtils.put("close_weixin_pay", 1)
        val results = mutableListOf<List<Int>>()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val appViewModel = (activity.application as BaseApp).getAppViewModelProvider().get(AppViewModel::class.java)
        val dialog = PayCloudDialog.create(activity, "6.00", 3, "conn-1", appViewModel, activity, object : PayCloudDialog.DismissCallback() {
            override fun onPayResult(payType: Int, code: Int, errorCode: Int) { results.add(listOf(payType, code, errorCode)) }
        })
        assertEquals("6.00", dialog.findViewById<TextView>(R.id.dialog_pay_price_tv).text.toString())
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.dialog_pay_we_chat_cv).visibility)
        dialog.findViewById<View>(R.id.dialog_pay_confirm_cv).performClick()
        waitFor { results.isNotEmpty() }
        assertEquals(listOf(listOf(1, PayResultCode.cancel(), -1)), results)
        assertEquals("支付取消", payLatestToast())
        assertNotNull(dialog.parent)
        val orders = runBlocking { HttpRequestManger.getInstance().listChargeOrder(1).data }
        assertEquals(listOf(3.0 to "alipay"), orders.map { it["productId"] to it["payType"] })
    }
}
