/*
 * Runs the patrol-and-repair screens against the harness backend after a fresh start and login.
 * Each test opens a screen with intent extras through RepairTestKit and drives it by taps. It then
 * checks either the screen that follows or the record the server saved, read back with api(). Each
 * test works on its own patrol_scheme_id. When a screen starts finishing, the test takes that as
 * the sign that its save has completed.
 */
package com.solvanix.workbench.pollingrepair

import android.view.View
import com.solvanix.android.AppHarness
import com.solvanix.workbench.R
import com.solvanix.workbench.databinding.ItemEpairReportDetailsBinding
import com.solvanix.workbench.databinding.ItemEpairReportSubmitBinding
import com.solvanix.workbench.databinding.ItemPollingRepairBinding
import com.solvanix.workbench.databinding.ItemPollingRepairTaskDetailsBinding
import com.solvanix.workbench.databinding.ItemPollingRepairRecyclerBinding
import com.solvanix.android.AppHarness.api
import com.solvanix.workbench.pollingrepair.RepairTestKit.listed
import com.solvanix.workbench.pollingrepair.RepairTestKit.next
import com.solvanix.workbench.pollingrepair.RepairTestKit.open
import com.solvanix.workbench.pollingrepair.RepairTestKit.photo
import com.solvanix.workbench.pollingrepair.RepairTestKit.pickPhotos
import com.solvanix.workbench.pollingrepair.RepairTestKit.rows
import com.solvanix.workbench.pollingrepair.RepairTestKit.stored
import com.solvanix.workbench.pollingrepair.RepairTestKit.tap
import com.solvanix.workbench.pollingrepair.ui.CustomeRepairTaskActivity
import com.solvanix.workbench.pollingrepair.ui.PollingRepairActivity
import com.solvanix.workbench.pollingrepair.ui.PollingRepairTaskDetailsActivity
import com.solvanix.workbench.pollingrepair.ui.RepairReportAgainSubmitActivity
import com.solvanix.workbench.pollingrepair.ui.RepairReportDetailsActivity
import com.solvanix.workbench.pollingrepair.ui.RepairReportSubmitActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PollingRepairTest {
    @Before
    fun setUp() {
        AppHarness.start()
        // Login comes after start, so every test begins with a signed-in session.
        AppHarness.login()
    }

    /** The menu's sections follow pollingRepair_menu and each first cell's badge is what its tab lists. */
    @Test
    fun menuBadgesMatchTaskListsPerTab() {
        val menu = open<PollingRepairActivity>()
        // Waiting for exactly five items ensures the whole menu has loaded before the section
        // titles are compared.
        val sections = rows(menu.requireViewBinding().recyclerViewItem, 5).map { ItemPollingRepairBinding.bind(it) }
        assertEquals(listOf("巡检任务", "报修审核", "维修派单", "维修处理", "维修审核"), sections.map { it.tvTitle.text.toString() })
        // Only the first two cells of each section are checked, and a section with fewer cells
        // skips the missing one.
        for (section in sections) for (cell in 0..1) {
            val cells = rows(section.recyclerViewItem)
            if (cell >= cells.size) continue
            val badge = ItemPollingRepairRecyclerBinding.bind(cells[cell]).tvNumber
            tap(cells[cell])
            // The menu stays open under the task list, so each cell's tap starts a new task screen
            // from the same menu.
            val tasks = next<CustomeRepairTaskActivity>(menu)
            // Cell index and tab index match, so the first cell opens tab 0 and the second tab 1.
            assertEquals(cell, tasks.requireViewBinding().pager.currentItem)
            val shown = listed(tasks, cell)
            // A visible badge must equal the row count; for example, a badge of "3" needs three
            // listed rows. A hidden badge on a first cell outside 巡检任务 requires an empty tab, and
            // other hidden badges are not checked.
            if (badge.visibility == View.VISIBLE || cell == 0 && section.tvTitle.text != "巡检任务")
                assertEquals("${section.tvTitle.text} tab $cell", if (badge.visibility == View.VISIBLE) badge.text.toString().toInt() else 0, shown)
        }
    }

    /** A to-do sheet marked item by item is saved; the finished sheet then offers the repair report for its abnormal items. */
    @Test
    fun patrolSheetSubmitThenReport() {
        val sheet = open<PollingRepairTaskDetailsActivity>("patrol_scheme_id" to "P1")
        val b = sheet.requireViewBinding()
        // The list must hold three items. The item named 风机 is marked abnormal and every other
        // item normal, so 风机 is the only abnormal equipment item.
        rows(b.listItem, 3).map { ItemPollingRepairTaskDetailsBinding.bind(it) }.forEach { tap(if (it.tvName.text == "风机") it.tvYc else it.tvZc) }
        tap(b.tvSzZc)
        tap(b.tvOtherYc)
        // The "other" item is marked abnormal but has no description yet, so confirming must still
        // be disabled.
        assertTrue(!b.btnQr.isEnabled)
        b.etOther.setText("格栅堵塞")
        tap(b.btnQr)
        // Saving is done once the sheet starts finishing.
        AppHarness.waitFor { sheet.isFinishing }

        val done = open<PollingRepairTaskDetailsActivity>("patrol_scheme_id" to "P1").requireViewBinding()
        // Reopening the same scheme loads it as finished, and the button then reads 去报修 instead of
        // submitting.
        AppHarness.waitFor { done.btnQr.text == "去报修" }
        assertEquals(listOf("异常", "正常", "格栅堵塞"), listOf(done.tvOtherStauts.text, done.tvSzStauts.text, done.etOther.text).map { it.toString() })
        tap(done.btnQr)
        // The binding's root context is the reopened activity, which next() needs as the parent.
        val report = next<RepairReportSubmitActivity>(done.root.context as PollingRepairTaskDetailsActivity)
        // The report lists only the abnormal items: 风机 under equipment faults, then the other
        // fault.
        assertEquals(listOf("设备故障-风机", "其他故障"),
            rows(report.requireViewBinding().listItem, 2).map { ItemEpairReportSubmitBinding.bind(it).tvTitile.text.toString() })
    }

    /** The report's photo is uploaded first and the save carries its stored key; the details screen shows it by that key. */
    @Test
    fun repairReportUploadsPhotoThenSaves() {
        val report = open<RepairReportSubmitActivity>("patrol_scheme_id" to "P5")
        val row = ItemEpairReportSubmitBinding.bind(rows(report.requireViewBinding().listItem, 1)[0])
        // The two taps set what the saved record shows as repairs_level "2" and
        // is_maintenance_itself "1".
        tap(row.tvGao)
        tap(row.tvShi)
        row.etContent.setText("皮带断裂")
        val shot = photo("fan")
        // The photo is delivered as the picker's result before confirming, so the save has an
        // image to upload.
        pickPhotos(report, shot)
        tap(report.requireViewBinding().btnQr)
        AppHarness.waitFor { report.isFinishing }

        val item = api("patrola/getAppSchemeCompleteRepairsDetails", "patrol_scheme_id" to "P5").asJsonObject.getAsJsonArray("repairsDetailsList")[0].asJsonObject
        assertEquals(listOf("皮带断裂", "2", "1"), listOf("repairs_content", "repairs_level", "is_maintenance_itself").map { item[it].asString })
        val key = item.getAsJsonArray("repairs_img").single().asString
        // A key of this form shows the photo was uploaded to the store and not saved as a local
        // path.
        assertTrue(key, key.startsWith("SDM_APPLET/"))
        // The stored object's bytes must equal the temp file's, so the upload carried the file
        // itself.
        assertArrayEquals(shot.readBytes(), stored(key))
        val details = open<RepairReportDetailsActivity>("patrol_scheme_id" to "P5")
        val shown = ItemEpairReportDetailsBinding.bind(rows(details.requireViewBinding().listItem, 1)[0])
        // The details screen tags each image view with its key, which lets the test compare it
        // with the saved value.
        assertEquals(key, rows(shown.listImage, 1)[0].findViewById<View>(R.id.iv_imag).tag)
    }

    /** A sent-back report is resubmitted with its stored photo and level kept and a new photo uploaded. */
    @Test
    fun resubmitKeepsStoredPhotos() {
        val again = open<RepairReportAgainSubmitActivity>("patrol_scheme_id" to "P8")
        val row = ItemEpairReportSubmitBinding.bind(rows(again.requireViewBinding().listItem, 1)[0])
        val shot = photo("again")
        pickPhotos(again, shot)
        // Tapping the level already chosen keeps it.
        tap(row.tvDi)
        tap(again.requireViewBinding().btnQr)
        AppHarness.waitFor { again.isFinishing }

        val report = api("patrola/getAppSchemeCompleteRepairsDetails", "patrol_scheme_id" to "P8").asJsonObject
        // After a resubmission the report's repairs_state is back to 0.
        assertEquals(0, report["repairs_state"].asInt)
        val item = report.getAsJsonArray("repairsDetailsList")[0].asJsonObject
        // The level stays "0", so tapping the chosen level again did not clear it.
        assertEquals("0", item["repairs_level"].asString)
        val keys = item.getAsJsonArray("repairs_img").map { it.asString }
        // The stored photo is kept first and the newly uploaded one comes after it, in keys[1].
        assertEquals("SDM_APPLET/sample.png", keys[0])
        assertArrayEquals(shot.readBytes(), stored(keys[1]))
    }
}
