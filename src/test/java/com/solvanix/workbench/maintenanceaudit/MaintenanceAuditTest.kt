/*
 * Audits repair order M4 end to end. It opens the audit screen through RepairTestKit, types an
 * opinion, picks a photo and taps the pass button. It then reads the saved record back through the
 * harness API and compares the stored image bytes with the picked file. Last, it opens the
 * reviewed-details screen to check that it shows the opinion and the pass icon.
 */
package com.solvanix.workbench.maintenanceaudit

import com.solvanix.android.AppHarness
import com.solvanix.workbench.R
import com.solvanix.workbench.maintenanceaudit.ui.NormalRepairedDetailsActivity
import com.solvanix.workbench.maintenanceaudit.ui.RepairedReviewedDetailsActivity
import com.solvanix.android.AppHarness.api
import com.solvanix.workbench.pollingrepair.RepairTestKit.open
import com.solvanix.workbench.pollingrepair.RepairTestKit.photo
import com.solvanix.workbench.pollingrepair.RepairTestKit.pickPhotos
import com.solvanix.workbench.pollingrepair.RepairTestKit.stored
import com.solvanix.workbench.pollingrepair.RepairTestKit.tap
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MaintenanceAuditTest {
    @Before
    fun setUp() {
        AppHarness.start()
        AppHarness.login()
    }

    /** An audit needs an opinion; passing it saves the opinion and the uploaded photo, and the reviewed screen shows the result. */
    @Test
    fun auditPassSavesOpinionAndPhoto() {
        val screen = open<NormalRepairedDetailsActivity>("maintenance_id" to "M4")
        val b = screen.requireViewBinding()
        // tvName fills once the order has loaded, so the checks below act on a loaded screen.
        AppHarness.waitFor { b.tvName.text.isNotEmpty() }
        // The pass button is disabled before any opinion is typed.
        assertTrue(!b.tvPress.isEnabled)
        b.tvInputContent.setText("维修合格")
        val shot = photo("audit")
        pickPhotos(screen, shot)
        tap(b.tvPress)
        // The screen finishes only after the submit succeeds, so the record can be read back next.
        AppHarness.waitFor { screen.isFinishing }

        val saved = api("patrola/appMaintenanceApprovalDetails", "maintenance_id" to "M4").asJsonObject
        // The three fields are read as strings and compared at once, so a failure shows all three
        // values.
        assertEquals(listOf("1", "0", "维修合格"), listOf("approval_state", "maintian_approval_state", "approval_content").map { saved[it].asString })
        // The record must hold exactly one image, and the bytes stored returns for it must equal
        // the picked file's bytes.
        assertArrayEquals(shot.readBytes(), stored(saved.getAsJsonArray("approval_img").single().asString))
        val reviewed = open<RepairedReviewedDetailsActivity>("maintenance_id" to "M4").requireViewBinding()
        AppHarness.waitFor { reviewed.tvShContent.text == "维修合格" }
        // createdFromResId tells which drawable resource the status icon was set from.
        assertEquals(R.mipmap.ic_bt_tg, shadowOf(reviewed.ivStatus1.drawable).createdFromResId)
    }
}
