/*
 * Turns Android network callbacks into one current network type and tells the listeners in
 * NetworkUtil.networkListenerList when that type changes. Both onCapabilitiesChanged and onLost
 * funnel into dispatcherType. dispatcherType ignores the callback arguments and reads
 * NetworkUtil.active() and wifi() inside a runUI block given 500L. lastType is the only state, and
 * it filters out repeated reports.
 */
package com.tordatia.baselibrary.utils

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import androidx.annotation.RequiresApi
import com.tordatia.baselibrary.ktx.runUI

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class CustomNetworkCallback : ConnectivityManager.NetworkCallback() {

    /**
     * Starts at NONE, so if the first check finds no active network, no listener is called.
     */
    private var lastType: NetworkType = NetworkType.NONE

    /**
     * An active wifi network gives WIFI, any other active network gives MOBILE, and no active
     * network gives NONE. For example, going from WIFI to a mobile link calls every listener with
     * MOBILE, while a second capabilities event on the same link calls none.
     */
    private fun dispatcherType() {
        runUI(500L) {
            if (NetworkUtil.active()) {
                if (NetworkUtil.wifi()) {
                    if (lastType != NetworkType.WIFI) {
                        lastType = NetworkType.WIFI
                        for (networkListener in NetworkUtil.networkListenerList) {
                            networkListener.onChange(lastType)
                        }
                    }
                } else {
                    if (lastType != NetworkType.MOBILE) {
                        lastType = NetworkType.MOBILE
                        for (networkListener in NetworkUtil.networkListenerList) {
                            networkListener.onChange(lastType)
                        }
                    }
                }
                return@runUI
            }
            if (lastType != NetworkType.NONE) {
                lastType = NetworkType.NONE
                for (networkListener in NetworkUtil.networkListenerList) {
                    networkListener.onChange(lastType)
                }
            }
        }
    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        dispatcherType()
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        dispatcherType()
    }
}
