/*
 * Tests the laboratory data screens: the list, the details, the two-step create form, a refused
 * save and paging. Expected values are read from the same server through api. list builds the list
 * screen and waits for rows, rows returns its adapter, and row finds a laid-out row containing a
 * text. pick taps a form field, runs choose on the picker activity that opens, and passes the
 * picker's result back to the form by hand. The tests run with a logged-in user.
 */
package com.solvanix.workbench.Laboratory

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.solvanix.android.AppHarness
import com.solvanix.android.Screens
import com.solvanix.workbench.Laboratory.ui.LaboratoryActivity
import com.solvanix.workbench.Laboratory.ui.LaboratoryDetailsActivity
import com.solvanix.workbench.Laboratory.ui.LaboratoryFormFirstActivity
import com.solvanix.workbench.Laboratory.ui.LaboratoryFormTwoActivity
import com.solvanix.workbench.R
import com.solvanix.android.AppHarness.api
import com.solvanix.workbench.gzt.GztTestKit.waitFor
import com.solvanix.workbench.gzt.GztTestKit.texts
import com.tordatia.baselibrary.widget.pickerview.NumberPickerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LaboratoryTest {
    @Before
    fun setUp() {
        AppHarness.start()
        AppHarness.login()
    }

    private fun list(): ActivityController<LaboratoryActivity> {
        val c = Robolectric.buildActivity(LaboratoryActivity::class.java).setup()
        // Waits for at least one row, so empty server data makes every caller time out here.
        waitFor { rows(c.get()).itemCount > 0 }
        return c
    }

    /**
     * Fails with a NullPointerException if the list has no adapter yet.
     */
    private fun rows(a: Activity) = a.findViewById<RecyclerView>(R.id.recyclerView_list).adapter!!

    private fun row(a: Activity, text: String): View {
        val rv = a.findViewById<RecyclerView>(R.id.recyclerView_list)
        // Searches only child views that are laid out. first throws when no visible row contains
        // the text.
        return (0 until rv.childCount).map { rv.getChildAt(it) }.first { it.texts(text).isNotEmpty() }
    }

    /** Opens a picker from [form], lets [choose] answer it and hands its result back to [form]. */
    private fun pick(form: Activity, open: Int, choose: (Activity) -> Unit) {
        Screens.tap(form.findViewById(open))
        val picker = Screens.next(form)
        choose(picker)
        // The result is not delivered automatically. The picker's own intent serves as the
        // request, and its result code and data are copied across.
        shadowOf(form).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    @Test
    fun listOpensDetails() {
        // The list's first row comes from page 1 at a page size of 10, the same request the screen
        // makes.
        val first = api("laboratoryData/laboratoryDataIndex", "pageNumber" to 1, "pageSize" to 10).asJsonObject["list"].asJsonArray[0].asJsonObject
        val list = list().get()
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.btn_add).visibility)
        // The row is found by its sampling-time label, and the tap goes to its clickable item
        // layout.
        Screens.tap(row(list, "取样时间：" + first["laboratory_time"].asString).findViewById(R.id.ly_item))
        val details = Screens.next(list) as LaboratoryDetailsActivity
        waitFor { details.findViewById<TextView>(R.id.tv_name).text.isNotEmpty() }
        val view = api("laboratoryData/laboratoryDataView", "laboratory_data_id" to first["laboratory_data_id"].asString).asJsonObject["laboratoryData"].asJsonObject
        assertEquals(view["water_station_name"].asString, details.findViewById<TextView>(R.id.tv_name).text.toString())
        // In the details response, cod_value is an object with a value field, while ph_value is a
        // plain string.
        assertEquals(view["cod_value"].asJsonObject["value"].asString, details.findViewById<TextView>(R.id.tv_cod).text.toString())
        assertEquals(view["ph_value"].asString, details.findViewById<TextView>(R.id.tv_ph).text.toString())
    }

    @Test
    fun newRecordThroughBothFormsShowsInList() {
        val listCtl = list()
        Screens.tap(listCtl.get().findViewById(R.id.btn_add))
        val form = Screens.next(listCtl.get()) as LaboratoryFormFirstActivity
        // Waits until the form's layout has been inflated before the field is tapped.
        waitFor { form.findViewById<View>(R.id.ly_select_waterstation) != null }
        // Picks the first water station the picker lists.
        pick(form, R.id.ly_select_waterstation) { Screens.tap(it.findViewById<RecyclerView>(R.id.list_water_satation).getChildAt(0)) }
        // The date picker is confirmed with its preset date.
        pick(form, R.id.ly_data) { Screens.tap(it.findViewById(R.id.btn_confirm)) }
        // 23:00 makes the new record the list's first row at any hour of the test run.
        pick(form, R.id.ly_select_time) {
            // Sets the hour on the picker's hour column before confirming.
            it.findViewById<NumberPickerView>(R.id.picker_hour).value = 23
            Screens.tap(it.findViewById(R.id.btn_confirm))
        }
        Screens.tap(form.findViewById(R.id.iv_ck))
        form.findViewById<EditText>(R.id.et_cod).setText("41.7")
        // Next stays disabled while the second value is empty. It is enabled only after both
        // et_cod and et_ad are filled.
        assertFalse(form.findViewById<View>(R.id.btn_next).isEnabled)
        form.findViewById<EditText>(R.id.et_ad).setText("2.6")
        Screens.tap(form.findViewById(R.id.btn_next))

        val two = Screens.next(form) as LaboratoryFormTwoActivity
        two.findViewById<EditText>(R.id.et_ph).setText("7.3")
        two.findViewById<EditText>(R.id.et_bod).setText("9.5")
        Screens.tap(two.findViewById(R.id.btn_qt))
        // Saving from step two finishes both step two and step one, so the test returns straight
        // to the list.
        waitFor { two.isFinishing }
        assertTrue(form.isFinishing)
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        // Pausing and resuming reloads the list, and the new record then shows its COD value with
        // the mg/L unit.
        listCtl.pause().resume()
        waitFor { listCtl.get().findViewById<View>(R.id.recyclerView_list).texts("41.7mg/L").isNotEmpty() }
    }

    @Test
    fun refusedSaveShowsServerMessageAndKeepsForm() {
        // Step two is started directly with these extras. The empty cod_valu extra is what makes
        // the server refuse the save.
        val two = Robolectric.buildActivity(LaboratoryFormTwoActivity::class.java, android.content.Intent()
            .putExtra("water_station_id", "ws1").putExtra("date", "2021.03.04").putExtra("time", "08:00")
            .putExtra("let_flag", 1).putExtra("cod_valu", "").putExtra("ammonia_nitrogen", "1.2")).setup().get()
        Screens.tap(two.findViewById(R.id.btn_qt))
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("请正确填写cod_value", ShadowToast.getTextOfLatestToast())
        // A refused save keeps the form open so that the entry can be corrected.
        assertFalse(two.isFinishing)
    }

    /** Returning to the list reloads it from the first page: no row repeats. */
    @Test
    fun secondPageIsNotRepeatedOnReturn() {
        // totalRow is the server's full record count, which decides how many extra records are
        // needed.
        val total = api("laboratoryData/laboratoryDataIndex", "pageNumber" to 1, "pageSize" to 10).asJsonObject["totalRow"].asInt
        // Adds records until there are 13, which makes two pages of 10. The day cycles through i %
        // 9 + 1, so a total of 11 adds i = 11 and i = 12, dated 2020-01-03 and 2020-01-04. When
        // there are already 13 or more, nothing is added.
        for (i in total until 13) api("laboratoryData/laboratoryDataSave", "water_station_id" to "ws1", "laboratory_time" to "2020-01-0${i % 9 + 1} 08:00",
            "let_flag" to 1, "cod_value" to 20, "ammonia_nitrogen" to 1)
        val listCtl = list()
        val layout = listCtl.get().findViewById<SmartRefreshLayout>(R.id.smartrefresh_layout)
        // The load-more listener is read from SmartRefreshLayout's private field by reflection and
        // called directly, which stands for scrolling to the bottom.
        val more = SmartRefreshLayout::class.java.getDeclaredField("mLoadMoreListener").apply { isAccessible = true }.get(layout) as OnLoadMoreListener
        more.onLoadMore(layout)
        // After the second page, the list holds every record: 13, or the server's total when that
        // is larger.
        val all = maxOf(total, 13)
        waitFor { rows(listCtl.get()).itemCount == all }
        var reloaded = false
        // The observer is registered only after both pages are loaded, so only the reload on
        // resume can set the flag.
        rows(listCtl.get()).registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { reloaded = true }
        })
        listCtl.pause().resume()
        waitFor { reloaded }
        // Exactly 10 rows means the list restarted from page 1 instead of appending the pages
        // again.
        assertEquals(10, rows(listCtl.get()).itemCount)
    }
}
