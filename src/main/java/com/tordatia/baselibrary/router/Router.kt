/*
 * Sets up ARouter for the given Application, turning on its logging and stack-trace printing
 * before init when debug is true.
 */
package com.tordatia.baselibrary.router

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter

object Router {

    fun init(application: Application, debug: Boolean) {
        if (debug) {
            ARouter.openDebug()     // 打开日志
            ARouter.printStackTrace() // 打印日志的栈
        }
        ARouter.init(application)
    }
}
