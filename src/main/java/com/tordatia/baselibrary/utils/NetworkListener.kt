/*
 * Callback contract that receives the new NetworkType when connectivity changes.
 */
package com.tordatia.baselibrary.utils

interface NetworkListener {
    fun onChange(networkType: NetworkType)
}
