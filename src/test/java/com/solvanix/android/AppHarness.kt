package com.solvanix.android

import android.os.Looper
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.alibaba.android.arouter.core.LogisticsCenter
import com.tordatia.baselibrary.BuildConfig
import com.tordatia.baselibrary.data.LocalData
import com.tordatia.baselibrary.data.UserDefault
import com.tordatia.baselibrary.http.ResultBean
import com.tordatia.baselibrary.ktx.GsonUtil
import com.tordatia.baselibrary.utils.Md5Util
import com.tordatia.baselibrary.utils.SharedPreferencesUtils
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.gateway.StationGateway
import stubs.server.StubServer
import java.io.File
import java.net.BindException
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URI
import java.net.URL
import java.net.URLEncoder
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
        startBroker()
        registerRoutes()
        startProcessLifecycle()
    }

    /**
     * The MQTT broker (Debian's mosquitto) on the port of the app's MQTT_URL, once per JVM if the
     * port is free, stopped at JVM exit; then the station gateway stand-in on it.
     */
    private fun startBroker() {
        val port = URI(BuildConfig.MQTT_URL).port
        val free = try { ServerSocket(port, 1, java.net.InetAddress.getLoopbackAddress()).close(); true } catch (e: BindException) { false }
        if (free) {
            val conf = File.createTempFile("mosquitto", ".conf").apply { deleteOnExit(); writeText("listener $port 127.0.0.1\nallow_anonymous true\n") }
            val bin = listOf("/usr/sbin/mosquitto", "/usr/bin/mosquitto").firstOrNull { File(it).canExecute() } ?: "mosquitto"
            val broker = ProcessBuilder(bin, "-c", conf.path).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
            Runtime.getRuntime().addShutdownHook(Thread { broker.destroy() })
            val end = System.currentTimeMillis() + 5_000
            while (runCatching { Socket().use { it.connect(InetSocketAddress("127.0.0.1", port), 200) } }.isFailure) {
                check(broker.isAlive && System.currentTimeMillis() < end) { "mosquitto did not start on port $port" }
                Thread.sleep(50)
            }
        }
        StationGateway.start(BuildConfig.MQTT_URL)
    }

    /** The server replacement on the settings' port, its data reset so each test starts from the same state. */
    private fun startServer() {
        StubServer.current()?.let { return it.reset() }
        try {
            StubServer.start(URI(BuildConfig.BASE_URL).port, Path.of("stubs/server/data.json"))
        } catch (e: BindException) {
            // Already serving from another sandbox of this JVM.
        }
    }

    /**
     * Creates lifecycle-process's provider that the manifest declares, as a device does at process
     * start (Robolectric creates none). Its ProcessLifecycleOwner is one per JVM and counts started
     * activities; a test's activities are never stopped, so each test starts from none.
     */
    private fun startProcessLifecycle() {
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.resolveContentProvider("${app.packageName}.lifecycle-process", 0)
            ?.let { Robolectric.buildContentProvider(ProcessLifecycleOwnerInitializer::class.java).create(it) }
        mapOf("mStartedCounter" to 0, "mResumedCounter" to 0, "mPauseSent" to true, "mStopSent" to true).forEach { (name, value) ->
            ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(ProcessLifecycleOwner.get(), value)
        }
    }

    private fun registerRoutes() {
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        routeClasses.forEach { register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$$it") }
        val aRouter = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
        aRouter.getDeclaredMethod("afterInit").apply { isAccessible = true }.invoke(null)
        // ARouter.init runs once per JVM and keeps that Application; each Robolectric test has a new one.
        aRouter.getDeclaredField("mContext").apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
    }

    /**
     * Stores a login as the login screen does (user, phone, MD5 password, session), taken from the
     * server replacement, so a test can start behind the login screen.
     */
    fun login(phone: String = "13800000000", password: String = "abc123456") {
        val pwd = Md5Util.md5(password)
        val url = "${BuildConfig.BASE_URL}/applet/appletLogin/login?user_tel=$phone&user_password=$pwd&device_id=test"
        val body = URL(url).readText()
        val result = GsonUtil.getGson().fromJson(body, ResultBean::class.java)
        check(result.isSuccessful()) { body }
        val user = GsonUtil.getGson().fromJson(GsonUtil.getToJson(result.getResultData()), UserDefault.UserBean::class.java)
        UserDefault.instance.setUserInfo(user)
        LocalData.instance.saveLocal(phone, pwd, user.loginUser!!.session_id)
    }

    /** Asks the server replacement directly as the logged-in user (as another phone would); its res_data. */
    fun api(path: String, vararg params: Pair<String, Any>): JsonElement {
        val query = params.joinToString("&") { "${it.first}=${URLEncoder.encode(it.second.toString(), "UTF-8")}" }
        val c = URL("${BuildConfig.BASE_URL}/applet/$path?$query").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.setRequestProperty("session_id", SharedPreferencesUtils.getStringDate("session_id"))
        val body = JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject
        check(body["res_code"].asInt == 200) { body }
        return body["res_data"]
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
