package com.solvanix.workbench.sitedetails

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.tabs.TabLayout
import com.jinyx.mqtt.MqttHelper
import com.solvanix.android.AppHarness
import com.solvanix.android.Screens
import com.solvanix.workbench.R
import com.solvanix.workbench.home.HomeScreens
import com.solvanix.workbench.sitedetails.ui.EquipmentMonitoringFragment
import com.solvanix.workbench.sitedetails.ui.FlowDataFragment
import com.solvanix.workbench.sitedetails.ui.SiteDetailsActivity
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class SiteDetailsTest {
    private fun tab(details: SiteDetailsActivity, i: Int) =
        details.findViewById<TabLayout>(R.id.tab_layout).getTabAt(i)!!.select().also { shadowOf(Looper.getMainLooper()).idle() }

    /** Device name → status text of the equipment grid. */
    private fun grid(view: View) = view.findViewById<RecyclerView>(R.id.list).let { list ->
        (0 until list.childCount).associate { list.getChildAt(it).findViewById<TextView>(R.id.tv_device_name).text.toString() to list.getChildAt(it).findViewById<TextView>(R.id.tv_status).text.toString() }
    }

    @Test
    fun equipmentGridFollowsOneKeyStopThroughTheGateway() {
        val details = HomeScreens.openDetails(0)
        var fragment: EquipmentMonitoringFragment? = null
        AppHarness.waitFor { fragment = HomeScreens.find(details.supportFragmentManager); fragment?.view?.let { grid(it).size } == 5 }
        val view = fragment!!.requireView()
        assertEquals("运行", grid(view)["提升泵1#"])
        val client = MqttHelper::class.java.getDeclaredField("client").apply { isAccessible = true }.get(fragment!!.mqttHelper) as MqttAsyncClient
        AppHarness.waitFor { client.isConnected }
        Screens.tap(view.findViewById(R.id.tv_tz))
        AppHarness.waitFor { grid(view)["提升泵1#"] == "停止" }
        assertEquals("异常", grid(view)["紫外线消毒器"])
        assert(StubServer.current().equipmentStatus("ZD001").contains("\"water_station_state\":\"1\""))
    }

    @Test
    fun flowChartAndPagedDailyTotals() {
        val details = HomeScreens.openDetails(0)
        tab(details, 1)
        var fragment: FlowDataFragment? = null
        AppHarness.waitFor { fragment = HomeScreens.find(details.supportFragmentManager); fragment?.view != null }
        val view = fragment!!.requireView()
        val chart = view.findViewById<LineChart>(R.id.linechart)
        AppHarness.waitFor { chart.data?.getDataSetByIndex(0)?.entryCount ?: 0 > 2 }
        val totals = view.findViewById<RecyclerView>(R.id.list_data)
        AppHarness.waitFor { totals.adapter!!.itemCount == 20 }
    }
}
