package com.solvanix.workbench.sitedetails

import android.os.Looper
import android.view.KeyEvent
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
import com.solvanix.workbench.Laboratory.ui.SingleLaboratoryActivity
import com.solvanix.workbench.sitedetails.ui.DataMonitoringFragment
import com.solvanix.workbench.sitedetails.ui.FlowDataFragment
import com.solvanix.workbench.sitedetails.ui.LaboratoryDataFragment
import com.solvanix.workbench.sitedetails.ui.SurfaceViewFragment
import com.tordatia.baselibrary.utils.TimeUtils
import com.solvanix.workbench.sitedetails.ui.SiteDetailsActivity
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.tordatia.baselibrary.utils.MqttUtils
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class SiteDetailsTest {
    /** The screens stay open: stop their MQTT connection and flow timer as leaving them does. */
    @After
    fun tearDown() = MqttUtils.instacne.closeTask()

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

    @Test
    fun labCalendarDayRecordsAndStationList() {
        val details = HomeScreens.openDetails(0)
        tab(details, 1)
        var data: DataMonitoringFragment? = null
        AppHarness.waitFor { data = HomeScreens.find(details.supportFragmentManager); data?.view != null }
        data!!.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        var fragment: LaboratoryDataFragment? = null
        AppHarness.waitFor { fragment = HomeScreens.find(details.supportFragmentManager); fragment?.view != null }
        val records = fragment!!.requireView().findViewById<RecyclerView>(R.id.list_recyview)
        AppHarness.waitFor { records.adapter!!.itemCount == 2 }
        val calendar = fragment!!.requireView().findViewById<RecyclerView>(R.id.monthCalendar)
        val today = TimeUtils.getCurrentDate("dd").toInt().toString()
        val cell = (0 until calendar.childCount).map { calendar.getChildAt(it) }.last { it.findViewById<TextView>(R.id.tv_item).text == today }
        assertEquals(View.VISIBLE, cell.findViewById<View>(R.id.tv_yd).visibility)
        Screens.tap(fragment!!.requireView().findViewById(R.id.ly_ljdata))
        val single = Screens.next(details) as SingleLaboratoryActivity
        assertEquals("ws1", single.intent.getStringExtra("water_station_id"))
        val list = single.findViewById<RecyclerView>(R.id.recyclerView_list)
        AppHarness.waitFor { list.adapter!!.itemCount == 4 }
    }

    @Test
    fun stationCardLivePlayAndPtz() {
        val details = HomeScreens.openDetails(0)
        tab(details, 2)
        var fragment: SurfaceViewFragment? = null
        AppHarness.waitFor { fragment = HomeScreens.find(details.supportFragmentManager); fragment?.view != null }
        val view = fragment!!.requireView()
        AppHarness.waitFor { view.findViewById<TextView>(R.id.tv_address).text == "东城区东湖村村委会东侧" }
        AppHarness.waitFor { view.findViewById<TextView>(R.id.tv_return_title).text == "进水口" }
        AppHarness.waitFor { view.findViewById<View>(R.id.ly_status).visibility == View.GONE && view.findViewById<View>(R.id.tv_all).visibility == View.VISIBLE }
        Screens.tap(view.findViewById(R.id.iv_up))
        AppHarness.waitFor { ShadowToast.getTextOfLatestToast() == "操作成功" }
        Screens.tap(view.findViewById(R.id.tv_all))
        assertEquals(View.GONE, details.findViewById<View>(R.id.ly_tab).visibility)
        details.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.ly_tab).visibility)
        assertEquals(false, details.isFinishing)
    }

    @Test
    fun poweredOffStationRefusesCommandsAndHidesTheVideoItHasNot() {
        val details = HomeScreens.openDetails(2)
        var fragment: EquipmentMonitoringFragment? = null
        AppHarness.waitFor { fragment = HomeScreens.find(details.supportFragmentManager); fragment?.view?.let { grid(it).size } == 2 }
        val view = fragment!!.requireView()
        assertEquals(setOf("离线"), grid(view).values.toSet())
        assertEquals(View.GONE, view.findViewById<View>(R.id.eq_empty).visibility)
        val before = StubServer.current().equipmentStatus("ZD003")
        Screens.tap(view.findViewById(R.id.tv_qd))
        assertEquals("当前水站已断电，无法操作", ShadowToast.getTextOfLatestToast())
        assertEquals(before, StubServer.current().equipmentStatus("ZD003"))
        tab(details, 2)
        var video: SurfaceViewFragment? = null
        AppHarness.waitFor { video = HomeScreens.find(details.supportFragmentManager); video?.view?.findViewById<TextView>(R.id.tv_address)?.text == "东城区南塘村" }
        AppHarness.waitFor { video!!.requireView().findViewById<View>(R.id.ly_video).visibility == View.GONE }
    }
}
