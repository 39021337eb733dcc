/*
 * Holds the workbench main-page state: it loads the patrol warning counts through GztRepos and
 * builds the tool menu sections shown on the page. appIndexPatrolWarnNum writes both counts into
 * LocalData before posting the entity, so LocalData already holds the new numbers when observers
 * receive it. Menu building joins a permission-driven "daily work" section, taken from the user's
 * menu map, with a "scientific management" section built from resource arrays.
 */
package com.solvanix.workbench.gzt.aac

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tordatia.baselibrary.common.aac.BaseViewModel
import com.tordatia.baselibrary.data.LocalData
import com.tordatia.baselibrary.data.UserDefault
import com.tordatia.baselibrary.ktx.TordaTiaExt
import com.solvanix.workbench.R
import com.solvanix.workbench.gzt.entity.PollingrePariNumber
import com.solvanix.workbench.gzt.entity.ToolsNewMenuBean
import com.solvanix.workbench.gzt.entity.ToolsNewMenuItemBean

class GztViewModel : BaseViewModel() {

    private val gztRepos by lazy {
        GztRepos(this)
    }


    /**
     * 巡检预警数字
     */
    private val _pollingrePariNumbern: MutableLiveData<PollingrePariNumber> =
        MutableLiveData()
    /**
     * Exposes the backing MutableLiveData as read-only LiveData; the lazy delegate returns that
     * same instance.
     */
    val pollingrePariNumbern: LiveData<PollingrePariNumber> by lazy { _pollingrePariNumbern }

    fun appIndexPatrolWarnNum() {
        gztRepos.appIndexPatrolWarnNum {
            // warning_num is stored as pollingrePariNumber and message_warning_num as
            // policeNumber; postValue accepts calls from any thread.
            LocalData.instance.pollingrePariNumber=it.warning_num
            LocalData.instance.policeNumber=it.message_warning_num
            _pollingrePariNumbern.postValue(it)
        }
    }


    private val toolsTitlesArray1 by lazy {
        TordaTiaExt.tordaTiaResources.getStringArray(R.array.gzt_tools1)
    }
    private val toolsIconArray1 by lazy {
        arrayListOf(
            R.mipmap.ic_gzt_xjwx,
            R.mipmap.ic_gzt_hyssj,
            R.mipmap.ic_gzt_yxxc
        )
    }
    /**
     * Each title array is paired by index with its icon list in getItemList, so an icon list
     * shorter than its string resource array makes the indexing throw.
     */
    private val toolsTitlesArray2 by lazy {
        TordaTiaExt.tordaTiaResources.getStringArray(R.array.gzt_tools2)
    }
    private val toolsIconArray2 by lazy {
        arrayListOf(
            R.mipmap.ic_gzt_yjgl,
            R.mipmap.ic_gzt_ydgl,
            R.mipmap.ic_gzt_bpbj
        )
    }

    private val toolsTitlesArray3 by lazy {
        TordaTiaExt.tordaTiaResources.getStringArray(R.array.gzt_tools3)
    }
    private val toolsIconArray3 by lazy {
        arrayListOf(
            R.mipmap.ic_gzt_yuce,
            R.mipmap.ic_gzt_yujing,
            R.mipmap.ic_gzt_yupan,
            R.mipmap.ic_gzt_yukong,
            R.mipmap.ic_gzt_baojing,
            R.mipmap.ic_gzt_frame
        )
    }

    /**
     * Type 2 maps every gzt_tools2 title to its icon with 0 as the third argument; type 3 keeps
     * only index 4 and passes pgId; any other type returns an empty list. Example: getItemList(3,
     * 7) yields one item with ic_gzt_baojing, the fifth gzt_tools3 title and 7.
     */
    fun getItemList(type: Int, pgId: Int): MutableList<ToolsNewMenuItemBean> {
        val list: ArrayList<ToolsNewMenuItemBean> = arrayListOf()
        when (type) {

            2 -> {
                toolsTitlesArray2.forEachIndexed { index, toolsTitle ->
                    list.add(ToolsNewMenuItemBean(toolsIconArray2[index], toolsTitle, 0))
                }

            }

            3 -> { //科学管理的
                toolsTitlesArray3.forEachIndexed { index, toolsTitle ->
                    if (index == 4) {

                        list.add(ToolsNewMenuItemBean(toolsIconArray3[index], toolsTitle, pgId))
                    }

                }

            }
        }
        return list
    }


    /**
     * The daily-work section is added only when the permission list is non-empty, and
     * getToolsList(type) builds a fresh list on each of its two calls. The scientific-management
     * section is always appended, even when it is empty.
     */
    fun getToolsList(type: Int, pgId: Int): MutableList<ToolsNewMenuBean> {
        val list: ArrayList<ToolsNewMenuBean> = arrayListOf()


        if (getToolsList(type).size > 0) {

            list.add(ToolsNewMenuBean("日常工作", getToolsList(type)))
        }
        list.add(ToolsNewMenuBean("科学管理", getItemList(3, pgId)))


        return list
    }

    /**
     * Each item is added only when its key in memuMap is non-null, and a null memuMap yields an
     * empty list. Only the patrol-repair item passes type as its third argument; the other two
     * items pass 0.
     */
    fun getToolsList(type: Int): MutableList<ToolsNewMenuItemBean> {
        val menuList = UserDefault.instance.userInfo.memuMap

        val list: ArrayList<ToolsNewMenuItemBean> = arrayListOf()

        if (menuList?.pollingRepair_menu != null) {
            list.add(ToolsNewMenuItemBean(R.mipmap.ic_gzt_xjwx, "巡检维修", type))
        }
        if (menuList?.laboratoryData_menu != null) {
            list.add(ToolsNewMenuItemBean(R.mipmap.ic_gzt_hyssj, "化验室数据", 0))
        }
        if (menuList?.operationPatrol_menu != null) {
            list.add(ToolsNewMenuItemBean(R.mipmap.ic_gzt_yxxc, "运行巡查", 0))
        }

        return list
    }


}
