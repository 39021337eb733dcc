/*
 * Declares a holder that attaches a BaseViewModel to an activity or fragment, exposes the model
 * and a coroutine scope, shows and hides progress, ends SmartRefreshLayout refresh and load-more
 * states, and observes LiveData.
 */
package com.tordatia.baselibrary.delegate

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.tordatia.baselibrary.common.aac.BaseViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.CoroutineScope

interface ViewModelComponent<VM : BaseViewModel> {

    fun bindViewModelComponent(activity: AppCompatActivity)

    fun bindViewModelComponent(fragment: Fragment)

    fun requireViewModel(): VM

    fun requireViewModelScope(): CoroutineScope

    fun showProgress(title: String)

    fun showProgress()

    fun hideProgress()

    fun finishRefresh(smartRefreshLayout: SmartRefreshLayout)

    fun finishLoadMore(smartRefreshLayout: SmartRefreshLayout)

    /**
     * The block receives T?, unlike observerNotNull, whose block takes T.
     */
    fun <T> observerNullable(liveData: LiveData<T>, block: (T?) -> Unit)

    fun <T> observerNotNull(liveData: LiveData<T>, block: (T) -> Unit)

}
