/*
 * Reports whether the device has a usable connection and whether it is Wi-Fi, and keeps a list of
 * connectivity listeners. Static active() and wifi() delegate to one lazily made instance that
 * reads a shared ConnectivityManager from the application. API 23 and up checks the capabilities
 * of the active network, and older releases fall back to NetworkInfo. init() registers
 * CustomNetworkCallback for all networks on API 21 and up.
 */
package com.tordatia.baselibrary.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.annotation.CheckResult
import androidx.annotation.NonNull
import com.tordatia.baselibrary.ktx.LAN_CHUANG_APPLICATION

/**
 * 网络状态
 * 网络类型
 */
class NetworkUtil private constructor() {

    /**
     * Wi-Fi, cellular or Ethernet counts as active. Any other transport, no active network or no
     * ConnectivityManager yields false.
     */
    private fun isActive(): Boolean {
        return connectivityManager?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                connectivityManager?.getNetworkCapabilities(activeNetwork)?.run {
                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                } ?: false
            } else {
                connectivityManager?.activeNetworkInfo?.isConnected ?: false
            }
        } ?: false
    }

    private fun isWifi(): Boolean {
        // Without a connection this is false, and a null from either lookup also ends as false
        // through the trailing elvis.
        return if (!isActive()) false else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                connectivityManager?.getNetworkCapabilities(connectivityManager?.activeNetwork)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            else
                connectivityManager?.activeNetworkInfo?.run {
                    type == ConnectivityManager.TYPE_WIFI
                }
        } ?: false
    }

    companion object {
        private val networkUtil: NetworkUtil by lazy {
            NetworkUtil()
        }
        private val connectivityManager: ConnectivityManager? by lazy {
            LAN_CHUANG_APPLICATION.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        }

        internal val networkListenerList by lazy {
            arrayListOf<NetworkListener>()
        }

        @JvmStatic
        fun init() {
            // Below API 21 nothing is registered, and the else branch only reads the active
            // network info.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                connectivityManager?.registerNetworkCallback(
                    NetworkRequest.Builder().build(),
                    CustomNetworkCallback()
                )
            else
                connectivityManager?.activeNetworkInfo
        }

        /**
         * 是否有网络
         */
        @CheckResult
        @JvmStatic
        fun active(): Boolean {
            return networkUtil.isActive()
        }

        /**
         * 是否WIFI网络
         */
        @CheckResult
        @JvmStatic
        fun wifi(): Boolean {
            return networkUtil.isWifi()
        }

        /**
         * 注册网络变化监听
         */
        @JvmStatic
        fun registerNetworkListener(@NonNull listener: NetworkListener) {
            // Locking on the list keeps the contains check and the add together, so a listener is
            // held at most once.
            synchronized(networkListenerList) {
                if (!networkListenerList.contains(listener)) {
                    networkListenerList.add(listener)
                }
            }
        }

        /**
         * 注销网络变化监听
         */
        @JvmStatic
        fun unRegisterNetworkListener(@NonNull listener: NetworkListener) {
            synchronized(networkListenerList) {
                if (networkListenerList.contains(listener))
                    networkListenerList.remove(listener)
            }
        }
    }
}
