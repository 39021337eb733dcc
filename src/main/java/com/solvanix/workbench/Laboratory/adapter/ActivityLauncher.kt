/*
 * Starts an activity class with a bundle of extras. startActivity, gotoActivity, launch and the
 * Context.launch extension all end in start, so changes to the intent belong there.
 */
package com.solvanix.workbench.Laboratory.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * 列表项跳转详情页：start、startActivity、gotoActivity 与 launch 同为带参数启动页面
 */
object ActivityLauncher {
    /**
     * JvmStatic lets Java call ActivityLauncher.start directly rather than through INSTANCE.
     */
    @JvmStatic
    fun start(context: Context, clazz: Class<out Activity>, bundle: Bundle = Bundle.EMPTY) {
        // With the default Bundle.EMPTY, putExtras adds nothing to the intent.
        context.startActivity(Intent(context, clazz).putExtras(bundle))
    }

    @JvmStatic
    fun startActivity(context: Context, clazz: Class<out Activity>, bundle: Bundle = Bundle.EMPTY) = start(context, clazz, bundle)

    @JvmStatic
    fun gotoActivity(context: Context, clazz: Class<out Activity>, bundle: Bundle = Bundle.EMPTY) = start(context, clazz, bundle)

    @JvmStatic
    fun launch(context: Context, clazz: Class<out Activity>, bundle: Bundle = Bundle.EMPTY) = start(context, clazz, bundle)
}

fun Context.launch(clazz: Class<out Activity>, bundle: Bundle = Bundle.EMPTY) = ActivityLauncher.start(this, clazz, bundle)
