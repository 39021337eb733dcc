package com.tordatia.baselibrary.widget

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.tordatia.baselibrary.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainBottomNavigationTest {
    @Test
    fun tabsInflateAndSwitch() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val nav = MainBottomNavigation(activity)
        val events = mutableListOf<String>()
        nav.setMyBottomNavigationListener(object : MainBottomNacigationListener {
            override fun onTabReselected(position: Int) { events += "re$position" }
            override fun onTabSelected(position: Int) { events += "sel$position" }
            override fun onTabUnselected(position: Int) { events += "unsel$position" }
        })
        nav.setDefaultMenu(MainBottomNavigation.MENU_FIRST)
        assertTrue(nav.findViewById<android.view.View>(R.id.mall_iv_menu_home).isSelected)

        nav.findViewById<android.view.View>(R.id.mall_ll_menu_gzt).performClick()
        assertEquals(listOf("sel1", "unsel0"), events)
        assertTrue(nav.findViewById<android.view.View>(R.id.mall_iv_menu_gzt).isSelected)
        assertFalse(nav.findViewById<android.view.View>(R.id.mall_iv_menu_home).isSelected)
        assertEquals(activity.getColor(R.color.color_blue), nav.findViewById<TextView>(R.id.mall_tv_menu_gzt).currentTextColor)
    }
}
