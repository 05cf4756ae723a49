package com.dravovel.mobileirdc.testing

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.TimeUtils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.network.api.AppUrls
import org.junit.rules.ExternalResource
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendServer
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

/**
 * The backend stand-in on a free local port for one test, with every URL the app names pointed at it; each test starts
 * with nobody logged in and no preference or cached setting (the database and those caches outlive earlier tests) but
 * the night notice (PlayNightDialogHelper) counted as shown today, so 开始 starts a session at any hour.
 */
class BackendRule : ExternalResource() {
    val server = BackendServer()

    override fun before() {
        AppUrls.baseUrlOverride = "http://127.0.0.1:" + server.start()
        SPStaticUtils.clear()
        CacheDoubleStaticUtils.clear()
        SPStaticUtils.put("last_show_play_night_dialog_time", TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd")))
        AppDatabase.getInstance().userDao().delete()
        AppUrls.DISPATCH_SOCKET_PORT = server.machine.port
    }

    override fun after() {
        server.stop()
        AppUrls.baseUrlOverride = null
    }
}

/** Runs the main looper until [condition] holds, for at most ten seconds, then asserts it. */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }
    org.junit.Assert.assertTrue(condition())
}

/** Runs [block], then the main looper for a second; returns what was thrown uncaught on this thread meanwhile. */
fun crashesWhile(block: () -> Unit): List<Throwable> {
    val crashes = ArrayList<Throwable>()
    Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes.add(e) }
    try {
        block()
        repeat(50) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
    } finally {
        Thread.currentThread().uncaughtExceptionHandler = null
    }
    return crashes
}
