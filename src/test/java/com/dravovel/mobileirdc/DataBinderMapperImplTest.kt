/*
 * Checks the generated data-binding mapper against layout tags. Inflating activity_welcome through
 * DataBindingUtil yields its binding class. A root whose tag names a different layout, passed with
 * the welcome layout id, makes getDataBinder throw IllegalArgumentException.
 */
package com.dravovel.mobileirdc

import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.dravovel.mobileirdc.databinding.ActivityWelcomeBinding
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The mapper binds a layout's root only under the tag its layout carries. */
@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {

    @Test
    fun bindsTheRightTagAndRejectsAWrongOne() {
        val context = RuntimeEnvironment.getApplication()
        val inflated = DataBindingUtil.inflate<ActivityWelcomeBinding>(
            android.view.LayoutInflater.from(context), R.layout.activity_welcome, null, false
        )
        assertTrue(inflated is ActivityWelcomeBinding)
        val wrong = FrameLayout(context).apply { tag = "layout/activity_web_0" }
        // runCatching keeps the throw as a value, so the test can check its type instead of simply
        // failing.
        val error = runCatching { DataBinderMapperImpl().getDataBinder(null, wrong, R.layout.activity_welcome) }.exceptionOrNull()
        assertTrue(error is IllegalArgumentException)
    }
}
