/*
 * Registers LiveData observers on the main thread through runUI. The not-null variant drops null
 * emissions, and the nullable one passes every value through.
 */
package com.tordatia.baselibrary.ktx

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

//注人非空的防呆监听
fun <T> LiveData<T>.observerNotNull(
    owner: LifecycleOwner, action: (T) -> Unit
) {
    runUI {
        observe(owner, Observer {
            it?.also { action(it) }
        })
    }
}

//注人可空的防呆监听
fun <T> LiveData<T>.observerNullable(
    owner: LifecycleOwner, action: (T?) -> Unit
) {
    runUI {
        observe(owner, Observer {
            action(it)
        })
    }
}
