package com.dravovel.mobileirdc.pay

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.PaySetMealBean
import com.dravovel.mobileirdc.ui.dialog.SpecialPackageDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** G4: the first-recharge package shows its coins, reports show/buy/close and hands the package to buy on. */
@RunWith(RobolectricTestRunner::class)
class PaySpecialPackageTest {
    @Test
    fun buyHandsThePackageOnAndCloseDismisses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val events = mutableListOf<Any>()
        val bean = PaySetMealBean(7, "首充礼包", "6.00", 100)
        val dialog = SpecialPackageDialog.show(activity, bean, object : SpecialPackageDialog.FirstRechargeDialogListener {
            override fun onActionCode(code: Int) { events.add(code) }
            override fun onPurchase(productData: PaySetMealBean, dialog: SpecialPackageDialog) { events.add(productData) }
            override fun onClose() { events.add("close") }
        })
        assertEquals("100金币", dialog.findViewById<TextView>(R.id.text_coin_count).text.toString())
        dialog.findViewById<View>(R.id.button_buy).performClick()
        assertNotNull(dialog.parent)
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS)
        dialog.findViewById<View>(R.id.button_close).performClick()
        assertNull(dialog.parent)
        assertEquals(listOf(0, 2, bean, 1, "close"), events)
    }
}
