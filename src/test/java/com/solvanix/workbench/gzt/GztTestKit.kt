package com.solvanix.workbench.gzt

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.solvanix.android.AppHarness
import com.tordatia.baselibrary.BuildConfig
import com.tordatia.baselibrary.data.UserDefault
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** Test helpers for the workbench, alarm and laboratory screens. */
object GztTestKit {
    /** Waits for the app's network replies (slow on a loaded machine). */
    fun waitFor(done: () -> Boolean) = AppHarness.waitFor(30_000, done)

    fun View.views(): List<View> =
        listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).views() } else emptyList()

    fun View.texts(text: String): List<TextView> = views().filterIsInstance<TextView>().filter { it.text.toString() == text }

    /** Asks the server replacement directly (as the logged-in user), to check what the screens show. */
    fun server(path: String, vararg params: Pair<String, Any>): JsonObject {
        val query = params.joinToString("&") { "${it.first}=${URLEncoder.encode(it.second.toString(), "UTF-8")}" }
        val c = URL("${BuildConfig.BASE_URL}/applet/$path?$query").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.setRequestProperty("session_id", UserDefault.instance.userInfo.loginUser!!.session_id)
        val body = JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject
        check(body["res_code"].asInt == 200) { body }
        return body["res_data"].takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
    }
}
