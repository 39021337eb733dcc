/*
 * Shows toasts through ToastUtil, resolving string resources through the application first. All
 * public overloads end in the private toast helper.
 */
package com.tordatia.baselibrary.ktx

import android.widget.Toast
import androidx.annotation.StringRes

//Toast相关扩展函数
fun longToast(@StringRes resId: Int) {
    toast(getString(resId), Toast.LENGTH_LONG)
}

fun shortToast(@StringRes resId: Int) {
    toast(getString(resId), Toast.LENGTH_SHORT)
}

private fun toast(message: String,lengthLong: Int) {
    ToastUtil.show(message,lengthLong)
}

fun longToast(msg: String) {
    toast(msg,Toast.LENGTH_LONG)
}

fun shortToast(msg: String) {
    // Only this overload skips empty text. The long and resource variants show whatever they
    // receive.
    if (msg.isNotEmpty()) {
        toast(msg,Toast.LENGTH_SHORT)
    }
}

@JvmName("shortToastOf")
fun String.shortToast() = shortToast(this)

fun canceToast(){
    ToastUtil.canceToast()
}
