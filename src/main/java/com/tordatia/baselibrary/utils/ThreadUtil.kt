/*
 * Offers three long-lived coroutine scopes for I/O, CPU work and the main thread, each made on
 * first use. Each scope has a SupervisorJob, so one failed launch does not cancel the scope's
 * other work.
 */
package com.tordatia.baselibrary.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object ThreadUtil {

    val ioScope by lazy {
        CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }

    val threadScope by lazy {
        CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }

    val uiScope by lazy {
        CoroutineScope(SupervisorJob() + Dispatchers.Main)
    }

    @JvmStatic
    fun runIOThread(runnable: Runnable) {
        ioScope.launch {
            runnable.run()
        }
    }

    @JvmStatic
    fun runWorkThread(runnable: Runnable) {
        threadScope.launch {
            runnable.run()
        }
    }

    // Waits on the worker scope, then hands the runnable to the main scope
    @JvmStatic
    @JvmOverloads
    fun runUI(runnable: Runnable, delay: Long = 0L) {
        // With a delay of zero or less, the runnable still goes through a separate Main launch and
        // never runs inline in the caller.
        threadScope.launch {
            delay(delay)
            uiScope.launch {
                runnable.run()
            }
        }
    }
}
