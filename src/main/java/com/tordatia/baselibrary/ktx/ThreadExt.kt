/*
 * Wraps Kotlin lambdas in Runnable and hands them to ThreadUtil for IO, worker or main-thread
 * execution. runUI runs with no delay by default.
 */
package com.tordatia.baselibrary.ktx

import com.tordatia.baselibrary.utils.ThreadUtil

//io线程
fun runIOThread(runnable: () -> Unit) =
    ThreadUtil.runIOThread(Runnable {
        runnable()
    })

//子线程
fun runWorkThread(runnable: () -> Unit) =
    ThreadUtil.runWorkThread(Runnable {
        runnable()
    })

//主线程
fun runUI(delayMillis: Long = 0, runnable: () -> Unit) =
    ThreadUtil.runUI(Runnable {
        runnable()
    }, delayMillis)
