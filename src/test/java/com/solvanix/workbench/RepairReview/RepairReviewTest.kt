/*
 * Tests reviewing repair reports. review opens the details for a repairs_id, and mark taps an
 * item's pass or fail label. The first test approves R1, then checks the reviewed tab's rows and
 * icons against the server's list and that R1's item now shows as passed. The second test saves a
 * new report with two items and checks which review buttons each combination of marks enables. It
 * then sends the report back and checks that the report screen offers resubmission.
 */
package com.solvanix.workbench.RepairReview

import com.solvanix.android.AppHarness
import com.solvanix.workbench.R
import com.solvanix.workbench.RepairReview.ui.RepairReviewDetailsActivity
import com.solvanix.workbench.databinding.ItemPollingRepairTaskBinding
import com.solvanix.workbench.databinding.ItemRepairReviewDetailsBinding
import com.solvanix.android.AppHarness.api
import com.solvanix.workbench.pollingrepair.RepairTestKit.open
import com.solvanix.workbench.pollingrepair.RepairTestKit.page
import com.solvanix.workbench.pollingrepair.RepairTestKit.rows
import com.solvanix.workbench.pollingrepair.RepairTestKit.tap
import com.solvanix.workbench.pollingrepair.ui.CustomeRepairTaskActivity
import com.solvanix.workbench.pollingrepair.ui.RepairReportDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RepairReviewTest {
    @Before
    fun setUp() {
        AppHarness.start()
        AppHarness.login()
    }

    private fun review(id: String) = open<RepairReviewDetailsActivity>("repairs_id" to id)

    /**
     * Taps whichever of the two labels shows the wanted text, so the pass and fail positions can
     * be swapped. single fails if neither label or both labels match.
     */
    private fun ItemRepairReviewDetailsBinding.mark(ok: Boolean) = tap(listOf(tvNormal, tvPress).single { it.text == if (ok) "通过" else "不通过" })

    /** Approving a report closes the review; the reviewed tab lists every report with its state's icon; the report shows its items' marks. */
    @Test
    fun approveShowsInReviewedList() {
        val screen = review("R1")
        ItemRepairReviewDetailsBinding.bind(rows(screen.requireViewBinding().listItem, 1)[0]).mark(true)
        // On the screen binding, tvPress is the agree button; tvNopress and tvBohui are disagree
        // and send back, as the enabled states below show.
        tap(screen.requireViewBinding().tvPress)
        // A finished screen is the sign that the server accepted the approval.
        AppHarness.waitFor { screen.isFinishing }

        val tab = page(open<CustomeRepairTaskActivity>("title" to "报修审核", "position" to 1), 1)
        val shown = rows(tab.recyclerViewList).map { ItemPollingRepairTaskBinding.bind(it) }
            .map { it.tvTime.text.toString() to shadowOf(it.ivImg3.drawable).createdFromResId }
        // The list is indexed by repair_approval_state, so a state outside 0..2 throws.
        val icons = listOf(R.mipmap.ic_sh_press, R.mipmap.ic_sh_normal, R.mipmap.ic_sh_bh)   // agreed, not agreed, sent back
        // Built from the same list with a page size of 20, which assumes every reviewed report
        // fits on one page.
        val expected = api("patrola/appRepairsApprovalList", "repairs_state" to 1, "pageNumber" to 1, "pageSize" to 20).asJsonObject.getAsJsonArray("list")
            .map { it.asJsonObject }.map { "审核时间：" + it["approval_date"].asString to icons[it["repair_approval_state"].asInt] }
        assertEquals(expected, shown)
        assertEquals(R.mipmap.ic_sh_press, shown[0].second)
        // A page size of 1 returns only the newest review, which must be R1, matching the agreed
        // icon in the first row above.
        assertEquals("R1", api("patrola/appRepairsApprovalList", "repairs_state" to 1, "pageNumber" to 1, "pageSize" to 1).asJsonObject
            .getAsJsonArray("list")[0].asJsonObject["repairs_id"].asString)
        // Reopening R1 shows its item marked as passed.
        assertEquals("通过", ItemRepairReviewDetailsBinding.bind(rows(review("R1").requireViewBinding().listItem, 1)[0]).tvReportStatus.text.toString())
    }

    /** Rules: all items refused allows only 不同意, a mix allows 同意 or 驳回; sending back lets the reporter resubmit. */
    @Test
    fun reviewButtonsFollowMarksAndSendBack() {
        // Two new items (empty repairs_detail_id) for scheme P4, which the review marks
        // differently below.
        val items = """[{"add_type":"0","is_maintenance_itself":"0","patrol_detail_id":"P4-1","repairs_content":"漏水","repairs_detail_id":"","repairs_detail_type":"0","repairs_img":"","repairs_level":"1"},
            {"add_type":"0","is_maintenance_itself":"1","patrol_detail_id":"P4-2","repairs_content":"异响","repairs_detail_id":"","repairs_detail_type":"0","repairs_img":"","repairs_level":"0"}]"""
        // The save answers with the new report's repairs_id as a JSON string.
        val id = api("patrola/appSubmitSaveRepairs", "patrol_scheme_id" to "P4", "repairs_id" to "", "repairsDetails" to items).asString
        val screen = review(id)
        val b = screen.requireViewBinding()
        val marks = rows(b.listItem, 2).map { ItemRepairReviewDetailsBinding.bind(it) }
        // When both items are refused, only tvNopress is enabled.
        marks.forEach { it.mark(false) }
        assertEquals(listOf(false, true, false), listOf(b.tvPress, b.tvNopress, b.tvBohui).map { it.isEnabled })
        // With one item passed and one refused, agree and send back are enabled, and disagree is
        // not.
        marks[0].mark(true)
        assertEquals(listOf(true, false, true), listOf(b.tvPress, b.tvNopress, b.tvBohui).map { it.isEnabled })
        tap(b.tvBohui)
        AppHarness.waitFor { screen.isFinishing }

        val report = open<RepairReportDetailsActivity>("patrol_scheme_id" to "P4").requireViewBinding()
        // Waits for the report to load. After a send back, both btnQr and btnBx show, and the
        // status icon is the sent-back one.
        AppHarness.waitFor { report.btnQr.visibility == android.view.View.VISIBLE }
        assertEquals(android.view.View.VISIBLE, report.btnBx.visibility)
        assertEquals(R.mipmap.ic_bt_bh, shadowOf(report.ivStatus1.drawable).createdFromResId)
    }
}
