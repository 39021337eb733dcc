/*
 * Holds the shared steps of the patrol-and-repair tests, run against Robolectric and the harness
 * backend. open() builds a screen from intent extras, and tap() first runs any pending main-thread
 * work. rows(), page() and listed() wait until a list or tab has loaded before they read it.
 * pickPhotos() plays the photo picker's result back to a screen, made from temp files that photo()
 * writes. stored() reads an uploaded object back from the backend by its key.
 */
package com.solvanix.workbench.pollingrepair

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.solvanix.android.AppHarness
import com.solvanix.android.Screens
import com.solvanix.workbench.databinding.FragmentSmartrefreshLayoutBinding
import com.solvanix.workbench.pollingrepair.ui.CustomeRepairTaskActivity
import com.solvanix.workbench.pollingrepair.ui.PollingRepairTaskFragment
import com.tordatia.baselibrary.BuildConfig
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** Shared steps for the patrol-and-repair tests. */
object RepairTestKit {
    fun tap(view: View) {
        // Idling the main looper first runs any pending posts, such as adapter updates, before the
        // tap is made.
        shadowOf(Looper.getMainLooper()).idle()
        Screens.tap(view)
    }

    inline fun <reified A : Activity> open(vararg extras: Pair<String, Any>): A {
        val intent = Intent(RuntimeEnvironment.getApplication(), A::class.java)
        // Int values stay int extras and every other value goes in as a string; for example,
        // "type" to 1 becomes an int extra and "P1" a string.
        extras.forEach { (k, v) -> if (v is Int) intent.putExtra(k, v) else intent.putExtra(k, v.toString()) }
        return Robolectric.buildActivity(A::class.java, intent).setup().get()
    }

    inline fun <reified A : Activity> next(from: Activity): A = Screens.next(from) as A

    /** Row views of a list once its adapter holds [n] items, laid out. */
    fun rows(list: RecyclerView, n: Int? = null): List<View> {
        // With n null any adapter will do; otherwise the wait lasts until the adapter holds
        // exactly n items.
        AppHarness.waitFor { list.adapter != null && (n == null || list.adapter!!.itemCount == n) }
        // An exact 1080 by 20000 pass lays out every row that fits, and only laid-out rows count
        // as children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The list of a task-list tab once its request is back. */
    fun page(tasks: CustomeRepairTaskActivity, tab: Int): FragmentSmartrefreshLayoutBinding {
        lateinit var f: PollingRepairTaskFragment
        AppHarness.waitFor {
            // The pager can hold fragments for several tabs, so the right one is picked by its
            // "position" argument and must be resumed.
            tasks.supportFragmentManager.fragments.filterIsInstance<PollingRepairTaskFragment>()
                .firstOrNull { it.requireArguments().getInt("position") == tab && it.isResumed }?.also { f = it } != null
        }
        val b = f.requireViewBinding()
        AppHarness.waitFor { b.tvEmpty.visibility == View.VISIBLE || b.recyclerViewList.adapter?.let { it.itemCount > 0 && it.getItemViewType(0) != -1 } == true }
        return b
    }

    /** Rows a task-list tab shows (0 when it shows the empty view). */
    fun listed(tasks: CustomeRepairTaskActivity, tab: Int): Int {
        val b = page(tasks, tab)
        AppHarness.waitFor { b.tvEmpty.visibility == View.VISIBLE || b.recyclerViewList.adapter?.let { it.itemCount > 0 && it.getItemViewType(0) != -1 } == true }
        // A visible empty view counts as 0 rows; otherwise the adapter's item count is returned.
        return if (b.tvEmpty.visibility == View.VISIBLE) 0 else b.recyclerViewList.adapter!!.itemCount
    }

    /** The picker's answer as the system hands it back: a LocalMedia per real temp file. */
    fun pickPhotos(screen: Activity, vararg files: File) = shadowOf(screen).callOnActivityResult(10001, Activity.RESULT_OK,
        PictureSelector.putIntentResult(files.map { f -> LocalMedia().apply { path = f.path } }))

    /**
     * The file holds the bytes "jpeg-" followed by the tag and is not a real image; it is deleted
     * when the JVM exits.
     */
    fun photo(tag: String): File = File.createTempFile(tag, ".jpg").apply { writeBytes("jpeg-$tag".toByteArray()); deleteOnExit() }

    /** The stored object's bytes (null if the store has none under [key]). */
    fun stored(key: String): ByteArray? = (URL("${BuildConfig.BASE_URL}/$key").openConnection() as HttpURLConnection)
        .let { if (it.responseCode == 200) it.inputStream.readBytes() else null }
}
