/*
 * Runs logout through a lazily made MyRepo and posts true to isLogOut when the repo calls back.
 * Observers see only the read-only LiveData.
 */
package com.solvanix.android.my.mine.aac

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tordatia.baselibrary.common.aac.BaseViewModel

class MyViewModel:BaseViewModel() {
    private val myRepo by lazy{MyRepo(this)}


    private val _isLogOut = MutableLiveData<Boolean>()
    val isLogOut: LiveData<Boolean> by lazy{_isLogOut}


    fun logOut(){
        myRepo.logOut {
            _isLogOut.postValue(true)
        }
    }




}
