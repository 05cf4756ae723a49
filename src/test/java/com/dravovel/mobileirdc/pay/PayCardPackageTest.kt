/*
 * Logs in on the test backend, opens the card package from the user centre and reads the card list
 * as the visible text of its views. An extra card of kind 9 is put into the backend's new-user
 * cards first, yet the list shows only the one-hour trial card with its use button on either tab
 * change. Using the card and confirming in PropCardUseDialog empties the unused tab and puts the
 * card, without a button, on the used tab.
 */
package com.dravovel.mobileirdc.pay

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.testing.BackendRule
import com.dravovel.mobileirdc.testing.openUserCentreEntry
import com.dravovel.mobileirdc.testing.waitFor
import com.dravovel.mobileirdc.ui.activity.card_package.CardPackageActivity
import com.dravovel.mobileirdc.ui.dialog.PropCardUseDialog
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** G9: 卡包 in the user centre lists the user's cards by tab; a card used after confirming moves to the used tab. */
@RunWith(RobolectricTestRunner::class)
class PayCardPackageTest {
    @get:Rule val backendRule = BackendRule()

    /**
     * Collects text depth first, from TextViews only. A view that is INVISIBLE or GONE hides its
     * whole subtree, so a hidden button adds nothing.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first view of the given type in depth-first order, starting with the root
     * itself, or null if there is none.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    @Test
    fun aUsedCardMovesToTheUsedTab() {
        // A card of a kind the package cannot show stays out of the list, also when the tab changes.
        backendRule.server.catalogue.getAsJsonArray("newUserCards")
            .add(JsonParser.parseString("""{"id": 2, "kind": 9, "cardStatus": 0, "name": "其他卡"}"""))
        payLogin(backendRule.server)
        val activity = openUserCentreEntry<CardPackageActivity>("卡包")
        val list = activity.findViewById<ViewGroup>(R.id.recycler_cards)
        // A RecyclerView only has item children after measure and layout, so each read first lays
        // the list out on a 1000 by 2000 area.
        val shown = { list.measure(0, 0); list.layout(0, 0, 1000, 2000); texts(list) }
        // The cards come in from the backend later, so this polls until the list shows them.
        waitFor { shown() == listOf("1 小时体验卡", "使用") }
        activity.findViewById<View>(R.id.tab_used).performClick()
        assertEquals(emptyList<String>(), shown())
        activity.findViewById<View>(R.id.tab_unused).performClick()
        assertEquals(listOf("1 小时体验卡", "使用"), shown())
        (list.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        // The confirm dialog is searched for inside the activity's decor view, and the !! fails
        // the test if it is not there.
        val confirm = find(activity.window.decorView, PropCardUseDialog::class.java)!!
        texts(confirm).let { assertEquals(listOf("确定使用这张道具卡吗？", "取消", "确定"), it) }
        find(confirm, com.dravovel.mobileirdc.ui.view.PropCardUseDialogLayout::class.java)!!.buttonSureView.performClick()
        // The card leaves the unused tab only after the backend confirms its use, hence the wait.
        waitFor { shown().isEmpty() }
        activity.findViewById<View>(R.id.tab_used).performClick()
        // On the used tab the card shows only its name, with no use button.
        assertEquals(listOf("1 小时体验卡"), shown())
    }
}
