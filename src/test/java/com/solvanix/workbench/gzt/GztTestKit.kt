/*
 * Shared waiting and view-search helpers for the workbench tests.
 */
package com.solvanix.workbench.gzt

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solvanix.android.AppHarness

/** Test helpers for the workbench, alarm and laboratory screens. */
object GztTestKit {
    /** Waits for the app's network replies (slow on a loaded machine). */
    fun waitFor(done: () -> Boolean) = AppHarness.waitFor(30_000, done)

    /**
     * Lists a view and all its descendants depth-first, each parent before its children.
     */
    fun View.views(): List<View> =
        listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).views() } else emptyList()

    /**
     * Matches the whole text exactly, so a partial title finds nothing.
     */
    fun View.texts(text: String): List<TextView> = views().filterIsInstance<TextView>().filter { it.text.toString() == text }
}
