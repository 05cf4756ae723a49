package com.dravovel.mobileirdc

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dravovel.mobileirdc.network.api.AppUrls
import com.dravovel.mobileirdc.ui.view.PrivacyAuthorizationView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendServer
import java.io.File

/**
 * Starts the backend stand-in, points the app at it, starts the app from the manifest's launcher, agrees to the
 * privacy terms shown on the first screen (printing its texts), follows to the screen that opens (the main screen's home page), prints the texts on the screen and writes target/start.png.
 * Not a test (its name doesn't end in Test); run it by name, see README.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.name) as Class<out Activity>
        // The backend stand-in on a free local port, and every URL the app names pointed at it.
        val backend = BackendServer()
        AppUrls.baseUrlOverride = "http://127.0.0.1:" + backend.start()
        AppUrls.DISPATCH_SOCKET_PORT = backend.machine.port
        val welcome = Robolectric.buildActivity(type, launcher.setClassName(app, info.name)).setup().get()
        ShadowLooper.idleMainLooper()
        println("launcher: ${info.name}")
        texts(welcome.window.decorView).forEach { println("first screen: $it") }
        // Agree to the privacy terms, as a user would, then follow to the screen that opens.
        findView(welcome.window.decorView, PrivacyAuthorizationView::class.java)?.sureButton?.performClick()
        ShadowLooper.idleMainLooper()
        var activity: Activity = welcome
        shadowOf(welcome).nextStartedActivity?.let { next ->
            @Suppress("UNCHECKED_CAST")
            val nextType = Class.forName(next.component!!.className) as Class<out Activity>
            activity = Robolectric.buildActivity(nextType, next).setup().get()
        }
        // Let the first requests come back (the home tabs and the first tab's page).
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        val decor = activity.window.decorView
        val metrics = app.resources.displayMetrics
        decor.measure(
            View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY)
        )
        decor.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        texts(decor).forEach { println("text: $it") }
        val bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: target/start.png")
        backend.stop()
        AppUrls.baseUrlOverride = null
    }

    private fun <T : View> findView(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findView(view.getChildAt(it), type) }
        else -> null
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
