/*
 * Exercises the home tab's station list and the site details screen it opens. There is no @Before:
 * homeList and openDetails start the harness and log in themselves. Filter choices are made in
 * popup windows through pick. Each check then polls until the adapter yields the expected station
 * names in order, because the list refills after a filter changes.
 */
package com.solvanix.workbench.home

import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.solvanix.android.AppHarness
import com.solvanix.android.Screens
import com.solvanix.workbench.R
import com.solvanix.workbench.home.HomeScreens.name
import com.solvanix.workbench.home.HomeScreens.row
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.tordatia.baselibrary.utils.MqttUtils
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeListFragmentTest {
    /** The screens stay open: stop their MQTT connection and flow timer as leaving them does. */
    @After
    fun tearDown() = MqttUtils.instacne.closeTask()

    /** Taps [tag] (a choice or 重置) in the filter pop-up that tapping [bar] opens. */
    private fun pick(root: View, bar: Int, tag: String) {
        Screens.tap(root.findViewById(bar))
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        // Only touchable TextViews are searched, and first() throws if no choice has that text.
        Screens.tap(popup.touchables.filterIsInstance<TextView>().first { it.text == tag })
    }

    @Test
    fun rowOpensSiteDetailsWithTitleAndThreeTabs() {
        val details = HomeScreens.openDetails(1)
        assertEquals("西岭村污水处理站", details.findViewById<TextView>(R.id.tv_base_title).text)
        val tabs = details.findViewById<TabLayout>(R.id.tab_layout)
        // Tab titles are set in each tab's custom view, so they are read from tab_title, not from
        // the tab's own text.
        assertEquals(listOf("设备监控", "数据监测", "在线视频"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tab_title).text.toString() })
    }

    @Test
    fun filtersCombineAcrossPopupsAndClearOneAtATime() {
        val list = HomeScreens.homeList()
        // Re-evaluated on every call, so each wait sees the adapter's current rows.
        val names = { (0 until list.adapter.count).map { name(row(list, it)) } }
        assertEquals(3, list.adapter.count)
        pick(list.rootView, R.id.ly_qy, "东城区")
        AppHarness.waitFor { names() == listOf("东湖村污水处理站", "南塘村污水处理站") }
        // The status filter narrows the area result further, which shows that filters from
        // different popups combine.
        pick(list.rootView, R.id.ly_dec_status, "停止")
        AppHarness.waitFor { names() == listOf("南塘村污水处理站") }
        // Resetting only the status filter keeps the area filter, which brings back both 东城区
        // stations.
        pick(list.rootView, R.id.ly_dec_status, "重置")
        AppHarness.waitFor { names() == listOf("东湖村污水处理站", "南塘村污水处理站") }
    }
}
