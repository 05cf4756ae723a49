package com.dravovel.mobileirdc.testing

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.network.api.AppUrls
import org.junit.rules.ExternalResource
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendServer
import java.util.concurrent.TimeUnit

/**
 * The backend stand-in on a free local port for one test, with every URL the app names pointed at it; each test starts
 * with nobody logged in, no preference set and nothing cached (the database, the preference and value caches outlive
 * earlier tests).
 */
class BackendRule : ExternalResource() {
    val server = BackendServer()

    override fun before() {
        AppUrls.baseUrlOverride = "http://127.0.0.1:" + server.start()
        SPStaticUtils.clear()
        CacheDoubleStaticUtils.clear()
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
