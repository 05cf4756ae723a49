/*
 * Drives PayDialog and CloudPayDialog on a bare FragmentActivity after payLogin, with orders read
 * back from the backend. The callback stores each result as [payType, code] and each failure as
 * [payType, code, errorCode], so whole lists are compared; in these tests payType 1 is Alipay and
 * 2 is WeChat. PayTask.answer sets what the Alipay client replies. It is reset to CANCELLED after
 * every test, and close_weixin_pay is removed before every test so each sheet starts with WeChat
 * shown.
 */
package com.dravovel.mobileirdc.pay

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.PaySetMealBean
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import com.dravovel.mobileirdc.testing.BackendRule
import com.dravovel.mobileirdc.testing.waitFor
import com.lxj.xpopup.XPopup
import com.dravovel.mobileirdc.ui.dialog.CloudPayDialog
import com.dravovel.mobileirdc.ui.dialog.PayDialog
import com.dravovel.mobileirdc.ui.dialog.PayResultCode
import com.dravovel.mobileirdc.ui.dialog.common.PayDialogCallback
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** G1: the set-meal pay sheet creates an order on the stand-in and the pay clients answer unpaid. */
@RunWith(RobolectricTestRunner::class)
class PayDialogTest {
    @get:Rule val backendRule = BackendRule()

    private val results = mutableListOf<List<Int>>()
    private val callback = object : PayDialogCallback {
        // The two methods record lists of different lengths, so a result and a failure with equal
        // codes still differ.
        override fun onPayResult(payType: Int, code: Int, errorCode: Int) { results.add(listOf(payType, code)) }
        override fun onPayFailure(payType: Int, code: Int, errorCode: Int) { results.add(listOf(payType, code, errorCode)) }
    }

    /**
     * Set meal 1 at "30.00" is ordered. The AppViewModel comes from the application's own
     * provider, and the activity is passed twice.
     */
    private fun open(): PayDialog {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val appViewModel = (activity.application as BaseApp).getAppViewModelProvider().get(AppViewModel::class.java)
        return PayDialog.create(activity, PaySetMealBean(1, "VIP 月卡", "30.00"), appViewModel, activity, callback)
    }

    /**
     * Returns the backend's charge orders of type 1 as maps, and blocks until they arrive.
     */
    private fun orders() = runBlocking { HttpRequestManger.getInstance().listChargeOrder(1).data }

    @Before
    fun login() {
        payLogin(backendRule.server)
        SPStaticUtils.remove("close_weixin_pay")
    }

    @After
    fun unpaid() {
        PayTask.answer = PayTask.CANCELLED
    }

    @Test
    fun alipayCancelledKeepsTheSheetAndWeChatMissingFails() {
        val dialog = open()
        dialog.findViewById<View>(R.id.dialog_pay_ali_cv).performClick()
        dialog.findViewById<View>(R.id.dialog_pay_confirm_cv).performClick()
        waitFor { results.isNotEmpty() }
        // The cancelled Alipay reply is reported as the cancel code rather than a failure.
        assertEquals(listOf(listOf(1, PayResultCode.getCancelCode())), results)
        assertEquals("支付取消", payLatestToast())
        // After a cancel the sheet stays attached, so the user can pick again.
        assertNotNull(dialog.parent)
        // Gson reads numbers in a map as Double, hence status 0.0 for the unpaid order.
        assertEquals(listOf("alipay" to 0.0), orders().map { it["payType"] to it["status"] })

        // WeChat is not installed here: the order is made, the client fails with code 1 (the pay button takes one tap per 500 ms).
        results.clear()
        // Advancing the main looper past the tap guard lets the next confirm tap count.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        dialog.findViewById<View>(R.id.dialog_pay_we_chat_cv).performClick()
        dialog.findViewById<View>(R.id.dialog_pay_confirm_cv).performClick()
        waitFor { results.isNotEmpty() }
        // A failure with errorCode 1, together with a second order on the backend, shows that the
        // order is created before the WeChat client is tried.
        assertEquals(listOf(listOf(2, PayResultCode.getFailureCode(), 1)), results)
        assertEquals("未安装微信或微信版本过低", payLatestToast())
        assertEquals(2, orders().size)
    }

    @Test
    fun weChatClosedLeavesAlipayWhichPaysOnlyWhenToldTo() {
        SPStaticUtils.put("close_weixin_pay", 1)
        val dialog = open()
        // With the flag at 1 the WeChat option is GONE, so confirming without a pick pays through
        // Alipay.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.dialog_pay_we_chat_cv).visibility)
        // "9000" is the reply this test sets for a paid order. It gives the success code, and the
        // sheet dismisses itself, so its parent is null.
        PayTask.answer = "9000"
        dialog.findViewById<View>(R.id.dialog_pay_confirm_cv).performClick()
        waitFor { results.isNotEmpty() }
        assertEquals(listOf(listOf(1, PayResultCode.getSuccessCode())), results)
        assertNull(dialog.parent)
    }

    /** A sheet opened after an earlier order starts no payment until its own 确认支付. */
    @Test
    fun aLaterSheetStartsNoPaymentOfTheEarlierOrder() {
        val first = open()
        first.findViewById<View>(R.id.dialog_pay_ali_cv).performClick()
        first.findViewById<View>(R.id.dialog_pay_confirm_cv).performClick()
        waitFor { results.isNotEmpty() }
        // The first order is left unpaid and its sheet is closed before the second sheet opens.
        first.dismiss()
        results.clear()
        open()
        // Draining the main looper gives any leftover payment for the earlier order a chance to
        // report, and none may arrive.
        ShadowLooper.idleMainLooper()
        assertEquals(emptyList<List<Int>>(), results)
    }

    /** The set-meal popup's 立即支付 tapped before its set meals came orders nothing, rather than failing. */
    @Test
    fun cloudPayBeforeTheSetMealsCameOrdersNothing() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val appViewModel = (activity.application as BaseApp).getAppViewModelProvider().get(AppViewModel::class.java)
        // The popup is shown with its set meals not yet loaded when cv_pay is tapped.
        val dialog = XPopup.Builder(activity).asCustom(CloudPayDialog(activity, 1, appViewModel, activity, callback)).show()
        dialog.findViewById<View>(R.id.cv_pay).performClick()
        ShadowLooper.idleMainLooper()
        // An empty order list shows that the early tap neither created an order nor failed.
        assertEquals(emptyList<Any>(), orders())
    }
}
