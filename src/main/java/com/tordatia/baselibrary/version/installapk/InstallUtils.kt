/*
 * Drives the app-update flow: it checks or requests permission to install unknown apps, hands a
 * downloaded APK to the system installer, or opens this app's page in an installed app market. It
 * also reads a DownloadManager download's status and percent done. The only shared state is a
 * lazily created DownloadManager. On Android O and later, checkInstallPermission should succeed
 * before install is called, because install itself never checks the permission.
 */
package com.tordatia.baselibrary.version.installapk

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import androidx.core.content.FileProvider
import com.tordatia.baselibrary.ktx.LAN_CHUANG_APPLICATION
import com.tordatia.baselibrary.utils.LogUtil
import java.io.File
import java.io.IOException
import java.util.ArrayList

object InstallUtils {

    /**
     * Built on first use from the application-wide context, so one instance serves every status
     * and progress query.
     */
    private val downloadManager: DownloadManager by lazy {
        LAN_CHUANG_APPLICATION.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }

    /**
     * 判断是否有安装权限
     */
    fun checkInstallPermission(activity: Activity, back: InstallPermissionCallBack?) {
        // When the permission is already held, onGranted fires at once; otherwise the settings
        // page decides. A null callback means nothing is reported.
        when (hasInstallPermission(activity)) {
            true -> {
                back?.onGranted()
            }
            else -> {
                openInstallPermissionSetting(activity, back)
            }
        }
    }

    /**
     * 打开设置安装权限的页面
     */
    fun openInstallPermissionSetting(activity: Activity, back: InstallPermissionCallBack?) {
        // Below Android O the install permission is granted at install time, so there is no
        // settings screen to open and onGranted fires straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val packageURI = Uri.parse("package:${activity.packageName}")
            val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI)
            val request = ActResultRequest(activity)
            // The outcome comes from re-reading the permission after the settings screen returns;
            // resultCode is only logged.
            request.startForResult(intent, object : ActForResultCallback {
                override fun onActivityResult(resultCode: Int, data: Intent?) {
                    LogUtil.logE("onActivityResult:$resultCode")
                    if (hasInstallPermission(activity)) {
                        back?.onGranted()
                    } else {
                        back?.onDenied()
                    }
                }
            })
        } else {
            back?.onGranted()
        }
    }

    /**
     * Always true below Android O, which keeps both callers free of version checks.
     */
    private fun hasInstallPermission(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.packageManager.canRequestPackageInstalls()
        } else {
            true
        }
    }

    /**
     * For each request, exactly one of these is called.
     */
    interface InstallPermissionCallBack {
        fun onGranted()
        fun onDenied()
    }

    //跳转到已安装的应用市场详情页，找不到应用市场时返回false
    fun isAppStore(context: Context): Boolean {
        // Markets are tried in a fixed order and the first installed one wins. A false result lets
        // the caller fall back, for example to a direct download.
        return when {
            isAvilible(context,"com.bbk.appstore") -> {
                launchAppDetail(context, "com.solvanix.android", "com.bbk.appstore")
                true
            }
            isAvilible(context, "com.heytap.market") -> {

                launchAppDetail(context, "com.solvanix.android", "com.heytap.market")
                true
            }
            isAvilible(context, "com.oppo.market") -> {

                launchAppDetail(context, "com.solvanix.android", "com.oppo.market")
                true
            }
            isAvilible(context, "com.huawei.appmarket") -> {
                launchAppDetail(context, "com.solvanix.android", "com.huawei.appmarket")
                true
            }
            isAvilible(context, "com.xiaomi.market") -> {
                launchAppDetail(context, "com.solvanix.android", "com.xiaomi.market")
                true
            }
            else -> {
                false
            }
        }

    }

    /**
     * Builds a list of every installed package name, then searches it linearly for the requested
     * one.
     */
    private fun isAvilible(context: Context, packageName: String): Boolean {
        val packageManager: PackageManager = context.packageManager
        val pinfo: List<PackageInfo> = packageManager.getInstalledPackages(0)
        val pName: MutableList<String> = ArrayList<String>()
        for (i in pinfo.indices) {
            pName.add(pinfo[i].packageName)
        }
        return pName.contains(packageName)
    }

    /**
     * An empty appPkg returns without launching anything. An empty marketPkg leaves the intent
     * unbound, so any handler of market URIs may open it. Launch errors are printed and swallowed,
     * so isAppStore still returns true.
     */
    private fun launchAppDetail(context: Context, appPkg: String?, marketPkg: String?) {
        try {
            if (TextUtils.isEmpty(appPkg)) return
            val uri = Uri.parse("market://details?id=$appPkg")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg)
            }
            // Needed because the context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 安装Apk文件
     *
     * @param file
     */
    fun install(file: File) {
        // chmod runs first so the installer can read the file.
        val path = file.absolutePath
        setPermission(path)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From Android N, file URIs passed to other apps are rejected, so a FileProvider content
        // URI with a read grant is used instead. The authority string must match the provider
        // declared in the manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val contentUri = FileProvider.getUriForFile(LAN_CHUANG_APPLICATION, "com.solvanix.android.fileProvider", file)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
        }
        // This starts from the application context, which is why NEW_TASK is set above.
        LAN_CHUANG_APPLICATION.startActivity(intent)
    }

    //返回值：0 不存在，1 暂停，2 等待下载，3 正在下载，4 下载完成，5 下载失败
    public fun checkStatus(downloadId: Long): Int {
        // Stays 0 when the id matches no row or the status is unrecognised. For example,
        // STATUS_RUNNING maps to 3.
        var statusInt = 0
        val query = DownloadManager.Query()
        query.setFilterById(downloadId)
        val cursor: Cursor = downloadManager.query(query)
        if (cursor.moveToFirst()) {
            //下载状态
            val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
            statusInt = when (status) {
                DownloadManager.STATUS_PAUSED -> 1
                DownloadManager.STATUS_PENDING -> 2
                DownloadManager.STATUS_RUNNING -> 3
                DownloadManager.STATUS_SUCCESSFUL -> 4
                DownloadManager.STATUS_FAILED -> 5
                else -> 0
            }

        }
        // The cursor is closed whether or not a row was found.
        cursor.close()
        return statusInt
    }

    /**
     * 获取下载百分比
     *
     * @param downloadId
     * @return
     */
    private fun getDownloadPercent(downloadId: Long): Int {
        val query = DownloadManager.Query().setFilterById(downloadId)
        val cursor = downloadManager.query(query)
        if (cursor.moveToFirst()) {
            //下载文件大小
            val columnBytesDownloadSo = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
            //文件总大小
            val columnTotalBytes = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
            val bytesThreeDown = cursor.getLong(columnBytesDownloadSo)
            val bytesTotal = cursor.getLong(columnTotalBytes)
            // This uses Long integer division, so the result is truncated. For example, 512000 of
            // 2048000 bytes gives 51200000 / 2048000 = 25.
            val progress = (bytesThreeDown * 100 / bytesTotal).toInt()
            return progress
        }
        return 0
    }

    /**
     * Same calculation on a cursor the caller supplies; this moves it to its first row but leaves
     * closing it to the caller.
     */
    private fun getDownloadPercent(cursor: Cursor): Int {

        if (cursor.moveToFirst()) {
            //下载文件大小
            val columnBytesDownloadSo = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
            //文件总大小
            val columnTotalBytes = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
            val bytesThreeDown = cursor.getLong(columnBytesDownloadSo)
            val bytesTotal = cursor.getLong(columnTotalBytes)
            val progress = (bytesThreeDown * 100 / bytesTotal).toInt()
            return progress
        }
        return 0
    }

    //添加可执行权限
    fun setPermission(absolutePath: String) {
        // 755 gives the owner read, write and execute, and everyone else read and execute.
        val command = arrayOf("chmod", "755", absolutePath)
        val runtime: Runtime = Runtime.getRuntime()
        try {
            // This starts chmod as a separate process and returns without waiting, so the next
            // step may begin before it finishes. Failure to start is printed and ignored.
            runtime.exec(command)
        } catch (e: IOException) {
            e.printStackTrace();
        }
    }

}
