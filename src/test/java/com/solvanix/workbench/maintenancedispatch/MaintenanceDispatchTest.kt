/*
 * Dispatches a waiting repair order and opens its photo viewer. Pickers are started for result,
 * and Robolectric does not route their results back on its own. So returnTo takes the caller's
 * last started-for-result request code and the picker's result code and intent, and delivers them
 * through callOnActivityResult. The dispatch test picks 李师傅 and a date, confirms, and reopens
 * order A1 in the dispatched-details screen to check the repairer and the dispatched icon. The
 * viewer test taps the order's first photo and checks that the pager holds one page for that
 * image.
 */
package com.solvanix.workbench.maintenancedispatch

import android.app.Activity
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.solvanix.android.AppHarness
import com.solvanix.workbench.R
import com.solvanix.workbench.databinding.ItemSelectUserBinding
import com.solvanix.workbench.image.ui.ImageDetailFragment2
import com.solvanix.workbench.image.ui.ImagePage2Activity
import com.solvanix.workbench.maintenancedispatch.entity.RepairsImg
import com.solvanix.workbench.maintenancedispatch.ui.OrderedDetailsActivity
import com.solvanix.workbench.maintenancedispatch.ui.SelectUnlimitedDateActivity
import com.solvanix.workbench.maintenancedispatch.ui.SelectUserActivity
import com.solvanix.workbench.maintenancedispatch.ui.WaitingListDetailsActivity
import com.solvanix.workbench.pollingrepair.RepairTestKit.next
import com.solvanix.workbench.pollingrepair.RepairTestKit.open
import com.solvanix.workbench.pollingrepair.RepairTestKit.rows
import com.solvanix.workbench.pollingrepair.RepairTestKit.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MaintenanceDispatchTest {
    @Before
    fun setUp() {
        AppHarness.start()
        AppHarness.login()
    }

    /** Hands a picker's result back to the screen that asked for it. */
    private fun returnTo(caller: Activity, picker: Activity) = shadowOf(caller).callOnActivityResult(
        shadowOf(caller).nextStartedActivityForResult.requestCode, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

    /** A repairer and a due date are picked for an order to dispatch; the dispatched order shows them. */
    @Test
    fun dispatchOrderToPickedRepairer() {
        val order = open<WaitingListDetailsActivity>("maintenance_allot_id" to "A1")
        val b = order.requireViewBinding()
        // btnQr becomes visible once order A1 has loaded, so the taps below act on a filled
        // screen.
        AppHarness.waitFor { b.btnQr.visibility == View.VISIBLE }
        tap(b.lySelectUser)
        val users = next<SelectUserActivity>(order)
        // Takes three user rows, binds each one, and picks the row whose name is 李师傅. first()
        // fails if no row matches.
        tap(rows(users.requireViewBinding().listWaterSatation, 3).map { ItemSelectUserBinding.bind(it) }.first { it.tvUserName.text == "李师傅" }.ivSelect)
        tap(users.requireViewBinding().btnQr)
        returnTo(order, users)
        // With a repairer but no date, the confirm button must stay disabled.
        assertTrue(!b.btnQr.isEnabled)
        tap(b.lyData)
        val date = next<SelectUnlimitedDateActivity>(order)
        // Confirms without touching the picker, so the picker's default date is returned.
        tap(date.requireViewBinding().btnConfirm)
        returnTo(order, date)
        tap(b.btnQr)
        // The order screen finishes only after the dispatch is saved, so the reopened order
        // already shows it.
        AppHarness.waitFor { order.isFinishing }

        val done = open<OrderedDetailsActivity>("maintenance_allot_id" to "A1").requireViewBinding()
        AppHarness.waitFor { done.tvUserName.text.isNotEmpty() }
        assertEquals("维修人员：李师傅", done.tvUserName.text.toString())
        assertEquals(R.mipmap.ic_bt_ypd, shadowOf(done.ivStatus.drawable).createdFromResId)
    }

    /** An order's photo opens the pager viewer on that photo's address. */
    @Test
    fun orderPhotoOpensViewer() {
        val order = open<WaitingListDetailsActivity>("maintenance_allot_id" to "A1")
        // Taps the image view in the first row of the order's item list.
        tap(rows(order.requireViewBinding().listItem, 1)[0].findViewById<View>(R.id.iv_imag))
        val viewer = next<ImagePage2Activity>(order)
        val pager = viewer.findViewById<ViewPager>(R.id.pager)
        assertEquals(1, pager.adapter!!.count)
        // The viewer's single page fragment carries its image as a RepairsImg parcelable under the
        // key image.
        val page = viewer.supportFragmentManager.fragments.filterIsInstance<ImageDetailFragment2>().single()
        assertTrue(page.requireArguments().getParcelable<RepairsImg>("image")!!.originalUrl.endsWith("/SDM_APPLET/sample.png"))
    }
}
