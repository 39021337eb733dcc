/*
 * Checks the alarm list against the harness API. It fetches page one of type-1 warnings directly
 * and picks the first unread one. It then builds the list screen and waits until it shows as many
 * rows as that page. Next it picks the 断电 region filter and opens the unread warning's row. The
 * details screen must receive that warning's id and show its content and station, and warning_read
 * must then turn from 1 to 0 on the server.
 */
package com.solvanix.workbench.gzt

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvanix.android.AppHarness
import com.solvanix.android.Screens
import com.solvanix.workbench.R
import com.solvanix.android.AppHarness.api
import com.solvanix.workbench.gzt.GztTestKit.waitFor
import com.solvanix.workbench.gzt.GztTestKit.texts
import com.solvanix.workbench.gzt.ui.AlarminDetailsActivity
import com.solvanix.workbench.gzt.ui.AlarminformationActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AlarminformationTest {
    @Before
    fun setUp() {
        AppHarness.start()
        AppHarness.login()
    }

    @Test
    fun listOpensDetailsAndMarksUnreadWarningRead() {
        val page = api("stationWarning/stationWarningPage", "warning_type" to "1", "pageNumber" to 1, "pageSize" to 10).asJsonObject
        // first() throws if page one has no warning with warning_read 1, so the fixtures must hold
        // at least one unread warning.
        val unread = page["list"].asJsonArray.map { it.asJsonObject }.first { it["warning_read"].asInt == 1 }
        val list = Robolectric.buildActivity(AlarminformationActivity::class.java).setup()
        val rv = list.get().findViewById<RecyclerView>(R.id.recyclerView_list)
        // Compares the laid-out row views with the size of the fetched page.
        waitFor { rv.childCount == page["list"].asJsonArray.size() }

        Screens.tap(list.get().findViewById(R.id.ly_qy))
        // The filter opens as a popup window, and its content view is searched for the single 断电
        // choice.
        val pop = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        Screens.tap(pop.texts("断电").single())
        assertEquals("断电", list.get().findViewById<TextView>(R.id.tv_qy).text.toString())

        // The row is found by the unread warning's warning_time text, so that time must appear in
        // exactly one shown row.
        Screens.tap((0 until rv.childCount).map { rv.getChildAt(it) }.single { it.texts(unread["warning_time"].asString).isNotEmpty() })
        val details = Screens.next(list.get()) as AlarminDetailsActivity
        assertEquals(unread["warning_id"].asString, details.intent.getStringExtra("warning_id"))
        waitFor { details.findViewById<TextView>(R.id.tv_content).text.isNotEmpty() }
        assertEquals(unread["warning_content"].asString, details.findViewById<TextView>(R.id.tv_content).text.toString())
        assertEquals("水站：" + unread["water_station_name"].asString, details.findViewById<TextView>(R.id.tv_name).text.toString())
        // Polls the details API until the server reports warning_read 0 for the opened warning.
        waitFor { api("stationWarning/stationWarningDetails", "warning_id" to unread["warning_id"].asString).asJsonObject["warning_read"].asInt == 0 }
    }
}
