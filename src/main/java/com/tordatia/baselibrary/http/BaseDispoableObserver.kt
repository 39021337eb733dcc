/*
 * Base RxJava observer for YsBean responses: onNext sends each result to onSuccess or onCodeError
 * depending on the YsBean's isSuccessful() check, while stream errors are printed and then handed
 * to onFailure.
 */
package com.tordatia.baselibrary.http

import io.reactivex.observers.DisposableObserver

abstract class BaseDispoableObserver<T> : DisposableObserver<YsBean<T>>() {

    override fun onError(e: Throwable) {
        e.printStackTrace()
        onFailure(e)
    }


    override fun onComplete() {

    }

    override fun onNext(t: YsBean<T>) {
        if (t.isSuccessful()) {
            onSuccess(t)
        } else {
            onCodeError(t)
        }
    }

    /**
     * 网络请求失败回调
     */
    abstract fun onFailure(e: Throwable)

    /**
     * 得到的结果不成功时
     */
    abstract fun onCodeError(response: YsBean<T>)

    /**
     * 得到的结果成功时
     */
    abstract fun onSuccess(response: YsBean<T>)
}
