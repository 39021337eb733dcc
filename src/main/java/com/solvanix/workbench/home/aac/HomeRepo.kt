/*
 * Fetches the access token, the basin list and all stations of an area. Each method sends a
 * WorkBenchService request as a lifecycle-bound flow, turns the response into an entity and passes
 * it to the caller's callback on the main thread. If an error's code equals LocalData's againcode,
 * the method calls resumeLogin and then runs itself again with the same arguments. Any other error
 * goes to goLogin.
 */
package com.solvanix.workbench.home.aac

import com.tordatia.baselibrary.common.aac.BaseRepo
import com.tordatia.baselibrary.common.aac.BaseViewModel
import com.tordatia.baselibrary.data.LocalData
import com.tordatia.baselibrary.http.HttpResultException
import com.solvanix.workbench.WorkBenchService
import com.solvanix.workbench.home.entity.AccessToken
import com.solvanix.workbench.home.entity.HomeNewBean
import com.solvanix.workbench.home.entity.WaterAreaList

class HomeRepo(homeViewModel: HomeViewModel) : BaseRepo(homeViewModel) {

    //获取token接口
    fun getAccessToken(action: (AccessToken) -> Unit): Unit = lifecycleHttpFlow(WorkBenchService.invoke.getAccessToken())
        .onError {
            // The cast treats every error here as an HttpResultException so its code can be read.
            val e = this as HttpResultException
            if (e.code == LocalData.getInstance().againcode) {
                // 重新登录后重试本次请求
                resumeLogin { getAccessToken(action) }
            } else goLogin(e.message)
        }.collectMain({ asDataEntity(AccessToken::class.java) }, { action(it) })

    //可供选择的流域列表
    fun stationDistrict(action: (WaterAreaList) -> Unit): Unit = lifecycleHttpFlow(WorkBenchService.invoke.stationDistrict())
        .onError {
            val e = this as HttpResultException
            if (e.code == LocalData.getInstance().againcode) {
                resumeLogin { stationDistrict(action) }
            } else goLogin(e.message)
        }.collectMain({ asDataEntity(WaterAreaList::class.java) }, { action(it) })

    /**
     * 获取区域下所有的测站
     */
    fun stationNewList(action: (HomeNewBean) -> Unit, isShow: Boolean, mNetStatusResult: BaseViewModel.NetStatusResult): Unit =
        lifecycleDialogHttpFlow(WorkBenchService.invoke.stationListApp(), "", isShow)
            .onError {
                val e = this as HttpResultException
                if (e.code == LocalData.getInstance().againcode) {
                    // The retry passes the same isShow and status listener, so it shows its dialog
                    // and reports its status as the first call did.
                    resumeLogin { stationNewList(action, isShow, mNetStatusResult) }
                } else goLogin(e.message, mNetStatusResult)
            }.collectMain({ asDataEntity(HomeNewBean::class.java) }, {
                action(it)
                // Reports false only after action has used the data. On errors, goLogin gets the
                // listener instead.
                mNetStatusResult.onNetResult(false)
            })


}
