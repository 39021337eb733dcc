/*
 * Formats seconds as hours:minutes:seconds, so 3725 gives 01:02:05. Hours never wrap at 24.
 */
package com.solvanix.workbench.sitedetails.utils

object RemoteListUtil {
    /** Seconds as "HH:mm:ss". */
    @JvmStatic
    fun convToUIDuration(seconds: Int): String =
        String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
}
