/*
 * Drives the debug-data screens through Robolectric against the harness's logged-in session: the
 * list, its details, the new-record input screen and the edit screen. setUp starts the harness and
 * logs in before each test. Each screen helper polls with wait until the replies have filled its
 * views, so no assertion reads an empty screen. The first test checks that backing out of a
 * half-filled input leaves a debugData draft and one alarm, and that a full save clears both. It
 * also checks that a second record for the same station is refused and that an edit shows on
 * freshly opened details. The second test fires the draft alarm and opens its notification.
 */
package com.solvanix.workbench.debugdata

import android.app.NotificationManager
import android.content.Context
import com.solvanix.android.AppHarness
import com.solvanix.workbench.R
import com.solvanix.workbench.debugdata.ui.DebugDataActivity
import com.solvanix.workbench.debugdata.ui.DebugDataDetailsActivity
import com.solvanix.workbench.debugdata.ui.DebugInputDataActivity
import com.solvanix.workbench.debugdata.ui.DebugInputEditActivity
import com.solvanix.workbench.debugdata.ui.InputDataActivity
import com.solvanix.workbench.operationinspection.OpsKit.alarms
import com.solvanix.workbench.operationinspection.OpsKit.group
import com.solvanix.workbench.operationinspection.OpsKit.next
import com.solvanix.workbench.operationinspection.OpsKit.row
import com.solvanix.workbench.operationinspection.OpsKit.station
import com.solvanix.workbench.operationinspection.OpsKit.stationAndDate
import com.solvanix.workbench.operationinspection.OpsKit.summary
import com.solvanix.workbench.operationinspection.OpsKit.tap
import com.solvanix.workbench.operationinspection.OpsKit.texts
import com.solvanix.workbench.operationinspection.OpsKit.wait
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
class DebugDataTest {
    @Before
    fun setUp() {
        AppHarness.start()
        AppHarness.login()
    }

    /**
     * Builds the list through its whole lifecycle and waits until the adapter has at least one
     * item. A missing adapter counts as zero, so the wait keeps polling instead of throwing.
     */
    private fun list(): DebugDataActivity {
        val list = Robolectric.buildActivity(DebugDataActivity::class.java).setup().get()
        wait { (list.requireViewBinding().smartrefreshLayout.recyclerViewList.adapter?.itemCount ?: 0) > 0 }
        return list
    }

    /**
     * Taps the ly_item view of row 0 and takes the activity that tap started. It then waits for
     * tvContent to fill, which marks the details as loaded. Only row 0 is ever opened, so callers
     * get whatever record the list puts first.
     */
    private fun details(list: DebugDataActivity): DebugDataDetailsActivity {
        tap(row(list.requireViewBinding().smartrefreshLayout.recyclerViewList, 0).findViewById(R.id.ly_item))
        val details = next(list, DebugDataDetailsActivity::class.java)
        wait { details.requireViewBinding().tvContent.text.isNotEmpty() }
        return details
    }

    /**
     * Takes the input activity started from [from] and waits until its view model's
     * workingWaterListBean has a value, before any station is picked.
     */
    private fun input(from: android.app.Activity): DebugInputDataActivity {
        val a = next(from, DebugInputDataActivity::class.java)
        wait { a.requireViewModel().workingWaterListBean.value != null }
        return a
    }

    @Test
    fun listDetailsNewAndEdit() {
        var list = list()
        assertEquals("东湖村污水处理站", details(list).requireViewBinding().tvWaterStationName.text.toString())

        tap(list.requireViewBinding().btnAdd)
        var a = input(list)
        stationAndDate(a, 2)
        // Backing out after only a station and date must keep a draft: the debugData preference
        // must contain ws3, and exactly one alarm must be scheduled.
        a.onBackPressed()
        assertTrue(SharedPreferencesUtils.getStringDate("debugData").contains("ws3"))
        assertEquals(1, alarms().size)
        tap(list.requireViewBinding().btnAdd)
        a = input(list)
        val b = a.requireViewBinding()
        // The reopened input shows 南塘村污水处理站 without a new pick, which shows the draft was
        // restored.
        assertEquals("南塘村污水处理站", b.tvName.text.toString())
        b.etCl.setText("6.5")
        // Fills every group of each recycler view, with group index g counting from 0. Each call
        // gets the editor activity class and the values to type.
        for (g in 0..3) group(a, b.recyclerView1, g, InputDataActivity::class.java, "08:00", "09:30")
        for (g in 0..1) group(a, b.recyclerView2, g, InputDataActivity::class.java, "10:00", "2.5")
        for (g in 0..1) group(a, b.recyclerView3, g, InputDataActivity::class.java, "10:30", "2", "0.4", "1.8")
        group(a, b.recyclerView4, 0, InputDataActivity::class.java, "11:00", "25", "30")
        summary(a, "调试正常")
        tap(b.btnQr)
        wait { a.isFinishing }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        // A successful save must empty the draft preference and cancel its alarm.
        assertEquals("", SharedPreferencesUtils.getStringDate("debugData"))
        assertEquals(0, alarms().size)

        tap(list.requireViewBinding().btnAdd)
        a = input(list)
        stationAndDate(a, 2)
        station(a, 2) // the debug screen checks a station picked after the date
        // The wait ends once a toast other than 保存成功 appears. That toast must then report 已有调试数据记录
        // for the station saved above.
        wait { ShadowToast.getTextOfLatestToast() != "保存成功" }
        assertTrue(ShadowToast.getTextOfLatestToast().contains("已有调试数据记录"))

        // A new list instance fetches the saved records afresh instead of reading the old adapter.
        list = list()
        val details = details(list)
        assertTrue(texts(details.requireViewBinding().recyclerView1).contains("开始: 08:00 | 结束: 09:30"))
        tap(details.requireViewBinding().btnBj)
        val edit = next(details, DebugInputEditActivity::class.java)
        edit.requireViewBinding().etCl.setText("9")
        // Only the start time of group 0 is retyped, so its end time 09:30 must survive, as the
        // check below expects.
        group(edit, edit.requireViewBinding().recyclerView1, 0, InputDataActivity::class.java, "08:30")
        tap(edit.requireViewBinding().btnQr)
        wait { edit.isFinishing }
        val again = details(list())
        // The first argument is the failure message, so a mismatch prints the actual tvCl text.
        assertTrue(again.requireViewBinding().tvCl.text.toString(), again.requireViewBinding().tvCl.text.startsWith("污泥投加量：9"))
        assertTrue(texts(again.requireViewBinding().recyclerView1).contains("开始: 08:30 | 结束: 09:30"))
    }

    @Test
    fun draftReminderOpensInputWithDraft() {
        val list = list()
        tap(list.requireViewBinding().btnAdd)
        val a = input(list)
        stationAndDate(a, 1)
        a.onBackPressed()
        // single() fails unless exactly one alarm is scheduled for the draft.
        val alarm = alarms().single()
        alarm.operation!!.send()
        // Polls the shadow NotificationManager until it holds one notification, which is then read
        // by id 1.
        wait { shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).size() == 1 }
        val n = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotification(1)
        assertEquals("您当前有一条调试日报待完善，请在今日尽快处理", n.extras.getString("android.text"))
        // Builds the input activity from the notification's saved content intent. It must show the
        // draft's station, which proves the reminder reopens the draft.
        val opened = Robolectric.buildActivity(DebugInputDataActivity::class.java, shadowOf(n.contentIntent).savedIntent).setup().get()
        assertEquals("西岭村污水处理站", opened.requireViewBinding().tvName.text.toString())
    }
}
