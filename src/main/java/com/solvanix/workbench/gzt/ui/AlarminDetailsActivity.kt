/*
 * Shows the details of one station alarm. onCreate asks the view model for the details of the id
 * passed in the intent. initData then binds the observed detail bean to the title, station, time
 * and content views, and it may ask the view model to update the message's status.
 */
package com.solvanix.workbench.gzt.ui

import android.os.Bundle
import android.view.View
import com.tordatia.baselibrary.common.aac.BaseViewModelActivity
import com.tordatia.baselibrary.ktx.onClick
import com.tordatia.baselibrary.utils.StatusBarUtil
import com.solvanix.workbench.databinding.ActivityAlarminDetailsBinding
import com.solvanix.workbench.gzt.aac.AlarminformationModel

class AlarminDetailsActivity :
    BaseViewModelActivity<ActivityAlarminDetailsBinding, AlarminformationModel>() {

    /**
     * A missing extra becomes an empty id, and that empty id is still sent to both the detail
     * request and the status request.
     */
    private val warning_id: String by lazy { intent.getStringExtra("warning_id") ?: "" }
    /**
     * This defaults to 1 when the extra is absent. The list screen in this document passes only
     * warning_id, so opening from that screen takes the status-update branch.
     */
    private val warning_read: Int by lazy { intent.getIntExtra("warning_read", 1) }

    private fun initData() {
        requireViewModel().alarminDetailsBean.observerNotNull {
            // Only type 1 replaces the title text; any other type keeps the title set by the
            // layout.
            if (1 == it.warning_type) {
                requireViewBinding().tvTitle.text = "断电报警"
            }
            requireViewBinding().tvName.text = "水站：" + it.water_station_name
            requireViewBinding().tvTime.text = "时间：" + it.warning_time
            requireViewBinding().tvContent.text = it.warning_content
        }

        //更新状态
        if (1==warning_read){
            requireViewModel().updateWarningMessageStatus(warning_id)
        }
    }

    private fun initEvent() {
        requireViewBinding().ivBaseLeft.onClick {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置导航栏背景颜色（根据图标浅深调整黑底白色 或者 白底黑色）
        StatusBarUtil.setDarkMode(this)
        requireViewBinding().ivBaseLeft.visibility = View.VISIBLE
        requireViewModel().stationWarningDetails(warning_id)
        initData()
        initEvent()
    }

}
