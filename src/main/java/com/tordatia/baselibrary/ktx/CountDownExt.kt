/*
 * Runs a per-second countdown on the given scope: start is called once on the caller's thread,
 * interval on the main thread with the remaining seconds, then finish.
 */
package com.tordatia.baselibrary.ktx

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

//默认计时60s
private const val TOTAL_DEFAULT_TIME = 60

fun startCountDown(
    totalTime: Int = TOTAL_DEFAULT_TIME,
    scope: CoroutineScope,
    start: () -> Unit,
    interval: (String) -> Unit,
    finish: (String) -> Unit
) {
    start()
    // Cancelling the scope stops the loop at its next suspension, and finish is then never called.
    scope.launch(Dispatchers.Default) {
        // The inclusive range gives totalTime + 1 ticks: with 60 the labels run from 60 down to 0,
        // and finish comes after about 61 seconds.
        for (i in 0..totalTime) {
            withContext(Dispatchers.Main) {
                interval((totalTime - i).toString() + " s后重发")
            }
            delay(1000)
        }
        withContext(Dispatchers.Main) {
            finish("重新发送")
        }
    }
}
