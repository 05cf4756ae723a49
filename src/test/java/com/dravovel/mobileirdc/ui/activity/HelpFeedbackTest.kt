/*
 * Exercises the feedback screen end to end. A user signed in by SMS code opens 问题反馈 from the user
 * centre. pickImage answers the screen's image-picker request with a small temporary file, and
 * waits for the view model to post that image's upload result. The backend server records each
 * submission in feedbacks, so the tests assert on what reached it: the content and a comma-joined
 * list of uploaded paths. The second test reads the view model's result codes instead: -1 for
 * empty text with nothing sent, and 999 once requests go to an address with no server behind it.
 */
package com.dravovel.mobileirdc.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.network.api.AppUrls
import com.dravovel.mobileirdc.testing.BackendRule
import com.dravovel.mobileirdc.testing.openUserCentreEntry
import com.dravovel.mobileirdc.testing.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Problem feedback (问题反馈 in the user centre) with images, submitted to the backend stand-in by a user logged in by SMS code. */
@RunWith(RobolectricTestRunner::class)
class HelpFeedbackTest {
    @get:Rule val backendRule = BackendRule()
    /**
     * TemporaryFolder gives each test new files for the picker to return, and removes them after
     * the test.
     */
    @get:Rule val folder = TemporaryFolder()

    private fun openFeedback(): CommonProblemActivity {
        // runBlocking makes sign-in complete, and the token be stored, before the user centre is
        // opened.
        runBlocking {
            val manger = HttpRequestManger.getInstance()
            manger.sendSms("13900000019", 1)
            Config.setToken(manger.loginByPhone("13900000019", backendRule.server.smsCode("13900000019")!!, "device-19").data.token)
        }
        return openUserCentreEntry<CommonProblemActivity>("问题反馈")
    }

    /** Picks an image, as the system picker would answer the screen's request. */
    private fun CommonProblemActivity.pickImage(name: String) {
        binding.feedbackAddImage.performClick()
        // nextStartedActivityForResult keeps the request together with its request code.
        // receiveResult needs that code to route the answer back to this screen.
        val request = shadowOf(this).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // Three bytes are enough, since the test checks only that an upload happens, not what the
        // image holds.
        val file = folder.newFile(name).apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val uploaded = viewModel.getUploadFeedbackImageResultLiveData()
        // The earlier value is kept so that the wait below ends on this image's upload result, not
        // on the one the previous image left.
        val before = uploaded.value
        shadowOf(this).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // The comparison is by identity, because two uploads could post equal values.
        waitFor { uploaded.value != null && uploaded.value !== before }
    }

    @Test
    fun feedbackWithTwoImagesSubmitsTheirUploadedUrls() {
        val activity = openFeedback()
        activity.pickImage("a.png")
        activity.pickImage("b.png")
        // Each picked image adds one child to feedbackImages.
        assertEquals(2, activity.binding.feedbackImages.childCount)
        activity.binding.editFeedback.setText("画面卡顿")
        activity.binding.feedbackSubmit.performClick()
        // Submitting and closing the screen both happen asynchronously, so the test waits for both
        // together.
        waitFor { backendRule.server.feedbacks.isNotEmpty() && activity.isFinishing }
        val sent = backendRule.server.feedbacks.single()
        assertEquals("画面卡顿", sent["content"])
        // images arrives as one comma-separated string, with one uploaded path per picked image.
        val images = sent["images"]!!.split(",")
        assertEquals(2, images.size)
        assertTrue(images.all { it.startsWith("/uploads/feedback_") })
    }

    @Test
    fun emptyFeedbackIsRefusedAndAFailedRequestCountsAs999() {
        val activity = openFeedback()
        activity.binding.feedbackSubmit.performClick()
        val result = activity.viewModel.getUploadFeedbackResultLiveData()
        // -1 is posted for empty content, and the empty feedbacks list then confirms no request
        // was sent.
        waitFor { result.value == -1 }
        assertTrue(backendRule.server.feedbacks.isEmpty())
        assertFalse(activity.isFinishing)
        // No backend answers: the request fails, which the view model posts as 999.
        AppUrls.baseUrlOverride = "http://127.0.0.1:1"
        activity.binding.editFeedback.setText("画面卡顿")
        activity.binding.feedbackSubmit.performClick()
        waitFor { result.value == 999 }
        // After a failed request the screen stays open, as it did after the refusal.
        assertFalse(activity.isFinishing)
    }
}
