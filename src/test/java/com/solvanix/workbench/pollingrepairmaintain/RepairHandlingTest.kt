/*
 * Checks the repair-handling screens from end to end against the harness backend, after a fresh
 * start and login. Each test opens a maintenance order by its maintenance_allot_id and fills in
 * content and a picked photo. It then confirms and waits for the screen to finish. Last, it reads
 * the saved order back through order() and checks the screen that shows it.
 */
package com.solvanix.workbench.pollingrepairmaintain

import android.view.View
import com.solvanix.android.AppHarness
import com.solvanix.android.AppHarness.api
import com.solvanix.workbench.pollingrepair.RepairTestKit.next
import com.solvanix.workbench.pollingrepair.RepairTestKit.open
import com.solvanix.workbench.pollingrepair.RepairTestKit.photo
import com.solvanix.workbench.pollingrepair.RepairTestKit.pickPhotos
import com.solvanix.workbench.pollingrepair.RepairTestKit.stored
import com.solvanix.workbench.pollingrepair.RepairTestKit.tap
import com.solvanix.workbench.pollingrepairmaintain.ui.AgainRepairedDetailsActivity
import com.solvanix.workbench.pollingrepairmaintain.ui.RepairedDetailsActivity
import com.solvanix.workbench.pollingrepairmaintain.ui.TobeRepairedDetailsActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RepairHandlingTest {
    @Before
    fun setUp() {
        AppHarness.start()
        AppHarness.login()
    }

    /**
     * Reads the order's saved record from the server, which is what the assertions compare
     * against.
     */
    private fun order(id: String) = api("patrola/appMaintenanceDetails", "maintenance_allot_id" to id).asJsonObject

    /** The repair's content and photo are saved with the photo's stored key; the repaired screen shows the content. */
    @Test
    fun repairSavesContentAndUploadedPhoto() {
        // "type" is given as an Int, so open() passes it as an int extra.
        val screen = open<TobeRepairedDetailsActivity>("maintenance_allot_id" to "A2", "type" to 1)
        val b = screen.requireViewBinding()
        // The test waits for the order's name to load, so its details are on screen before input
        // is typed.
        AppHarness.waitFor { b.tvName.text.isNotEmpty() }
        b.tvInputContent.setText("更换水泵")
        val shot = photo("pump")
        pickPhotos(screen, shot)
        tap(b.btnQr)
        AppHarness.waitFor { screen.isFinishing }

        val saved = order("A2")
        assertEquals("更换水泵", saved["maintenance_content"].asString)
        // single() requires exactly one image key. The bytes stored under it must match the picked
        // file.
        assertArrayEquals(shot.readBytes(), stored(saved.getAsJsonArray("maintenance_img").single().asString))
        val repaired = open<RepairedDetailsActivity>("maintenance_allot_id" to "A2").requireViewBinding()
        // The repaired screen is opened fresh, so the content it shows comes from the server.
        AppHarness.waitFor { repaired.tvWxContent.text == "更换水泵" }
    }

    /** A repair the audit sent back offers 再次维修, and the repeat repair goes back to the audit. */
    @Test
    fun sentBackRepairIsRepairedAgain() {
        val repaired = open<RepairedDetailsActivity>("maintenance_allot_id" to "A6")
        // The 再次维修 button shows up only after the order has loaded.
        AppHarness.waitFor { repaired.requireViewBinding().btnQr.visibility == View.VISIBLE }
        tap(repaired.requireViewBinding().btnQr)
        val again = next<AgainRepairedDetailsActivity>(repaired)
        val b = again.requireViewBinding()
        AppHarness.waitFor { b.tvName.text.isNotEmpty() }
        b.tvInputContent.setText("重新清理格栅")
        pickPhotos(again, photo("grid"))
        tap(b.btnQr)
        AppHarness.waitFor { again.isFinishing }

        val saved = order("A6")
        // The repeat repair saves the new content and sets approval_state back to "0".
        assertEquals(listOf("重新清理格栅", "0"), listOf(saved["maintenance_content"].asString, saved["approval_state"].asString))
        // The record holds one image after the repeat, the photo just picked.
        assertEquals(1, saved.getAsJsonArray("maintenance_img").size())
    }
}
