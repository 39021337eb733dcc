package com.solvanix.workbench.home

import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.solvanix.android.AppHarness
import com.solvanix.workbench.R
import com.solvanix.workbench.home.widget.FlowViewGroup
import com.solvanix.workbench.sitedetails.ui.SiteDetailsActivity
import com.tordatia.baselibrary.data.LocalData
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeListFragmentTest {
    private lateinit var list: ListView

    @Before
    fun setUp() {
        AppHarness.start()
        AppHarness.login()
        LocalData.instance.selectIndxe = 1
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, HomeListFragment.newInstance()).commitNow()
        list = activity.findViewById(R.id.recyclerView_list)
    }

    private fun names() = (0 until list.adapter.count).map { list.adapter.getView(it, null, list).findViewById<TextView>(R.id.tv_name).text.toString() }

    /** Picks a tag of the filter pop-up that tapping [bar] opens. */
    private fun pick(bar: Int, tag: String) {
        list.rootView.findViewById<View>(bar).performClick()
        val flow = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<FlowViewGroup>(R.id.list_content)
        (0 until flow.childCount).map { flow.getChildAt(it).findViewById<TextView>(R.id.tv_content) }.first { it.text == tag }.performClick()
    }

    @Test
    fun listLoadsOnShowAndFiltersByStationState() {
        AppHarness.waitFor { list.adapter.count == 3 }
        pick(R.id.ly_sz_status, "运行")
        AppHarness.waitFor { names() == listOf("东湖村污水处理站") }
        list.adapter.getView(0, null, list).findViewById<View>(R.id.ly_itme).performClick()
        val started = shadowOf(list.context as AppCompatActivity).nextStartedActivity
        assertEquals(SiteDetailsActivity::class.java.name, started.component!!.className)
        assertEquals("ws1", started.getStringExtra("water_station_id"))
    }
}
