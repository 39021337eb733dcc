package com.solvanix.android

import android.os.Looper
import com.alibaba.android.arouter.core.LogisticsCenter
import com.tordatia.baselibrary.BuildConfig
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.net.BindException
import java.net.URI
import java.nio.file.Path

/**
 * Shared by the tests and the start command: the stubs/ server on the port that the app's settings
 * name, and the ARouter route registration that ARouter's build plugin injects on a device build
 * (Robolectric has no dex files for ARouter to scan).
 */
object AppHarness {
    private val routeClasses = listOf("Root\$\$app", "Providers\$\$app", "Root\$\$arouterapi", "Providers\$\$arouterapi")

    fun start() {
        startServer()
        registerRoutes()
    }

    private fun startServer() {
        if (StubServer.current() != null) return
        try {
            StubServer.start(URI(BuildConfig.BASE_URL).port, Path.of("stubs/server/data.json"))
        } catch (e: BindException) {
            // Already serving from another sandbox of this JVM.
        }
    }

    private fun registerRoutes() {
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        routeClasses.forEach { register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$$it") }
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit")
            .apply { isAccessible = true }.invoke(null)
    }

    /** Runs the main looper until [done] holds, letting the app's network calls finish. */
    fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
