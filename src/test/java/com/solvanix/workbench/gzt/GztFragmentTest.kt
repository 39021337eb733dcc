/*
 * Checks the workbench tab of the main screen: its tool cells, their badge numbers and the
 * activity each cell starts. workbench builds the main activity, switches to the tab and waits for
 * the 报警 cell. opens and badge find a cell by its exact title text and act on the title's parent
 * view. Badge values must equal the counts from patrola/appIndexPatrolWarnNum. The second test
 * renames two menu keys in the logged-in user's info and checks that the remaining cells still
 * start their own screens.
 */
package com.solvanix.workbench.gzt

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.solvanix.android.AppHarness
import com.solvanix.android.Screens
import com.solvanix.android.main.ui.MainActivity
import com.solvanix.workbench.Laboratory.ui.LaboratoryActivity
import com.solvanix.workbench.R
import com.solvanix.android.AppHarness.api
import com.solvanix.workbench.gzt.GztTestKit.texts
import com.solvanix.workbench.gzt.GztTestKit.waitFor
import com.solvanix.workbench.gzt.ui.AlarminformationActivity
import com.solvanix.workbench.operationinspection.ui.OperationInspectionActivity
import com.solvanix.workbench.pollingrepair.ui.PollingRepairActivity
import com.tordatia.baselibrary.data.UserDefault
import com.tordatia.baselibrary.ktx.GsonUtil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GztFragmentTest {
    @Before
    fun setUp() {
        AppHarness.start()
        AppHarness.login()
    }

    /** The main screen's workbench tab, its menu built. */
    private fun workbench(): Activity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Screens.tap(main.findViewById(com.tordatia.baselibrary.R.id.mall_ll_menu_gzt))
        waitFor { main.findViewById<View>(R.id.rvTools).texts("报警").isNotEmpty() }
        return main
    }

    /**
     * Taps the titled cell and returns the class name of the activity it started, or null if none
     * started. single() fails if the title is missing or repeated.
     */
    private fun opens(main: Activity, title: String): String? {
        Screens.tap(main.findViewById<View>(R.id.rvTools).texts(title).single().parent as View)
        return shadowOf(main).nextStartedActivity?.component?.className
    }

    /**
     * Returns the tv_number text only while it is visible, so a hidden badge reads as null, not as
     * a leftover number.
     */
    private fun badge(main: Activity, title: String): String? {
        val number = (main.findViewById<View>(R.id.rvTools).texts(title).single().parent as View).findViewById<TextView>(R.id.tv_number)
        return number.text.toString().takeIf { number.visibility == View.VISIBLE }
    }

    @Test
    fun menuShowsBadgesAndEachCellOpensItsScreen() {
        val counts = api("patrola/appIndexPatrolWarnNum").asJsonObject
        val main = workbench()
        // Polled, since the badge can fill after the 报警 cell first appears.
        waitFor { badge(main, "报警") == counts["message_warning_num"].asString }
        assertEquals(counts["warning_num"].asString, badge(main, "巡检维修"))
        // Each of the two section headers must appear exactly once.
        assertEquals(listOf(1, 1), listOf("日常工作", "科学管理").map { main.findViewById<View>(R.id.rvTools).texts(it).size })
        assertEquals(PollingRepairActivity::class.java.name, opens(main, "巡检维修"))
        assertEquals(LaboratoryActivity::class.java.name, opens(main, "化验室数据"))
        assertEquals(OperationInspectionActivity::class.java.name, opens(main, "运行巡查"))
        assertEquals(AlarminformationActivity::class.java.name, opens(main, "报警"))
    }

    /** Cells are added only for the user's menus; each must still open its own screen. */
    @Test
    fun userWithoutSomeMenusOpensTheRightScreens() {
        // Round-trips the user info through JSON with two menu keys renamed, so the app no longer
        // finds pollingRepair_menu or operationPatrol_menu for this user.
        val json = GsonUtil.getToJson(UserDefault.instance.userInfo)
            .replace("\"pollingRepair_menu\"", "\"x1\"").replace("\"operationPatrol_menu\"", "\"x2\"")
        UserDefault.instance.setUserInfo(GsonUtil.getGson().fromJson(json, UserDefault.UserBean::class.java))
        val main = workbench()
        assertEquals(0, main.findViewById<View>(R.id.rvTools).texts("巡检维修").size)
        assertEquals(LaboratoryActivity::class.java.name, opens(main, "化验室数据"))
        assertEquals(AlarminformationActivity::class.java.name, opens(main, "报警"))
    }
}
