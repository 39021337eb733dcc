/*
 * Backs the polling and repair workbench screen by passing paged list requests to
 * PollingrepairRepos, publishing badge counts through LiveData, and building grouped menu
 * sections. Each list method adds the page size from LocalData and hands results and network
 * status straight back to the caller's callbacks. appPatrolWarnList is the one request whose
 * result goes into this ViewModel's own state, posted to pollingrePariNumbernBean. getList then
 * turns a PollingrePairNumberBean, such as that posted value, into menu sections filtered by the
 * user's menu keys. Each title array and its icon list are paired by position.
 */
package com.solvanix.workbench.pollingrepair.aac

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tordatia.baselibrary.common.aac.BaseViewModel
import com.tordatia.baselibrary.data.LocalData
import com.tordatia.baselibrary.data.UserDefault
import com.tordatia.baselibrary.ktx.getTordaTiaResources
import com.solvanix.workbench.R
import com.solvanix.workbench.pollingrepair.entity.DispatchList
import com.solvanix.workbench.pollingrepair.entity.MaintainDisposeSubmenu
import com.solvanix.workbench.pollingrepair.entity.MaintenanceAuditList
import com.solvanix.workbench.pollingrepair.entity.MaintenanceList
import com.solvanix.workbench.pollingrepair.entity.MenuBean
import com.solvanix.workbench.pollingrepair.entity.MenuBeanItem
import com.solvanix.workbench.pollingrepair.entity.MiantainList
import com.solvanix.workbench.pollingrepair.entity.PollingTaskSubmenu
import com.solvanix.workbench.pollingrepair.entity.PollingrePairNumberBean
import com.solvanix.workbench.pollingrepair.entity.PollingrepairList
import com.solvanix.workbench.pollingrepair.entity.RepairReviewList

class PollingrepairModel : BaseViewModel() {

    /**
     * Only appPatrolWarnList writes this, using postValue, so the write may come from a non-main
     * thread while observers still get the value on the main thread.
     */
    private val _pollingrePariNumberBean: MutableLiveData<PollingrePairNumberBean> =
        MutableLiveData<PollingrePairNumberBean>()
    /**
     * Read-only view of the same instance, so callers can observe the counts but not change them.
     */
    val pollingrePariNumbernBean: LiveData<PollingrePairNumberBean> by lazy { _pollingrePariNumberBean }

    /**
     * Built on first use and given this ViewModel, so every request below shares one repository
     * instance.
     */
    private val pollingrepairRepos by lazy {
        PollingrepairRepos(this)
    }

    /**
     * Titles for the polling task section, read from resources on first access; getItemList1 looks
     * up toolsIconArray1 at each title's index, so this array can have at most four entries before
     * get throws IndexOutOfBoundsException.
     */
    val toolsTitlesArray1 by lazy {
        getTordaTiaResources().getStringArray(R.array.xunjinarenwu)
    }

    /**
     * Icons in the same order as toolsTitlesArray1; entry i is shown beside title i.
     */
    private val toolsIconArray1 by lazy {
        val list: MutableList<Int> = mutableListOf<Int>()
        list.add(R.mipmap.ic_cd_dxj)
        list.add(R.mipmap.ic_cd_wxj)
        list.add(R.mipmap.ic_cd_yxj)
        list.add(R.mipmap.ic_cd_ybx)
        list
    }
    /**
     * Also used for the maintenance audit section, because getList builds that section with
     * getItemList2 too.
     */
    val toolsTitlesArray2 by lazy {
        getTordaTiaResources().getStringArray(R.array.baoxiushenhe)
    }

    private val toolsIconArray2 by lazy {
        val list: MutableList<Int> = mutableListOf<Int>()
        list.add(R.mipmap.ic_cd_dsh)
        list.add(R.mipmap.ic_cd_ysh)
        list
    }
    val toolsTitlesArray3 by lazy {
        getTordaTiaResources().getStringArray(R.array.weixiupaidan)
    }

    private val toolsIconArray3 by lazy {
        val list: MutableList<Int> = mutableListOf<Int>()
        list.add(R.mipmap.ic_cd_dpd)
        list.add(R.mipmap.ic_cd_ypd)
        list
    }

    /**
     * Read by getItemList4, which needs no more titles than the three icons in toolsIconArray4.
     */
    val toolsTitlesArray4 by lazy {
        getTordaTiaResources().getStringArray(R.array.weixiuchuli)
    }
    private val toolsIconArray4 by lazy {
        val list: MutableList<Int> = mutableListOf<Int>()

        list.add(R.mipmap.ic_cd_dwx)
        list.add(R.mipmap.ic_cd_wwx)
        list.add(R.mipmap.ic_cd_ywx)

        list
    }

    /**
     * 根据值获取派单列表
     */
    public fun appAllotMaintenanceList(
        allot_state: String,
        page: Int,
        action: (DispatchList) -> Unit,
        mNetStatusResult: NetStatusResult,
    ) {
        // The caller chooses only the state filter and the page; page size is read from LocalData
        // on every call, so all paged lists share one size.
        pollingrepairRepos.appAllotMaintenanceList(
            allot_state,
            page,
            LocalData.getInstance().PAGESIZE,
            action = action,
            mNetStatusResult,
        )
    }
    /**
     * 根据值获取维修处理列表
     */
    public fun appAllotMaintenanceList2(
        allot_state: String,
        page: Int,
        action: (MaintenanceList) -> Unit,
        mNetStatusResult: NetStatusResult,
    ) {
        pollingrepairRepos.appAllotMaintenanceList2(
            allot_state,
            page,
            LocalData.getInstance().PAGESIZE,
            action = action,
            mNetStatusResult,
        )
    }
    /**
     * 维修审核列表
     */
    public fun appMaintenanceApprovalList(
        approval_state: String,
        page: Int,
        action: (MaintenanceAuditList) -> Unit,
        mNetStatusResult: NetStatusResult,
    ) {
        pollingrepairRepos.appMaintenanceApprovalList(
            approval_state,
            page,
            LocalData.getInstance().PAGESIZE,
            action = action,
            mNetStatusResult,
        )
    }

    /**
     * 处理维修派单
     */
    public fun appMaintenanceDealList(
        maintenance_state: String,
        page: Int,
        action: (MiantainList) -> Unit,
        mNetStatusResult: NetStatusResult,
    ) {
        pollingrepairRepos.appMaintenanceDealList(
            maintenance_state,
            page,
            LocalData.getInstance().PAGESIZE,
            action = action,
            mNetStatusResult,
        )
    }
    /**
     * 根据值获取巡检任务列表
     */
    public fun appPatrolSchemeList(
        patrol_state: String,
        page: Int,
        action: (PollingrepairList) -> Unit,
        mNetStatusResult: NetStatusResult,
    ) {
        pollingrepairRepos.appPatrolSchemeList(
            patrol_state,
            page,
            LocalData.getInstance().PAGESIZE,
            action = action,
            mNetStatusResult,
        )
    }
    /**
     * Unlike the list methods, the result is not returned to a callback but posted to
     * _pollingrePariNumberBean, where observers of pollingrePariNumbernBean receive it.
     */
    fun appPatrolWarnList(mNetStatusResult: NetStatusResult,
    ) {
        pollingrepairRepos.appPatrolWarnList({
            _pollingrePariNumberBean.postValue(it)
        }, mNetStatusResult = mNetStatusResult)
    }

    /**
     * 根据值获取报修审核列表
     */
    public fun appRepairsApprovalList(
        repairs_state: String,
        page: Int,
        action: (RepairReviewList) -> Unit,
        mNetStatusResult: NetStatusResult,
    ) {
        pollingrepairRepos.appRepairsApprovalList(
            repairs_state,
            page,
            LocalData.getInstance().PAGESIZE,
            action = action,
            mNetStatusResult,
        )
    }

    /**
     * Only the first two entries get counts from the submenu. For example, four titles with
     * not_overtime = 3 and overtime = 1 give badges 3, 1, 0, 0.
     */
    fun getItemList1(pollingTaskSubmenu: PollingTaskSubmenu): List<MenuBeanItem> {
        var index = 0
        val list: MutableList<MenuBeanItem> = mutableListOf<MenuBeanItem>()
        for (title: String in toolsTitlesArray1) {
            if (index == 0) {
                list.add(
                    MenuBeanItem(
                        toolsIconArray1.get(index),
                        title,
                        pollingTaskSubmenu.not_overtime
                    )
                )

            } else if (index == 1) {
                list.add(MenuBeanItem(toolsIconArray1.get(index), title, pollingTaskSubmenu.overtime))

            } else {
                list.add(MenuBeanItem(toolsIconArray1.get(index), title, 0))
            }
            index++
        }
        return list
    }

    /**
     * The count string sets the first entry's badge, and every later entry gets 0.
     */
    fun getItemList2(str: String): List<MenuBeanItem> {
        var index = 0
        val list: MutableList<MenuBeanItem> = mutableListOf<MenuBeanItem>()
        var number2: Int = 0
        // An empty string leaves the count at 0. A non-empty value that is not an integer makes
        // toInt throw NumberFormatException, so "5" gives badges [5, 0] and "abc" fails.
        if (str.length > 0) {
            number2 = str.toInt()
        }
        for (title: String in toolsTitlesArray2) {
            if (index == 0) {

                list.add(MenuBeanItem(toolsIconArray2.get(index), title, number2))
            } else {
                list.add(MenuBeanItem(toolsIconArray2.get(index), title, 0))

            }
            index++
        }
        return list
    }

    /**
     * Same rule as getItemList2, applied to the repair dispatch titles and icons: a non-empty
     * string must parse as an integer and sets only the first badge.
     */
    fun getItemList3(str: String): List<MenuBeanItem> {
        var index = 0
        val list: MutableList<MenuBeanItem> = mutableListOf<MenuBeanItem>()
        var number3 =0
        if (str.length > 0) {
            number3 = str.toInt()
        }

        for (title: String in toolsTitlesArray3) {
            if (index == 0) {

                list.add(MenuBeanItem(toolsIconArray3.get(index), title, number3))
            } else {
                list.add(MenuBeanItem(toolsIconArray3.get(index), title, 0))

            }
            index++

        }
        return list
    }

    /**
     * Same layout as getItemList1: index 0 shows not_overtime, index 1 shows overtime, and any
     * later index shows 0.
     */
    fun getItemList4(maintainDispose_submenu: MaintainDisposeSubmenu): List<MenuBeanItem> {
        var index = 0
        val list: MutableList<MenuBeanItem> = mutableListOf<MenuBeanItem>()
        for (title: String in toolsTitlesArray4) {
            if (index == 0) {
                list.add(
                    MenuBeanItem(
                        toolsIconArray4.get(index),
                        title,
                        maintainDispose_submenu.not_overtime
                    )
                )

            } else if (index == 1) {
                list.add(MenuBeanItem(toolsIconArray4.get(index), title, maintainDispose_submenu.overtime))

            } else {
                list.add(MenuBeanItem(toolsIconArray4.get(index), title, 0))
            }
            index++
        }
        return list
    }


    /**
     * Builds sections in the order the keys appear in the user's pollingRepair_menu, not in a
     * fixed order. Keys that are not recognised are skipped, and a repeated key adds its section
     * again. If memuMap or pollingRepair_menu is null, the result is an empty list.
     */
    fun getList(pairNumberBean: PollingrePairNumberBean): MutableList<MenuBean> {
        val memuMap = UserDefault.getInstance().userInfo.memuMap
        val list: MutableList<MenuBean> = mutableListOf<MenuBean>()
        if (memuMap != null) {
            var pollingRepair_menu = memuMap.pollingRepair_menu
            if (pollingRepair_menu != null) {
                // Each key picks both the section heading and the count field from pairNumberBean
                // that feeds its badges.
                pollingRepair_menu.forEach { key ->
                    if (key == "pollingTask_submenu") {
                        list.add(MenuBean("巡检任务", getItemList1(pairNumberBean.pollingTask_submenu)))
                    } else if (key == "repairsAudit_submenu") {
                        list.add(MenuBean("报修审核", getItemList2(pairNumberBean.repairsAudit_submenu)))
                    } else if (key == "maintainOrders_submenu") {
                        list.add(MenuBean("维修派单", getItemList3(pairNumberBean.maintainOrders_submenu)))

                    } else if (key == "maintainDispose_submenu") {
                        list.add(
                            MenuBean(
                                "维修处理",
                                getItemList4(pairNumberBean.maintainDispose_submenu)
                            )
                        )

                    } else if (key == "maintainAudit_submenu") {
                        // This branch reuses getItemList2, so the maintenance audit section shows
                        // the repairs audit titles and icons with its own count string.
                        list.add(
                            MenuBean(
                                "维修审核",
                                getItemList2(pairNumberBean.maintainAudit_submenu)
                            )
                        )

                    }
                }


            }

        }
        return list

    }

}
