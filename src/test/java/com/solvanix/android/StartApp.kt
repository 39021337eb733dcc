/*
 * Runs the app the way a user starts it and prints every screen it reaches. launch builds
 * SplashActivity and returns the activity it starts. On a fresh start that is the login screen,
 * where the test enters a server user, ticks the agreement box and logs in. The test then taps
 * each of the main screen's tabs in turn and checks the fragment shown and the stored tab index. A
 * second launch at the end must go straight to MainActivity, because the login is now stored.
 */
package com.solvanix.android

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.solvanix.android.main.ui.MainActivity
import com.solvanix.android.main.ui.SplashActivity
import com.solvanix.android.my.login.ui.LoginActivity
import com.solvanix.android.my.mine.MyFragment
import com.solvanix.workbench.gzt.ui.GztFragment
import com.solvanix.workbench.home.HomeListFragment
import com.tordatia.baselibrary.R
import com.tordatia.baselibrary.data.LocalData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The start command (README "Start the app"): starts the server replacement, launches the launcher
 * activity and prints each screen it reaches: the login screen on a fresh start, then the main
 * screen's three tabs, with no update dialog, after logging in on that screen with a user from the server's data.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Before
    fun setUp() = AppHarness.start()

    @Test
    fun start() {
        val login = launch()
        assertTrue(login is LoginActivity)
        Screens.print("登录 (fresh start)", login.window.decorView)
        login.findViewById<android.widget.EditText>(com.solvanix.android.R.id.et_phone).setText("13800000000")
        login.findViewById<android.widget.EditText>(com.solvanix.android.R.id.et_pwd).setText("abc123456")
        // The agreement box must be ticked before the login tap, or the login is refused with a
        // message instead.
        Screens.tap(login.findViewById(com.solvanix.android.R.id.iv_select_agress))
        Screens.tap(login.findViewById(com.solvanix.android.R.id.btn_logo))
        // No source activity is passed, so the main screen is looked for in the application's
        // started activities.
        val main = Screens.next() as FragmentActivity
        assertTrue(main is MainActivity)
        val tabs = listOf(R.id.mall_ll_menu_home to HomeListFragment::class.java, R.id.mall_ll_menu_gzt to GztFragment::class.java,
            R.id.mall_ll_menu_my to MyFragment::class.java)
        tabs.forEachIndexed { i, (menu, cls) ->
            Screens.tap(main.findViewById(menu))
            // single fails if no fragment or more than one fragment is visible, so this also
            // checks that switching tabs hides the previous tab.
            val shown = main.supportFragmentManager.fragments.single { !it.isHidden }
            assertEquals(cls, shown.javaClass)
            // The stored index starts at 1: home is 1, the second tab is 2 and "my" is 3, matching
            // i + 1.
            assertEquals(i + 1, LocalData.instance.selectIndxe)
            Screens.print("主页 tab ${i + 1}: ${shown.javaClass.simpleName}", main.window.decorView)
        }
        assertTrue("no update dialog: the server announces the app's own version", ShadowDialog.getShownDialogs().none { it.isShowing })
        // Launching again skips the login screen because the user and session from the login above
        // are still stored.
        assertTrue(launch() is MainActivity)
    }

    /** Launches the launcher activity and returns the screen it opens. */
    private fun launch(): Activity = Screens.next(Robolectric.buildActivity(SplashActivity::class.java).setup().get())
}
