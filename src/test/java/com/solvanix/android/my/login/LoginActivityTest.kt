/*
 * Tests the login screen's validation. setUp builds a new login screen for each test.
 * tapLoginShows clears earlier toasts, taps login and waits until the given message appears.
 * Clearing matters because an identical toast from an earlier step would otherwise end the wait at
 * once.
 */
package com.solvanix.android.my.login

import android.widget.EditText
import com.solvanix.android.AppHarness
import com.solvanix.android.R
import com.solvanix.android.Screens
import com.solvanix.android.my.login.ui.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private lateinit var login: LoginActivity

    @Before
    fun setUp() {
        AppHarness.start()
        login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    }

    private fun field(id: Int) = login.findViewById<EditText>(id)

    private fun tapLoginShows(message: String) {
        ShadowToast.reset()
        Screens.tap(login.findViewById(R.id.btn_logo))
        AppHarness.waitFor(30_000) { ShadowToast.showedToast(message) }
    }

    @Test
    fun refusedLoginsEndInTheirMessages() {
        field(R.id.et_phone).setText("13800000000")
        // abc1234567 is not this user's password (the start command logs in with abc123456), so
        // the server refuses it.
        field(R.id.et_pwd).setText("abc1234567")
        // The agreement check comes before the server call, so this message appears first even
        // with a wrong password.
        tapLoginShows("您还未选择同意服务协议以及隐私政策")
        Screens.tap(login.findViewById(R.id.iv_select_agress))
        tapLoginShows("密码错误")
        field(R.id.et_pwd).setText("")
        // An empty password is refused before any request is made.
        tapLoginShows("密码不能为空")
    }

    @Test
    fun spacesAreStrippedFromThePasswordOnly() {
        field(R.id.et_pwd).setText("abc 123456")
        // The space is removed as it is typed, not when the login is submitted.
        assertEquals("abc123456", field(R.id.et_pwd).text.toString())
        field(R.id.et_phone).setText("138 0000")
        // Typing into the phone field leaves the password as it was, so only the password field
        // strips spaces.
        assertEquals("abc123456", field(R.id.et_pwd).text.toString())
    }
}
