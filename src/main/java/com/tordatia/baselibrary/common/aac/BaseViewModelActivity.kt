/*
 * Activity base that adds a view model component, obtained from viewModelComponent(), to
 * BaseActivity. The component is bound in onCreate after the parent has run, and two LiveData
 * extensions forward to the component's observerNotNull and observerNullable.
 */
package com.tordatia.baselibrary.common.aac

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.viewbinding.ViewBinding
import com.tordatia.baselibrary.common.base.BaseActivity
import com.tordatia.baselibrary.delegate.ViewModelComponent
import com.tordatia.baselibrary.delegate.viewModelComponent

/**
 * 如果不需要使用ViewModel，直接使用BaseActivity即可
 */
abstract class BaseViewModelActivity<V : ViewBinding, M : BaseViewModel>:
    BaseActivity<V>(), ViewModelComponent<M> by viewModelComponent(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //启动时创建ViewModel
        bindViewModelComponent(this)
    }

    /**
     * JvmName gives this extension its own JVM method name beside the component's observerNotNull.
     */
    @JvmName("observeNotNull")
    fun <T> LiveData<T>.observerNotNull(action: (T) -> Unit) = observerNotNull(this, action)

    @JvmName("observeNullable")
    fun <T> LiveData<T>.observerNullable(action: (T?) -> Unit) = observerNullable(this, action)
}
