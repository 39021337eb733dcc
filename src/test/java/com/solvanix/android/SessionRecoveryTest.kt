/*
 * Tests how the app recovers when a request fails because of the session. In one case the server
 * has already ended the stored session; in the other, the stored credentials no longer log in.
 * Both cases use changePassword as the request that hits the error, after setUp has logged in as
 * the 13900000001 user. Each test asserts on the screen the submit leads to.
 */
package com.solvanix.android

import android.content.Intent
import android.widget.EditText
import com.solvanix.android.my.forgetpass.ui.ForgetPassWordTwoActivity
import com.solvanix.android.my.login.ui.LoginActivity
import com.tordatia.baselibrary.BuildConfig
import com.tordatia.baselibrary.data.LocalData
import com.tordatia.baselibrary.utils.Md5Util
import com.tordatia.baselibrary.utils.SharedPreferencesUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/** BaseRepo.resumeLogin on a 403 and goLogin on an account error, driven by the change-password call. */
@RunWith(RobolectricTestRunner::class)
class SessionRecoveryTest {
    @Before
    fun setUp() {
        AppHarness.start()
        AppHarness.login("13900000001", "qwe789012")
    }

    /** Submits the change-password screen (same password, keeping the server's data) and returns the screen it opens. */
    private fun changePassword(): android.app.Activity {
        // The phone matches the logged-in user, so the server accepts the change for that account.
        val intent = Intent().putExtra("phone", "13900000001").putExtra("type", "2")
        // The screen is built directly with these extras rather than reached through the menu.
        val two = Robolectric.buildActivity(ForgetPassWordTwoActivity::class.java, intent).setup().get()
        two.findViewById<EditText>(R.id.et_pwd1).setText("qwe789012")
        two.findViewById<EditText>(R.id.et_pwd2).setText("qwe789012")
        Screens.tap(two.findViewById(R.id.btn_quest))
        // Waits for whichever activity the submit starts: the login screen in both tests here.
        return Screens.next(two)
    }

    @Test
    fun expiredSessionLogsInAgainAndRetries() {
        // The server ends the stored session.
        val logOut = URL("${BuildConfig.BASE_URL}/applet/appletLogin/logOut").openConnection() as HttpURLConnection
        // Calls the server's logout directly over HTTP with the stored session id. The app is
        // bypassed, so it still holds a session the server no longer accepts.
        logOut.requestMethod = "POST"
        logOut.setRequestProperty("session_id", SharedPreferencesUtils.getStringDate("session_id"))
        // Confirms that the server really ended the session before the app's request is sent.
        assertTrue(String(logOut.inputStream.readBytes()).contains("\"res_code\":200"))
        // Reached only if the retried update was accepted.
        assertTrue(changePassword() is LoginActivity)
    }

    @Test
    fun accountErrorClearsUserAndOpensLogin() {
        // Stores the same phone with the hash of a password the server rejects, so the automatic
        // re-login ends in an account error.
        LocalData.instance.saveLocal("13900000001", Md5Util.md5("wrong-pass1"), "expired")
        assertTrue(changePassword() is LoginActivity)
        assertTrue(ShadowToast.showedToast("密码错误"))
        // The stored user is cleared, so the login screen starts empty.
        assertEquals("", LocalData.instance.getUserPhone())
    }
}
