/*
 * Checks that MainActivity keeps its selected tab when it is recreated. The test taps the "my" tab
 * and recreates the activity through the same controller. It then expects MyFragment to be the
 * only visible fragment, its menu icon to be selected and the stored tab index to be 3.
 */
package com.solvanix.android.main.ui

import android.view.View
import com.solvanix.android.AppHarness
import com.solvanix.android.R
import com.solvanix.android.Screens
import com.solvanix.android.my.mine.MyFragment
import com.tordatia.baselibrary.data.LocalData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun recreatedKeepsItsTab() {
        AppHarness.start()
        AppHarness.login()
        // The controller is kept so that the same activity can be recreated below.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        Screens.tap(controller.get().findViewById(R.id.mall_ll_menu_my))
        // recreate returns the new instance, and every assertion reads that instance, not the old
        // one.
        val main = controller.recreate().get()
        assertEquals(MyFragment::class.java, main.supportFragmentManager.fragments.single { !it.isHidden }.javaClass)
        assertTrue(main.findViewById<View>(R.id.mall_iv_menu_my).isSelected)
        assertEquals(3, LocalData.instance.selectIndxe)
    }
}
