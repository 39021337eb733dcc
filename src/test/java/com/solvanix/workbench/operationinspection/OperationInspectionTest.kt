/*
 * Covers the operation inspection screens: the list and its details, a new inspection and its
 * draft, editing an inspection saved through the API, deleting a row in the value editor, and
 * paging the list. setUp starts the harness and logs in. input builds the input activity directly
 * and waits for its working water list. The draft is kept under the operationData preference along
 * with one alarm, and a full save clears both. Records are written straight through
 * opeartionPatrol/saveOrUpdateOperationPatrolData, using JSON built in the test, so screens can be
 * checked against known values.
 */
package com.solvanix.workbench.operationinspection

import android.content.Intent
import android.view.View
import com.tordatia.baselibrary.utils.TimeUtils
import com.solvanix.android.AppHarness.api
import com.solvanix.workbench.operationinspection.ui.OperationInspectionEditActivity
import com.solvanix.android.AppHarness
import com.solvanix.workbench.R
import com.solvanix.workbench.operationinspection.OpsKit.alarms
import com.solvanix.workbench.operationinspection.OpsKit.group
import com.solvanix.workbench.operationinspection.OpsKit.stationAndDate
import com.solvanix.workbench.operationinspection.OpsKit.summary
import com.solvanix.workbench.operationinspection.OpsKit.next
import com.solvanix.workbench.operationinspection.OpsKit.row
import com.solvanix.workbench.operationinspection.OpsKit.tap
import com.solvanix.workbench.operationinspection.OpsKit.texts
import com.solvanix.workbench.operationinspection.OpsKit.wait
import com.solvanix.workbench.operationinspection.adapter.OperationInspectionAdapter
import com.solvanix.workbench.operationinspection.ui.InputDataActivity
import com.solvanix.workbench.operationinspection.ui.OperationInspectionActivity
import com.solvanix.workbench.operationinspection.ui.OperationInspectionDetailsActivity
import com.solvanix.workbench.operationinspection.ui.OperationInspectionInputActivity
import com.tordatia.baselibrary.utils.SharedPreferencesUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OperationInspectionTest {
    @Before
    fun setUp() {
        AppHarness.start()
        AppHarness.login()
    }

    /**
     * Built directly, without the list as caller. It polls until workingWaterListBean is set.
     */
    private fun input(): OperationInspectionInputActivity {
        val a = Robolectric.buildActivity(OperationInspectionInputActivity::class.java).setup().get()
        wait { a.requireViewModel().workingWaterListBean.value != null }
        return a
    }

    @Test
    fun listOpensDetails() {
        val list = Robolectric.buildActivity(OperationInspectionActivity::class.java).setup().get()
        val rv = list.requireViewBinding().smartrefreshLayout.recyclerViewList
        wait { (rv.adapter?.itemCount ?: 0) > 0 }
        assertTrue(texts(row(rv, 0)).contains("东湖村污水处理站"))
        tap(row(rv, 0).findViewById(R.id.ly_item))
        val details = next(list, OperationInspectionDetailsActivity::class.java)
        val b = details.requireViewBinding()
        wait { b.tvContent.text.isNotEmpty() }
        assertEquals("东湖村污水处理站", b.tvWaterStationName.text.toString())
        // The row texts double as the failure message.
        assertTrue(texts(b.recyclerView1), texts(b.recyclerView1).contains("时间: 09:00 | 好氧池: 2.3mg/L"))
    }

    @Test
    fun newInspectionDraftSaveAndDuplicate() {
        var a = input()
        stationAndDate(a, 0)
        a.onBackPressed()
        // Backing out after station index 0 and a date must leave a draft holding ws1.
        assertTrue(SharedPreferencesUtils.getStringDate("operationData").contains("ws1"))
        assertEquals(1, alarms().size)

        a = input()
        // The reopened screen shows the draft's station without a new pick.
        assertEquals("东湖村污水处理站", a.requireViewBinding().tvName.text.toString())
        a.requireViewBinding().etCl.setText("36.5")
        val b = a.requireViewBinding()
        // The two groups of recyclerView1 each take a time and three readings. recyclerView3 below
        // has four groups of three values.
        group(a, b.recyclerView1, 0, InputDataActivity::class.java, "09:00", "2.1", "0.4", "1.8")
        group(a, b.recyclerView1, 1, InputDataActivity::class.java, "09:00", "18", "18.2", "18.6")
        group(a, b.recyclerView2, 0, InputDataActivity::class.java, "09:30", "25", "30")
        for (g in 0..3) group(a, b.recyclerView3, g, InputDataActivity::class.java, "200", "20", "4000")
        summary(a, "巡查正常")
        tap(b.btnQr)
        wait { a.isFinishing }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        assertEquals("", SharedPreferencesUtils.getStringDate("operationData"))
        assertEquals(0, alarms().size)

        // A fresh input that picks the same station and date must be refused. The wait ends once a
        // newer toast replaces 保存成功, and that toast must contain 已有运行巡查记录.
        stationAndDate(input(), 0)
        wait { ShadowToast.getTextOfLatestToast() != "保存成功" }
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("已有运行巡查记录"))
    }

    @Test
    fun editTodaysInspectionWithoutSvRows() {
        // Dates the record today with the app's own formatter. The details screen is then awaited
        // until btnBj shows.
        val day = TimeUtils.getCurrentDate("yyyy-MM-dd")
        // patrol_sv is empty, so the edit must go through on a record without those rows. The call
        // returns the new record's id as a string.
        val id = api("opeartionPatrol/saveOrUpdateOperationPatrolData", "opeartionPatrol" to """{"operation_detatil":"初录","operation_patrol_time":"$day",
            "patrol_do":[{"do_type":0,"sort":1,"detection_time":"$day 09:00","aerobic_pool":2.0,"facultative_tank":0.5,"mbr":1.5}],"patrol_sv":[],
            "sewage_capacity":"20","water_quality":[],"water_station_id":"ws3"}""").asString
        val intent = Intent(RuntimeEnvironment.getApplication(), OperationInspectionDetailsActivity::class.java).putExtra("operation_patrol_id", id)
        val details = Robolectric.buildActivity(OperationInspectionDetailsActivity::class.java, intent).setup().get()
        wait { details.requireViewBinding().btnBj.visibility == View.VISIBLE }
        tap(details.requireViewBinding().btnBj)
        val edit = next(details, OperationInspectionEditActivity::class.java)
        val b = edit.requireViewBinding()
        b.etCl.setText("55")
        // Group 0 of recyclerView1 is left untouched, so its saved 2.0 reading must still show
        // after the save.
        group(edit, b.recyclerView1, 1, InputDataActivity::class.java, "09:00", "18", "18.2", "18.6")
        group(edit, b.recyclerView2, 0, InputDataActivity::class.java, "09:30", "25", "30")
        for (g in 0..3) group(edit, b.recyclerView3, g, InputDataActivity::class.java, "200", "20", "4000")
        tap(b.btnQr)
        wait { edit.isFinishing }
        // Reusing the intent loads the same record by operation_patrol_id into a new details
        // screen.
        val again = Robolectric.buildActivity(OperationInspectionDetailsActivity::class.java, intent).setup().get().requireViewBinding()
        wait { again.tvCl.text.contains("55") }
        assertTrue(texts(again.recyclerView1), texts(again.recyclerView1).contains("时间: 09:00 | 好氧池: 2.0mg/L"))
    }

    @Test
    fun deleteRemovesTheTappedRow() {
        // Builds three DO rows at 01:00, 02:00 and 03:00. Their aerobic_pool values are 1.5, 2.5
        // and 3.5, and their sort values are 1 to 3.
        val rows = (1..3).joinToString(",") { """{"detection_time":"0$it:00","aerobic_pool":$it.5,"facultative_tank":0.5,"mbr":1.5,"do_type":0,"sort":$it}""" }
        val intent = Intent(RuntimeEnvironment.getApplication(), InputDataActivity::class.java)
            .putExtra("name", "DO").putExtra("type", 0).putExtra("itemtype", 0).putExtra("position", 0).putExtra("data", "[$rows]")
        val editor = Robolectric.buildActivity(InputDataActivity::class.java, intent).setup().get()
        val rv = editor.requireViewBinding().recyclerView
        // Deleting row 0 must leave two rows, with 02:00 moving to the top.
        tap(row(rv, 0).findViewById(R.id.tv_delet))
        assertEquals(2, rv.adapter!!.itemCount)
        assertTrue(texts(row(rv, 0)), texts(row(rv, 0)).contains("02:00"))
    }

    @Test
    fun returningToTheListKeepsEachRowOnce() {
        // Ten records for ws2, dated 10 to 19 days back, push the list past its first page of 10.
        for (d in 10..19) api("opeartionPatrol/saveOrUpdateOperationPatrolData", "opeartionPatrol" to """{"operation_detatil":"","operation_patrol_time":"${
            java.time.LocalDate.now().minusDays(d.toLong())}","patrol_do":[],"patrol_sv":[],"sewage_capacity":"1","water_quality":[],"water_station_id":"ws2"}""")
        val controller = Robolectric.buildActivity(OperationInspectionActivity::class.java).setup()
        val b = controller.get().requireViewBinding().smartrefreshLayout
        wait { (b.recyclerViewList.adapter?.itemCount ?: 0) == 10 }
        // Loading more must add rows beyond the first ten.
        b.smartrefreshList.autoLoadMore()
        wait { b.recyclerViewList.adapter!!.itemCount > 10 }
        val all = b.recyclerViewList.adapter!!.itemCount
        // Pausing and resuming reloads the list; the wait ends when the count differs from the
        // paged total.
        controller.pause().resume()
        wait { b.recyclerViewList.adapter!!.itemCount != all }
        // Collects each row's operation_patrol_id, and the list must hold every id only once after
        // the reload.
        val ids = (0 until b.recyclerViewList.adapter!!.itemCount).map { (b.recyclerViewList.adapter as OperationInspectionAdapter).getData(it).operation_patrol_id }
        assertEquals(ids.distinct(), ids)
    }
}
