/*
 * Checks both agreement links on the login screen. Each tap opens a web screen whose title matches
 * the link, and the web view loads the matching page bundled in the assets. The test also reads
 * each page directly and confirms that it mentions its own title.
 */
package com.solvanix.android.main.ui

import android.webkit.WebView
import android.widget.TextView
import com.solvanix.android.AppHarness
import com.solvanix.android.R
import com.solvanix.android.Screens
import com.solvanix.android.my.login.ui.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    @Before
    fun setUp() = AppHarness.start()

    @Test
    fun agreementLinksOpenTheirPages() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Each triple holds the link's view id, the title the web screen must show and the asset
        // page name.
        for ((link, title, page) in listOf(Triple(R.id.tv_xy, "服务协议", "agreement"), Triple(R.id.tv_ze, "隐私政策", "privacy"))) {
            Screens.tap(login.findViewById(link))
            // The web screen is started from the login activity, so it is looked for in that
            // activity's queue.
            val web = Screens.next(login)
            assertEquals(title, web.findViewById<TextView>(R.id.tv_base_title).text)
            assertEquals("file:///android_asset/$page.html", shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
            // Reads the asset file itself, so a page swapped for the wrong content fails even if
            // the URL matches.
            assertTrue(String(web.assets.open("$page.html").readBytes()).contains(title))
        }
    }
}
