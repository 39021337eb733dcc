/*
 * Tests the update check MainActivity makes against the server's announced version. When the
 * server announces a newer version, the update dialog leads to an install-permission dialog and
 * then to the system settings screen. The test grants the permission and feeds the result back,
 * which starts a DownloadManager request. It then acts as the download itself and expects the
 * completion broadcast to open the installer. When the version is current but notifications are
 * off, a dialog asking for notification permission appears instead.
 */
package com.solvanix.android.main.ui

import android.app.Activity
import android.app.DownloadManager
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import com.solvanix.android.AppHarness
import com.solvanix.android.R
import com.solvanix.android.Screens
import com.tordatia.baselibrary.BuildConfig
import com.tordatia.baselibrary.version.VersionUpdate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.io.File
import java.net.URL

/** The main screen checks the server's version (stubs/server/data.json: the app's own, versionCode 1). */
@RunWith(RobolectricTestRunner::class)
class VersionUpdateTest {
    /**
     * JUnit creates a new test instance for each test, so this is the current test's application.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppHarness.start()
        AppHarness.login()
    }

    @Test
    fun newerVersionGetsInstallPermissionThenDownloadsAndInstalls() {
        // 120 is above the app's versionCode of 1, so the main screen offers an update.
        StubServer.current().setAndroidVersion(120)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The update dialog shows the release notes the server announces.
        assertTrue(Screens.dialogView<TextView>(R.id.tv_msg).text.contains("运行巡查支持补录"))
        Screens.tap(Screens.dialogView(R.id.btn_update))
        assertEquals("获取未知来源权限", Screens.dialogView<TextView>(R.id.tv_title).text.toString())
        // The permission dialog reuses the btn_update id, so the same lookup now finds its button.
        Screens.tap(Screens.dialogView(R.id.btn_update))
        val setting = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, setting.action)
        // The permission is granted before the result is delivered, so the activity sees it
        // allowed and starts the download.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        shadowOf(main).receiveResult(setting, Activity.RESULT_OK, null)
        // VersionUpdate.mDownloadId holds the id of the request it enqueued, which is how the test
        // finds that request.
        val request = shadowOf(shadowOf(app.getSystemService(DownloadManager::class.java)).getRequest(VersionUpdate.mDownloadId))
        assertEquals("${BuildConfig.BASE_URL}/SDM_APPLET/apk/app-1.0.apk", request.uri.toString())
        // Stand in for the system download: fetch the file, then the completion broadcast goes out.
        File(request.destination.path!!).writeBytes(URL(request.uri.toString()).readBytes())
        // The status is set to successful so that the completion handler treats the file as ready.
        request.status = DownloadManager.STATUS_SUCCESSFUL
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        // The completion broadcast reaches its receiver only once the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        val install = shadowOf(app).nextStartedActivity
        // The saved file is named after the announced version code (120) and is handed to the
        // installer through the app's FileProvider.
        assertEquals("content://com.solvanix.android.fileProvider/download/120.apk", install.data.toString())
        assertEquals("application/vnd.android.package-archive", install.type)
    }

    @Test
    fun currentVersionAsksForNotificationPermission() {
        // Notifications are turned off before the activity starts, because the check runs during
        // setup.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals("请设置所有的通知权限，否则消息无法正常使用。", Screens.dialogView<TextView>(R.id.message).text.toString())
    }
}
