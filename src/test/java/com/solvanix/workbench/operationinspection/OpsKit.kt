package com.solvanix.workbench.operationinspection

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvanix.android.AppHarness
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Shared steps for the inspection and debug data tests. */
object OpsKit {
    /** A tap as the user makes it: ktx onClick drops taps within 300 ms of the last one, by wall clock. */
    fun tap(v: View) {
        AppHarness.waitFor { true }
        check(v.isEnabled && v.visibility == View.VISIBLE) { "not tappable: $v" }
        Class.forName("com.tordatia.baselibrary.ktx.ViewExtKt").getDeclaredField("lastClickTimestamp")
            .apply { isAccessible = true }.setLong(null, 0L)
        v.performClick()
        AppHarness.waitFor { true }
    }

    /** The first network calls load their classes through Robolectric's class loader, which takes a while. */
    fun wait(done: () -> Boolean) = AppHarness.waitFor(30_000, done)

    fun row(rv: RecyclerView, i: Int): View {
        AppHarness.waitFor { rv.measure(0, 0); rv.layout(0, 0, 1080, 20000); rv.findViewHolderForAdapterPosition(i) != null }
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** A record posted straight to the server replacement, as another phone would. */
    fun post(path: String, vararg q: Pair<String, String>): String {
        val query = q.joinToString("&") { it.first + "=" + java.net.URLEncoder.encode(it.second, "UTF-8") }
        val c = java.net.URL("${com.tordatia.baselibrary.BuildConfig.BASE_URL}/applet/$path?$query").openConnection() as java.net.HttpURLConnection
        c.requestMethod = "POST"
        c.setRequestProperty("session_id", com.tordatia.baselibrary.utils.SharedPreferencesUtils.getStringDate("session_id"))
        return c.inputStream.bufferedReader().readText()
    }

    fun texts(v: View): String = if (v is TextView) v.text.toString() + "\n" else if (v is android.view.ViewGroup)
        (0 until v.childCount).joinToString("") { texts(v.getChildAt(it)) } else ""

    /** Starts the activity that [from] started last. */
    fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        check(intent.component!!.className == cls.name) { intent.toString() }
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Hands the result of finished [sub] back to [to], as the system does. */
    fun back(sub: Activity, to: Activity) {
        check(sub.isFinishing) { "$sub still open" }
        val s = shadowOf(sub)
        shadowOf(to).receiveResult(sub.intent, s.resultCode, s.resultIntent)
        AppHarness.waitFor { true }
    }
}
