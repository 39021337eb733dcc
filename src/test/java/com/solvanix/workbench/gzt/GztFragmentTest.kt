package com.solvanix.workbench.gzt

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.solvanix.android.AppHarness
import com.solvanix.workbench.Laboratory.ui.LaboratoryActivity
import com.solvanix.workbench.gzt.GztTestKit.root
import com.solvanix.workbench.gzt.GztTestKit.server
import com.solvanix.workbench.gzt.GztTestKit.tap
import com.solvanix.workbench.gzt.GztTestKit.texts
import com.solvanix.workbench.gzt.ui.AlarminformationActivity
import com.solvanix.workbench.gzt.ui.GztFragment
import com.solvanix.workbench.operationinspection.ui.OperationInspectionActivity
import com.solvanix.workbench.pollingrepair.ui.PollingRepairActivity
import com.tordatia.baselibrary.data.LocalData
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

    private fun workbench(): AppCompatActivity {
        LocalData.instance.selectIndxe = 2 // as the main screen sets it on the workbench tab
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, GztFragment.newInstance()).commitNow()
        return host
    }

    private fun opens(host: AppCompatActivity, title: String): String? {
        tap(host.root().texts(title).single().parent as View)
        return shadowOf(host).nextStartedActivity?.component?.className
    }

    @Test
    fun menuShowsBadgesAndEachCellOpensItsScreen() {
        val counts = server("patrola/appIndexPatrolWarnNum")
        val host = workbench()
        AppHarness.waitFor { host.root().texts("报警").isNotEmpty() && LocalData.instance.policeNumber != 0 }
        AppHarness.waitFor { badge(host, "报警") == counts["message_warning_num"].asString }
        assertEquals(counts["warning_num"].asString, badge(host, "巡检维修"))
        assertEquals(listOf("日常工作", "科学管理").map { host.root().texts(it).size }, listOf(1, 1))
        assertEquals(PollingRepairActivity::class.java.name, opens(host, "巡检维修"))
        assertEquals(LaboratoryActivity::class.java.name, opens(host, "化验室数据"))
        assertEquals(OperationInspectionActivity::class.java.name, opens(host, "运行巡查"))
        assertEquals(AlarminformationActivity::class.java.name, opens(host, "报警"))
    }

    private fun badge(host: AppCompatActivity, title: String): String? {
        val cell = host.root().texts(title).singleOrNull()?.parent as? android.view.ViewGroup ?: return null
        val number = cell.findViewById<android.widget.TextView>(com.solvanix.workbench.R.id.tv_number)
        return number.text.toString().takeIf { number.visibility == View.VISIBLE }
    }

    /** Cells are added only for the user's menus; each must still open its own screen. */
    @Test
    fun userWithoutSomeMenusOpensTheRightScreens() {
        val user = UserDefault.instance.userInfo
        val json = GsonUtil.getToJson(user).replace("\"pollingRepair_menu\"", "\"x1\"").replace("\"operationPatrol_menu\"", "\"x2\"")
        UserDefault.instance.setUserInfo(GsonUtil.getGson().fromJson(json, UserDefault.UserBean::class.java))
        val host = workbench()
        AppHarness.waitFor { host.root().texts("报警").isNotEmpty() }
        assertEquals(0, host.root().texts("巡检维修").size)
        assertEquals(LaboratoryActivity::class.java.name, opens(host, "化验室数据"))
        assertEquals(AlarminformationActivity::class.java.name, opens(host, "报警"))
    }
}
