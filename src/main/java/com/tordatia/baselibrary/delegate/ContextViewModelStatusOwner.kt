/*
 * Holds a view model's loading-dialog state as ProgressInfoBean values posted to a lazily created
 * LiveData, which ContextViewModelComponent observes to show or hide its dialog.
 */
package com.tordatia.baselibrary.delegate

import androidx.lifecycle.MutableLiveData
import com.tordatia.baselibrary.R
import com.tordatia.baselibrary.ktx.TordaTiaExt

class ContextViewModelStatusOwner : ViewModelStatusOwner {
    override val progressLiveData: MutableLiveData<ProgressInfoBean> by lazy {
        MutableLiveData()
    }
    override fun showProgress() {
        // postValue can be called from any thread, and several posts made before the main thread
        // runs keep only the latest value.
        progressLiveData.postValue(
            ProgressInfoBean(
                true,
                TordaTiaExt.getString(R.string.base_progress_dialog_title)
            )
        )
    }

    override fun showProgress(title: String) {
        progressLiveData.postValue(ProgressInfoBean(true, title))
    }

    override fun hideProgress() {
        progressLiveData.postValue(ProgressInfoBean(false, ""))
    }
}

/**
 * Returns a new instance on each call, so each caller gets its own LiveData.
 */
fun viewModelOwner(): ContextViewModelStatusOwner {
    return ContextViewModelStatusOwner()
}
