/*
 * Drives Robolectric screens the way a user would. tap clicks past the app's click guard, next
 * waits for the next started activity and builds it, and dialogView finds a view inside a showing
 * dialog. texts and print flatten a view tree into strings for assertions and console output. tap
 * and next both idle the main looper before returning, so posted UI work has run when the caller
 * checks the screen.
 */
package com.solvanix.android

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Screen helpers for the app module's tests and the start command. */
object Screens {
    /**
     * Looked up on each use instead of stored, so this singleton never holds on to an earlier
     * test's application.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    /** Taps [view]; the app's click guard (ktx onClick/onLongIntervalClick) drops taps within 300 ms of the last one. */
    fun tap(view: View) {
        // 310 ms is just over the 300 ms guard window, so two taps in a row are both delivered.
        Thread.sleep(310)
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits for the next activity started from [from] (or through ARouter from the application) and sets it up. */
    fun next(from: Activity? = null): Activity {
        var intent: Intent? = null
        // Polls for up to 30 s. When from's own queue is empty or from is null, it falls back to
        // the application's queue, which is where activities started outside an activity end up.
        AppHarness.waitFor(30_000) { intent = from?.let { shadowOf(it).nextStartedActivity } ?: app.nextStartedActivity; intent != null }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent!!.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /** Waits for a showing dialog that holds a view with [id] and returns that view. */
    fun <T : View> dialogView(id: Int): T {
        AppHarness.waitFor(30_000) { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(id) != null } }
        // When several showing dialogs hold the id, the last one is taken, which is the most
        // recently shown.
        return ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(id) != null }.findViewById(id)
    }

    /** The texts [view] shows, in layout order (an empty field shows its hint in brackets). */
    fun texts(view: View): List<String> = when {
        // A hidden view hides its whole subtree from the result.
        view.visibility != View.VISIBLE -> emptyList()
        // EditText is checked before TextView because it is a subclass. An empty field with no
        // hint gives "[]".
        view is EditText -> listOf(if (view.text.isEmpty()) "[${view.hint ?: ""}]" else view.text.toString())
        // Blank labels are dropped, so spacer TextViews add nothing.
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Each text is trimmed, and its inner line breaks with their surrounding spaces collapse to a
     * single space, so every screen prints on one line joined by " | ".
     */
    fun print(title: String, view: View) = println("== $title\n   " + texts(view).joinToString(" | ") { it.trim().replace(Regex("\\s*\n\\s*"), " ") })
}
