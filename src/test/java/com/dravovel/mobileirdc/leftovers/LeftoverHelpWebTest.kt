/*
 * Opens HelpCenterActivity1 through the user centre's entry and checks its WebView. weixin: links
 * start another activity carrying the link, while https links load in the same WebView. A
 * file-chooser request starts a picker for result, and the page's ValueCallback gets an empty
 * array on cancel or the picked URI on success.
 */
package com.dravovel.mobileirdc.leftovers

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.TextView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.ui.activity.HelpCenterActivity1
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.dravovel.mobileirdc.testing.BackendRule
import com.dravovel.mobileirdc.testing.openUserCentreEntry
import org.junit.Rule
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J2: the web help centre, opened by 在线客服 in the user centre, hosts the support page and answers its links and file picks. */
@RunWith(RobolectricTestRunner::class)
class LeftoverHelpWebTest {
    @get:Rule val backendRule = BackendRule()

    private fun open(): Pair<HelpCenterActivity1, WebView> {
        // A user row is stored before the user centre is opened from which the entry is tapped.
        AppDatabase.getInstance().userDao().insert(UserInfoData(userId = "u18", nickName = "Ann"))
        val activity = openUserCentreEntry<HelpCenterActivity1>("在线客服")
        // The WebView is read as the first child of web_container.
        val webView = activity.findViewById<android.view.ViewGroup>(R.id.web_container).getChildAt(0) as WebView
        return activity to webView
    }

    @Test
    fun helpPageOpensOnTheWebViewAndSendsWeixinLinksToTheSystem() {
        val (activity, webView) = open()
        assertEquals("帮助中心", activity.findViewById<TextView>(R.id.toolbar_title).text.toString())
        val client = shadowOf(webView).webViewClient
        // Returning true means the client handled the link itself, and the link then shows up as
        // the data of the next started activity.
        assertTrue(client.shouldOverrideUrlLoading(webView, "weixin://dl/business/?t=x"))
        assertEquals(Uri.parse("weixin://dl/business/?t=x"), shadowOf(activity).nextStartedActivity.data)
        // An https link also returns true, yet it ends up loaded in the same WebView rather than
        // handed out.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://support.example/page2"))
        assertEquals("https://support.example/page2", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun aCancelledImagePickAnswersThePageWithNothingAndAPickWithTheImage() {
        val (activity, webView) = open()
        val answers = mutableListOf<Array<Uri>?>()
        val callback = ValueCallback<Array<Uri>> { answers += it }
        val chrome = shadowOf(webView).webChromeClient
        // Returning true means the client kept the callback and will answer it once the picker
        // returns.
        assertTrue(chrome.onShowFileChooser(webView, callback, null))
        val picker = shadowOf(activity).nextStartedActivityForResult
        // A cancel with no data must still answer the page: answers[0] is an empty array, not
        // null, or the !! would fail.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_CANCELED, null)
        chrome.onShowFileChooser(webView, callback, null)
        val picker2 = shadowOf(activity).nextStartedActivityForResult
        // The second chooser reuses the same callback, so the picked image arrives as answers[1],
        // a one-element array.
        shadowOf(activity).receiveResult(picker2.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://images/7")))
        assertEquals(0, answers[0]!!.size)
        assertEquals(listOf(Uri.parse("content://images/7")), answers[1]!!.toList())
    }
}
