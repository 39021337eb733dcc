/*
 * Tests the forgotten-password flow. getCode types a phone number and taps the send-code label.
 * The happy path goes from the login screen to step one, requests a code, and waits for it in the
 * view model and for the countdown. It then enters the code, sets the same password in step two
 * and returns to the login screen with the phone filled in. The refusal test expects a toast for
 * an unknown phone and another for a wrong code.
 */
package com.solvanix.android.my.forgetpass

import android.widget.EditText
import android.widget.TextView
import com.solvanix.android.AppHarness
import com.solvanix.android.R
import com.solvanix.android.Screens
import com.solvanix.android.my.forgetpass.ui.ForgetPassWordFirstActivity
import com.solvanix.android.my.forgetpass.ui.ForgetPassWordTwoActivity
import com.solvanix.android.my.login.ui.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ForgetPassWordTest {
    @Before
    fun setUp() = AppHarness.start()

    /**
     * An extension, so both tests can call it on whichever first-step screen they hold.
     */
    private fun ForgetPassWordFirstActivity.getCode(phone: String) {
        findViewById<EditText>(R.id.et_phone).setText(phone)
        Screens.tap(findViewById(R.id.tv_code))
    }

    @Test
    fun codeFromServerLeadsToNewPasswordAndLogin() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        Screens.tap(login.findViewById(R.id.tv_forget_pwd))
        val first = Screens.next(login) as ForgetPassWordFirstActivity
        first.getCode("13900000001")
        // The code arrives asynchronously in the view model's verifyCode, which the test reads in
        // place of an SMS.
        AppHarness.waitFor(30_000) { first.requireViewModel().verifyCode.value != null }
        val tvCode = first.findViewById<TextView>(R.id.tv_code)
        // The label's text ends in the countdown suffix only while counting, and the label must
        // stay disabled during that time.
        AppHarness.waitFor(30_000) { tvCode.text.endsWith(" s后重发") }
        assertFalse(tvCode.isEnabled)
        first.findViewById<EditText>(R.id.et_code).setText(first.requireViewModel().verifyCode.value)
        Screens.tap(first.findViewById(R.id.btn_next))
        // The second step is started from the first-step activity, so it is looked for there.
        val two = Screens.next(first) as ForgetPassWordTwoActivity
        assertEquals("第二步：设置新密码", two.findViewById<TextView>(R.id.tv_ts).text.toString())
        // The same password again, so the server's data stays as other tests expect it.
        two.findViewById<EditText>(R.id.et_pwd1).setText("qwe789012")
        two.findViewById<EditText>(R.id.et_pwd2).setText("qwe789012")
        Screens.tap(two.findViewById(R.id.btn_quest))
        val again = Screens.next(two)
        assertTrue(again is LoginActivity)
        // The phone number from the reset is carried over to the login screen's field.
        assertEquals("13900000001", again.findViewById<EditText>(R.id.et_phone).text.toString())
    }

    @Test
    fun unknownPhoneAndWrongCodeAreRefused() {
        val first = Robolectric.buildActivity(ForgetPassWordFirstActivity::class.java).setup().get()
        first.getCode("13600000000")
        // The server refuses 13600000000 because it is not one of its users.
        AppHarness.waitFor(30_000) { ShadowToast.showedToast("此账号不是该系统用户") }
        first.getCode("13900000001")
        AppHarness.waitFor(30_000) { first.requireViewModel().verifyCode.value != null }
        // Prefixing "x" makes the entered code differ from the issued one while keeping its
        // digits.
        first.findViewById<EditText>(R.id.et_code).setText("x" + first.requireViewModel().verifyCode.value)
        Screens.tap(first.findViewById(R.id.btn_next))
        // The refusal happens without waiting, so the comparison is made on the screen before any
        // request.
        assertTrue(ShadowToast.showedToast("验证码不正确"))
    }
}
