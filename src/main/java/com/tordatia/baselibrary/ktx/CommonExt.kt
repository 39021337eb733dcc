/*
 * Small Kotlin extensions for starting activities by type, converting dp, toggling visibility and
 * parsing JSON arrays.
 */
package com.tordatia.baselibrary.ktx

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

/** 常用扩展：页面跳转、dp、显隐、json 转列表 */

inline fun <reified T : Activity> Context.startActivity(bundle: Bundle = Bundle.EMPTY) {
    val intent = Intent(this, T::class.java).putExtras(bundle)
    // Starting an activity from a context that is not an Activity needs a new-task flag, which
    // Android otherwise rejects.
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // Resolves to the framework Context.startActivity(Intent) member, not back to this extension.
    startActivity(intent)
}

/** 非 Activity 的 Context 无法接收结果，退化为普通启动 */
inline fun <reified T : Activity> Context.startActivityForResult(requestCode: Int, bundle: Bundle = Bundle.EMPTY) {
    val intent = Intent(this, T::class.java).putExtras(bundle)
    if (this is Activity) startActivityForResult(intent, requestCode)
    else startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/**
 * Calls the reified Context extension above, so the same flag rule applies.
 */
inline fun <reified T : Activity> Activity.start(bundle: Bundle = Bundle.EMPTY) = startActivity<T>(bundle)

val Int.dp: Float get() = getDp(this)

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/** json 数组转列表，逐个元素按 T 解析；解析失败返回空列表 */
inline fun <reified T> String.jsonTo(): List<T> = jsonConvertList(T::class.java).filterNotNull()
