/*
 * View model base that takes its loading-status members from viewModelOwner() and keeps a list of
 * tags, such as repositories, each added once through setTagIfAbsent; onCleared closes every
 * Closeable tag and empties the list.
 */
package com.tordatia.baselibrary.common.aac

import androidx.lifecycle.ViewModel
import com.tordatia.baselibrary.delegate.ViewModelStatusOwner
import com.tordatia.baselibrary.delegate.viewModelOwner
import java.io.Closeable

/**
 * ViewModel基类，默认提供了Loading相关的liveData
 */
open class BaseViewModel : ViewModel(), ViewModelStatusOwner by viewModelOwner() {
    //将仓库作为Tag关联到ViewModel上，ViewModel回收时进行数据释放
    private val tags by lazy { arrayListOf<Any>() }


    override fun onCleared() {
        super.onCleared()
        if (tags.isEmpty()) return
        var get: Any
        val not: MutableIterator<*> = tags.iterator()
        while (not.hasNext()) {
            get = not.next()!!
            // Tags that are not Closeable are removed without any call.
            if (get is Closeable) {
                get.close()
            }
            not.remove()
        }
    }

    fun setTagIfAbsent(tag: Any) {
        if (tags.contains(tag))
            return
        tags.add(tag)
    }

    /**
     * 重连接口回调
     */
    interface NetStatusResult {
        fun onNetResult(netError: Boolean)
    }

}
