
/*
 * Gives app-wide access to the current application, its resources, colors, strings and a dp
 * conversion. TordaTiaExt mirrors the top-level members as statics for Java. Most lookups read the
 * application again on each call. TordaTiaResources instead keeps the Resources of the first
 * application it saw.
 */
package com.tordatia.baselibrary.ktx

import android.content.res.Resources
import android.os.Build
import android.util.TypedValue
import androidx.annotation.CheckResult
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.tordatia.baselibrary.TordaTiaBaseApplication
import com.tordatia.baselibrary.delegate.TordaTiaApplicationDelegateImpl

/**
 * The current application (read on each use, so a new Application under Robolectric is picked up).
 */
val LAN_CHUANG_APPLICATION: TordaTiaBaseApplication get() = TordaTiaApplicationDelegateImpl.tordaTiaBaseApplication

/**
 * From API 23 the application theme is passed along. Older versions use the unthemed call.
 */
fun getColor(@ColorRes colorRes: Int): Int =
    if (Build.VERSION.SDK_INT >= 23) {
        LAN_CHUANG_APPLICATION.resources.getColor(colorRes, LAN_CHUANG_APPLICATION.theme)
    } else {
        LAN_CHUANG_APPLICATION.resources.getColor(colorRes)
    }

/**
 * Uses the system display metrics, not the app's. At density 2.0, a value of 10 returns 20f.
 */
fun getDp(value: Int): Float {
    val r = Resources.getSystem()
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), r.displayMetrics)
}


fun getString(@StringRes resId: Int): String {
    return LAN_CHUANG_APPLICATION.getString(resId)
}

@get:CheckResult
inline val isAppBackground: Boolean
    get() =  LAN_CHUANG_APPLICATION.isAppBackground()


object TordaTiaExt {
    @JvmStatic
    val LAN_CHUANG_APPLICATION: TordaTiaBaseApplication
        get() = com.tordatia.baselibrary.ktx.LAN_CHUANG_APPLICATION

    @JvmStatic
    fun getDp(value: Int): Float = com.tordatia.baselibrary.ktx.getDp(value)

    @JvmStatic
    fun getString(@StringRes resId: Int): String = com.tordatia.baselibrary.ktx.getString(resId)

    val tordaTiaResources: Resources
        @JvmName("tordaTiaResources") get() = TordaTiaResources

    @JvmStatic
    fun getTordaTiaResources(): Resources = TordaTiaResources
}

/**
 * Computed once, on first access. Later application replacements are not reflected here, unlike
 * LAN_CHUANG_APPLICATION.
 */
val TordaTiaResources: Resources by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LAN_CHUANG_APPLICATION.resources }

val tordaTiaResources: Resources
    @JvmName("tordaTiaResources") get() = TordaTiaResources

@JvmName("tordaTiaResourcesOf")
fun getTordaTiaResources(): Resources = TordaTiaResources
