/*
 * Fragment base that adds a view model component from viewModelComponent() to BaseFragment and
 * binds it once the parent onCreateView has produced the view. It also offers LiveData extensions
 * that forward to the component's observerNotNull and observerNullable.
 */
package com.tordatia.baselibrary.common.aac

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.viewbinding.ViewBinding
import com.tordatia.baselibrary.common.base.BaseFragment
import com.tordatia.baselibrary.delegate.ViewModelComponent
import com.tordatia.baselibrary.delegate.viewModelComponent

/**
 * 如果不需要使用ViewModel，直接使用BaseFragment即可
 */
abstract class BaseViewModelFragment<V : ViewBinding, M : BaseViewModel> : BaseFragment<V>(), ViewModelComponent<M> by viewModelComponent() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // also returns the parent's view unchanged and binds only after that view exists; binding
        // runs on every onCreateView call, so a recreated view binds the component again.
        return super.onCreateView(inflater, container, savedInstanceState).also {
            //创建View之后创建ViewModel
            bindViewModelComponent(this)
        }
    }

    @JvmName("observeNotNull")
    fun <T> LiveData<T>.observerNotNull(action: (T) -> Unit) = observerNotNull(this, action)

    @JvmName("observeNullable")
    fun <T> LiveData<T>.observerNullable(action: (T?) -> Unit) = observerNullable(this, action)
}
