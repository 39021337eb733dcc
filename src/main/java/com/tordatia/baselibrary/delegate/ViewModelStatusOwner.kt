/*
 * Declares calls to show and hide progress, and a progressLiveData holding ProgressInfoBean
 * values.
 */
package com.tordatia.baselibrary.delegate

import androidx.lifecycle.MutableLiveData

interface ViewModelStatusOwner {
    fun showProgress(title: String)
    fun showProgress()
    fun hideProgress()
    val progressLiveData: MutableLiveData<ProgressInfoBean>
}
