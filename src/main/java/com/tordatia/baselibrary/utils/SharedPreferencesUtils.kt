package com.tordatia.baselibrary.utils

import android.content.Context
import android.content.SharedPreferences
import com.tordatia.baselibrary.ktx.LAN_CHUANG_APPLICATION

/** 本地配置存取（登录信息、草稿等） */
object SharedPreferencesUtils {
    private const val NAME = "tordatia_config"
    private val USER_KEYS = arrayOf("isLogin", "phone", "pwd", "session_id")
    private var sp: SharedPreferences? = null

    private val prefs: SharedPreferences
        get() = sp ?: LAN_CHUANG_APPLICATION.getSharedPreferences(NAME, Context.MODE_PRIVATE).also { sp = it }

    @JvmStatic
    fun initSharedPreferences(context: Context) {
        sp = context.applicationContext.getSharedPreferences(NAME, Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun setStringDate(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    @JvmStatic
    fun getStringDate(key: String): String = prefs.getString(key, "") ?: ""

    @JvmStatic
    fun setBooleanDate(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    @JvmStatic
    fun getBooleanDate(key: String): Boolean = prefs.getBoolean(key, false)

    /** 清除登录用户信息 */
    @JvmStatic
    fun clearUser() = prefs.edit().apply { USER_KEYS.forEach { remove(it) } }.apply()
}
