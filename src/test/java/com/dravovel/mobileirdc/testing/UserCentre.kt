package com.dravovel.mobileirdc.testing

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.UserCenterFragment
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Starts the main screen as the launcher's start reaches it and shows its user centre, the menu laid out. */
fun userCentre(main: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()): UserCenterFragment {
    main.selectTab(2)
    waitFor { main.supportFragmentManager.fragments.any { it is UserCenterFragment && it.view != null } }
    val centre = main.supportFragmentManager.fragments.first { it is UserCenterFragment } as UserCenterFragment
    waitFor { (centre.binding.recyclerMenu.adapter?.itemCount ?: 0) > 0 }
    return centre
}

/** The user centre's menu entry named [name], the menu laid out anew. */
fun UserCenterFragment.entry(name: String): View = binding.recyclerMenu.let { menu ->
    menu.measure(0, 0); menu.layout(0, 0, 1000, 3000)
    (0 until menu.childCount).map(menu::getChildAt).first { it.findViewById<TextView>(R.id.tv_menu_name).text == name }
}

/** Taps the user centre's entry [name] on a new main screen and starts the page it opens, as Android would. */
inline fun <reified A : Activity> openUserCentreEntry(name: String): A {
    val centre = userCentre()
    centre.entry(name).performClick()
    val next = shadowOf(centre.requireActivity()).nextStartedActivity
    assertEquals(A::class.java.name, next?.component?.className)
    return Robolectric.buildActivity(A::class.java, next).setup().get()
}
