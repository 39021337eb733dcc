/*
 * Builds the home tab and the site details screen for tests. homeList starts the harness, logs in,
 * builds the main activity and waits up to 30 seconds for the station list to get rows. row and
 * name read a row by asking the adapter for a view. openDetails taps a row's ly_itme view and
 * returns the activity that tap started.
 */
package com.solvanix.workbench.home

import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.solvanix.android.AppHarness
import com.solvanix.android.Screens
import com.solvanix.android.main.ui.MainActivity
import com.solvanix.workbench.R
import com.solvanix.workbench.sitedetails.ui.SiteDetailsActivity
import org.robolectric.Robolectric

/** The home tab as the main screen shows it, and the site details screen opened from its rows. */
object HomeScreens {
    /** Logs in and shows the home tab; returns its station list. */
    fun homeList(): ListView {
        AppHarness.start()
        AppHarness.login()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return activity.findViewById<ListView>(R.id.recyclerView_list).also { list -> AppHarness.waitFor(30_000) { list.adapter.count > 0 } }
    }

    /**
     * Passing null means no view is recycled, so the adapter builds the row even when it is off
     * screen.
     */
    fun row(list: ListView, i: Int): View = list.adapter.getView(i, null, list)

    fun name(row: View) = row.findViewById<TextView>(R.id.tv_name).text.toString()

    /** Taps the station row [i] of the home list and opens the screen it starts. */
    fun openDetails(i: Int): SiteDetailsActivity {
        val list = homeList()
        Screens.tap(row(list, i).findViewById(R.id.ly_itme))
        // The list's context is the main activity, whose next started activity is the details
        // screen.
        return Screens.next(list.context as AppCompatActivity) as SiteDetailsActivity
    }

    /** The first fragment of type [T] shown under [fm], searched through child fragments. */
    inline fun <reified T : Fragment> find(fm: FragmentManager): T? = all(fm).filterIsInstance<T>().firstOrNull()

    /**
     * Descends only into fragments that are added, since asking an unattached fragment for its
     * childFragmentManager throws.
     */
    fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + if (it.isAdded) all(it.childFragmentManager) else emptyList() }
}
