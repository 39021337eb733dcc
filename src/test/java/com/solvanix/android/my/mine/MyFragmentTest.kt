/*
 * Tests the "my" tab of the main screen. It must show the logged-in user's name, phone, company
 * and post, and log out through a confirmation dialog that opens exactly one login screen and
 * clears the stored user. The change-password entry on the same tab must open the new-password
 * step. text reads a TextView's text as a String.
 */
package com.solvanix.android.my.mine

import android.app.Activity
import android.widget.TextView
import com.solvanix.android.AppHarness
import com.solvanix.android.R
import com.solvanix.android.Screens
import com.solvanix.android.main.ui.MainActivity
import com.solvanix.android.my.forgetpass.ui.ForgetPassWordTwoActivity
import com.solvanix.android.my.login.ui.LoginActivity
import com.tordatia.baselibrary.data.LocalData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyFragmentTest {
    @Before
    fun setUp() = AppHarness.start()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun showsUserAndLogsOut() {
        AppHarness.login()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        Screens.tap(main.findViewById(R.id.mall_ll_menu_my))
        // The expected values are the server's data for the default login user.
        assertEquals(listOf("张建国", "13800000000", "城乡水务运维有限公司", "运维主管"),
            listOf(R.id.tv_user_name, R.id.tv_user_phone, R.id.tv_user_bm, R.id.tv_user_zw).map { main.text(it) })
        // Resuming again must not add a second logout observer (one login screen per logout).
        controller.pause().resume()
        // The logout asks for confirmation, and only the dialog's yes button continues.
        Screens.tap(main.findViewById(R.id.tv_out))
        Screens.tap(Screens.dialogView(R.id.yes))
        AppHarness.waitFor(30_000) { main.isFinishing }
        // nextStartedActivity consumes what it returns, so the next call below checks that no
        // second login screen was started.
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertNull(shadowOf(main).nextStartedActivity)
        // The stored phone is emptied by the logout.
        assertEquals("", LocalData.instance.getUserPhone())
    }

    @Test
    fun changePasswordOpensNewPasswordScreen() {
        AppHarness.login()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Screens.tap(main.findViewById(R.id.mall_ll_menu_my))
        Screens.tap(main.findViewById(R.id.ly_change_pwd))
        val two = Screens.next(main) as ForgetPassWordTwoActivity
        // Reached from the "my" tab, the title has no step prefix, unlike the forgotten-password
        // flow.
        assertEquals("设置新密码", two.text(R.id.tv_ts))
    }
}
