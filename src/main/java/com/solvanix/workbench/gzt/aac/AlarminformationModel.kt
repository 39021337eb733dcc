/*
 * Backs the alarm information screen by passing requests to AlarminformationRepos and shaping
 * selection state for its status filter. Detail results reach observers through
 * alarminDetailsBean, while page results go straight to the caller's callback. The status option
 * list and the selection helper work on plain lists that callers hold.
 */
package com.solvanix.workbench.gzt.aac

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tordatia.baselibrary.common.aac.BaseViewModel
import com.tordatia.baselibrary.data.LocalData
import com.solvanix.workbench.gzt.entity.AlarminDetailsBean
import com.solvanix.workbench.gzt.entity.AlarminListBean
import com.solvanix.workbench.home.entity.StatusSelectBean

class AlarminformationModel : BaseViewModel() {
    /**
     * Built on first use, with this view model passed in as the repository's owner.
     */
    private val alarminformationRepos by lazy { AlarminformationRepos(this) }


    private val _alarminDetailsBean = MutableLiveData<AlarminDetailsBean>()
    /**
     * Observers only get this read-only view; postValue lets the repository callback publish from
     * any thread.
     */
    val alarminDetailsBean: LiveData<AlarminDetailsBean>
            by lazy { _alarminDetailsBean }

    /**
     * Each read builds a new one-item list, so selection flags set on an earlier list are not kept
     * here.
     */
    val dataList: MutableList<StatusSelectBean>
        get() {
            val list = mutableListOf<StatusSelectBean>()
            list.add(StatusSelectBean("", "断电", false))
            return list
        }

    /**
     * Changes the given list in place and returns that same list. Example: three items,
     * selectIndex 1 and clearAll false give flags false, true, false; a selectIndex outside the
     * list leaves every flag false.
     */
    fun getStatusList(data: MutableList<StatusSelectBean>, selectIndex: Int, clearAll: Boolean): MutableList<StatusSelectBean> {
        if (clearAll) {
            for (i in data.indices) {
                //清除全部选择的，设置所有为false
                data[i].isSelect = false
            }
        } else {
            data.forEachIndexed { index, statusSelectBean ->
                statusSelectBean.isSelect = index == selectIndex
            }
        }
        return data
    }


    fun stationWarningDetails(warning_id: String) {
        alarminformationRepos.stationWarningDetails(warning_id) {
            _alarminDetailsBean.postValue(it)
        }
    }

    fun stationWarningPage(
            warning_type: String,
            pageNumber: Int,
            action: (AlarminListBean) -> Unit,
            mNetStatusResult: NetStatusResult
    ) {
        // Page size comes from LocalData, so callers choose only the page number.
        alarminformationRepos.stationWarningPage(warning_type, pageNumber, LocalData.instance.PAGESIZE, action, mNetStatusResult)
    }


    fun updateWarningMessageStatus(
            warning_id: String
    ) {
        // The server reply is dropped by the empty callback.
        alarminformationRepos.updateWarningMessageStatus(warning_id, {})
    }

}
