/*
 * Tests the tabs of the site details screen, each opened for a station index through
 * HomeScreens.openDetails. The equipment tab sends commands through the MQTT gateway, and the data
 * tab shows the flow chart, daily totals and the lab calendar. The video tab shows the station
 * card, pan-tilt control and full screen, and a separate test covers recorded playback. Fragments
 * are found by waiting until their view exists and meets a condition. After every test, tearDown
 * closes the MQTT connection and flow timer that the open screens keep.
 */
package com.solvanix.workbench.sitedetails

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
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
import com.tordatia.baselibrary.widget.pickerview.NumberPickerView
import com.solvanix.workbench.sitedetails.ui.PlayEzUIbackActivity
import com.solvanix.workbench.sitedetails.ui.SiteDetailsActivity
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.tordatia.baselibrary.utils.MqttUtils
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import java.time.LocalDate

/**
 * The fixed screen size matters because several checks count laid-out list children, and that
 * count depends on how much fits on screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class SiteDetailsTest {
    /** The screens stay open: stop their MQTT connection and flow timer as leaving them does. */
    @After
    fun tearDown() = MqttUtils.instacne.closeTask()

    /**
     * Selecting the tab starts a fragment change, and idling the main looper lets it run before
     * the test looks for the fragment.
     */
    private fun tab(details: SiteDetailsActivity, i: Int) =
        details.findViewById<TabLayout>(R.id.tab_layout).getTabAt(i)!!.select().also { shadowOf(Looper.getMainLooper()).idle() }

    /** The first [T] that [details] shows, once its view is there and [ready] holds for it. */
    private inline fun <reified T : Fragment> shown(details: SiteDetailsActivity, crossinline ready: (View) -> Boolean = { true }): T {
        var fragment: T? = null
        // Each poll looks the fragment up again and passes its view to ready. A missing view
        // counts as not ready.
        AppHarness.waitFor { fragment = HomeScreens.find(details.supportFragmentManager); fragment?.view?.let(ready) == true }
        return fragment!!
    }

    /** Device name → status text of the equipment grid. */
    private fun grid(view: View) = view.findViewById<RecyclerView>(R.id.list).let { list ->
        (0 until list.childCount).associate { list.getChildAt(it).findViewById<TextView>(R.id.tv_device_name).text.toString() to list.getChildAt(it).findViewById<TextView>(R.id.tv_status).text.toString() }
    }

    @Test
    fun commandsInARowEachChangeTheScreenThroughTheGateway() {
        val details = HomeScreens.openDetails(0)
        val fragment = shown<EquipmentMonitoringFragment>(details) { grid(it).size == 5 }
        val view = fragment.requireView()
        // Reads MqttHelper's private client field by reflection, so the test can wait until it
        // connects before sending a command.
        val client = MqttHelper::class.java.getDeclaredField("client").apply { isAccessible = true }.get(fragment.mqttHelper) as MqttAsyncClient
        AppHarness.waitFor { client.isConnected }
        val oneKey = view.findViewById<View>(R.id.ly_yjqd)
        // Taps a command button and confirms the dialog when one appears. It then waits until the
        // screen shows the command's effect.
        fun command(button: Int, confirm: Boolean, done: () -> Boolean) {
            Screens.tap(view.findViewById(button))
            if (confirm) Screens.tap(Screens.dialogView(R.id.yes))
            AppHarness.waitFor(done = done)
        }
        // The order matters, since each step starts from the state the one before left. Stop, then
        // start, turn 提升泵1# to 停止 and then 运行. Manual mode, confirmed, stops it and hides one-key
        // start, and auto mode, confirmed, shows one-key start again.
        command(R.id.tv_tz, false) { grid(view)["提升泵1#"] == "停止" }
        command(R.id.tv_qd, false) { grid(view)["提升泵1#"] == "运行" }
        command(R.id.tv_sd, true) { grid(view)["提升泵1#"] == "停止" && oneKey.visibility == View.GONE }
        command(R.id.tv_zd, true) { oneKey.visibility == View.VISIBLE }
        // The UV disinfector still reads 异常 after all four commands.
        assertEquals("异常", grid(view)["紫外线消毒器"])
    }

    @Test
    fun flowChartAndPagedDailyTotals() {
        val details = HomeScreens.openDetails(0)
        tab(details, 1)
        val view = shown<FlowDataFragment>(details).requireView()
        val chart = view.findViewById<LineChart>(R.id.linechart)
        // Without chart data the count is read as 0, so the wait lasts until the first data set
        // has at least three points.
        AppHarness.waitFor { chart.data?.getDataSetByIndex(0)?.entryCount ?: 0 > 2 }
        val totals = view.findViewById<RecyclerView>(R.id.list_data)
        // The daily totals list must lay out exactly 20 rows.
        AppHarness.waitFor { totals.childCount == 20 }
    }

    private fun lab(details: SiteDetailsActivity): View {
        tab(details, 1)
        // The lab view is tab 1 of the screen, then tab 1 inside DataMonitoringFragment.
        shown<DataMonitoringFragment>(details).requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        return shown<LaboratoryDataFragment>(details).requireView()
    }

    @Test
    fun labCalendarDayRecordsAndStationList() {
        val details = HomeScreens.openDetails(0)
        val view = lab(details)
        val records = view.findViewById<RecyclerView>(R.id.list_recyview)
        AppHarness.waitFor { records.childCount == 2 }
        val calendar = view.findViewById<RecyclerView>(R.id.monthCalendar)
        // Today's day number without its leading zero, as calendar cells show it; for example,
        // "05" becomes "5".
        val today = TimeUtils.getCurrentDate("dd").toInt().toString()
        // last() means that when several cells show the same number, the later one is checked.
        val cell = (0 until calendar.childCount).map { calendar.getChildAt(it) }.last { it.findViewById<TextView>(R.id.tv_item).text == today }
        // Today's cell must show its tv_yd marker.
        assertEquals(View.VISIBLE, cell.findViewById<View>(R.id.tv_yd).visibility)
        Screens.tap(view.findViewById(R.id.ly_ljdata))
        val single = Screens.next(details) as SingleLaboratoryActivity
        // The lab list opens for the station shown, here ws1, and must list four records.
        assertEquals("ws1", single.intent.getStringExtra("water_station_id"))
        val list = single.findViewById<RecyclerView>(R.id.recyclerView_list)
        AppHarness.waitFor { list.adapter!!.itemCount == 4 }
    }

    @Test
    fun labMonthChangeListsThatMonthsRecords() {
        val view = lab(HomeScreens.openDetails(0))
        val day = LocalDate.now().minusDays(35)  // the station's oldest lab record in data.json
        Screens.tap(view.findViewById(R.id.ly_rq))
        val pop = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        val (year, month) = listOf(R.id.picker_year, R.id.picker_month).map { pop.findViewById<NumberPickerView>(it) }
        AppHarness.waitFor { month.height > 0 }
        // One picker step is taken as a third of its height. For today in February and a record
        // from the December before, the year scrolls 1 step and the month (2 - 12 + 12) % 12 = 2
        // steps.
        year.scrollBy(0, year.height / 3 * (LocalDate.now().year - day.year))
        month.scrollBy(0, month.height / 3 * ((LocalDate.now().monthValue - day.monthValue + 12) % 12))
        Screens.tap(pop.findViewById(R.id.tv_qd))
        val records = view.findViewById<RecyclerView>(R.id.list_recyview)
        // The month label uses the form "yyyy.MM", for example "2025.03", and the list must then
        // show exactly one record.
        AppHarness.waitFor { view.findViewById<TextView>(R.id.tv_rq).text.toString() == "%d.%02d".format(day.year, day.monthValue) && records.childCount == 1 }
        // The record's first ten characters must be that day's ISO date.
        assertEquals(day.toString(), records.getChildAt(0).findViewById<TextView>(R.id.tv_cy_time).text.substring(0, 10))
        val calendar = view.findViewById<RecyclerView>(R.id.monthCalendar)
        // Every day of the chosen month is laid out in the calendar.
        assertEquals(calendar.adapter!!.itemCount, calendar.childCount)
    }

    @Test
    fun stationCardLivePlayAndPtz() {
        val details = HomeScreens.openDetails(0)
        tab(details, 2)
        val view = shown<SurfaceViewFragment>(details).requireView()
        AppHarness.waitFor { view.findViewById<TextView>(R.id.tv_address).text == "东城区东湖村村委会东侧" }
        AppHarness.waitFor { view.findViewById<TextView>(R.id.tv_return_title).text == "进水口" }
        // Once the video loads, the status overlay is hidden and the full-screen control is shown.
        AppHarness.waitFor { view.findViewById<View>(R.id.ly_status).visibility == View.GONE && view.findViewById<View>(R.id.tv_all).visibility == View.VISIBLE }
        Screens.tap(view.findViewById(R.id.iv_up))
        // A pan-tilt tap counts as done when the success toast appears.
        AppHarness.waitFor { ShadowToast.getTextOfLatestToast() == "操作成功" }
        Screens.tap(view.findViewById(R.id.tv_all))
        // Full screen hides the tab bar of the details screen.
        assertEquals(View.GONE, details.findViewById<View>(R.id.ly_tab).visibility)
        details.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        // Back in full screen only leaves full screen: the tabs return and the activity keeps
        // running.
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.ly_tab).visibility)
        assertEquals(false, details.isFinishing)
    }

    @Test
    fun recordedPlaybackShowsRefusalsAndReadsNoonOnA24HourClock() {
        val details = HomeScreens.openDetails(0)
        // The playback screen takes the camera from the deviceSerial and cameraNo extras.
        val intent = Intent(details, PlayEzUIbackActivity::class.java).putExtra("deviceSerial", "E10000001").putExtra("cameraNo", 1)
        val play = Robolectric.buildActivity(PlayEzUIbackActivity::class.java, intent).setup().get()
        val (start, stop) = listOf(R.id.et_record_file_start_time, R.id.et_record_file_stop_time).map { play.findViewById<EditText>(it) }
        assertEquals("开始时间(yyyy-MM-dd HH:mm:ss)", start.hint)
        fun playback(from: String, to: String) {
            start.setText("2026-12-13 $from")
            stop.setText("2026-12-13 $to")
            Screens.tap(play.findViewById(R.id.btn_start))
        }
        // An end before the start is refused, and the status text shows 回放时间段有误.
        playback("13:00:00", "12:00:00")
        val status = play.findViewById<TextView>(R.id.tv_status)
        assertEquals("回放时间段有误", status.text.toString())
        assertTrue(status.isShown)
        playback("12:00:00", "13:00:00")
        // The logged playback call shows 12:00:00 read as noon on a 24-hour clock and passed
        // through unchanged.
        assertEquals("playback E10000001/1 2026-12-13 12:00:00 - 2026-12-13 13:00:00", ShadowLog.getLogsForTag("EZPlayer").last().msg)
    }

    @Test
    fun poweredOffStationRefusesCommandsAndHidesTheVideoItHasNot() {
        // Station index 2 has no power, so its two devices both read 离线.
        val details = HomeScreens.openDetails(2)
        val view = shown<EquipmentMonitoringFragment>(details) { grid(it).size == 2 }.requireView()
        assertEquals(setOf("离线"), grid(view).values.toSet())
        assertEquals(View.GONE, view.findViewById<View>(R.id.eq_empty).visibility)
        // The device status on the stub server is read before the tap, which shows the command
        // never got there.
        val before = StubServer.current().equipmentStatus("ZD003")
        Screens.tap(view.findViewById(R.id.tv_qd))
        // A start command on an unpowered station only shows a toast.
        assertEquals("当前水站已断电，无法操作", ShadowToast.getTextOfLatestToast())
        assertEquals(before, StubServer.current().equipmentStatus("ZD003"))
        tab(details, 2)
        val video = shown<SurfaceViewFragment>(details) { it.findViewById<TextView>(R.id.tv_address).text == "东城区南塘村" }
        // This station has no video, so its video area is hidden.
        AppHarness.waitFor { video.requireView().findViewById<View>(R.id.ly_video).visibility == View.GONE }
    }
}
