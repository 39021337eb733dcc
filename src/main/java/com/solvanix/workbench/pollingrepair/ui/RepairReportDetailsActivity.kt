/*
 * Shows one repair report for the patrol scheme whose id arrives in the launching intent. onCreate
 * starts two view-model requests for that id. The review callback fills the review time and
 * reviewer text. The details callback reorders the repair entries and then calls initData, which
 * fills the header, the status icons, the list and the task-details button. initEvent wires the
 * expand/collapse toggle, the back button and the resubmit button; the toggle reads mPatrolaView,
 * so what it reveals depends on whether that callback has already returned.
 */
package com.solvanix.workbench.pollingrepair.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.tordatia.baselibrary.common.aac.BaseViewModelActivity
import com.tordatia.baselibrary.common.base.BaseAdapter
import com.tordatia.baselibrary.ktx.onClick
import com.tordatia.baselibrary.oss.OssService
import com.solvanix.workbench.R
import com.solvanix.workbench.databinding.ActivityEpairReportDetailsBinding
import com.solvanix.workbench.pollingrepair.aac.PollingrepairDetailsModel
import com.solvanix.workbench.pollingrepair.adapter.RepairReportDetailsAdapter
import com.solvanix.workbench.pollingrepair.entity.PatrolaView
import com.solvanix.workbench.pollingrepair.entity.RepairsDetails
import com.solvanix.workbench.pollingrepair.entity.ReportDetailsList
import com.solvanix.workbench.pollingrepair.entity.ResData

/**
 * 报修单详情
 */
class RepairReportDetailsActivity : BaseViewModelActivity<ActivityEpairReportDetailsBinding, PollingrepairDetailsModel>() {
    private var mReportDetailsList: ReportDetailsList? = null //详情数据缓存
    /**
     * Read once on first access; getStringExtra gives null when the extra is absent, and the !!
     * uses in onCreate would then throw.
     */
    private val patrol_scheme_id by lazy { intent.getStringExtra("patrol_scheme_id") } //方案id
    private var mPatrolaView: ResData? = null //详情数据缓存

    /**
     * The same list instance is cleared and refilled on each details callback and is handed to the
     * adapter in initData.
     */
    private val repairsList = mutableListOf<RepairsDetails>() //报修明细列表

    /**
     * 主体
     * @param it
     */
    private fun initData(it: ReportDetailsList) {
        // A new OssService is created and initialised on every initData call and passed to the
        // adapter.
        val  ossService = OssService(this)
        ossService.initOSSClient()
        requireViewBinding().tvName.text = it.water_station_name  //站名称
        requireViewBinding().tvBxNumber.text = "报修单号：" + it.patrol_serial_number
        requireViewBinding().tvBxTime.text = "报修时间：" + it.repairs_time //报修时间
        requireViewBinding().tvPerpole.text = "报修人员：" + it.repairs_user_name //报修人员
        // Hidden by default so the resubmit button appears only in the rejected branch below.
        requireViewBinding().btnBx.visibility = View.GONE  //根据审核状态显示
        requireViewBinding().ivStatus.setImageResource(R.mipmap.ic_bt_ybx) //提交状态
        // A repairs_state of 0 shows the pending icon whatever the approval state is. Otherwise
        // approval states 0, 1 and 2 pick an icon, and any other value leaves ivStatus1 unchanged.
        when(it.repairs_state) {
            0 -> requireViewBinding().ivStatus1.setImageResource(R.mipmap.ic_bt_dsh_gray) //审核状态 //待审核
            else ->{
                when(it.repair_approval_state) {
                    0 -> requireViewBinding().ivStatus1.setImageResource(R.mipmap.ic_bt_tg) // 通过
                    1 -> requireViewBinding().ivStatus1.setImageResource(R.mipmap.ic_bt_wtg) //未通过
                    2 -> {
                        requireViewBinding().btnBx.visibility = View.VISIBLE
                        requireViewBinding().ivStatus1.setImageResource(R.mipmap.ic_bt_bh) //驳回
                    }
                }
            }

        }

        // A fresh adapter is built on each call; a GridLayoutManager with span count 1 lays the
        // entries out in a single column.
        val adapterItem: BaseAdapter<RepairsDetails> = RepairReportDetailsAdapter(ossService,this)
        requireViewBinding().listItem.layoutManager = GridLayoutManager(this, 1)
        adapterItem.setData(repairsList)
        requireViewBinding().listItem.adapter = adapterItem

        // Hidden in onCreate, so the button only becomes usable once the details have loaded.
        requireViewBinding().btnQr.visibility = View.VISIBLE  //巡检任务详情
        requireViewBinding().btnQr.onClick {
            val bundle = bundleOf(
                "patrol_scheme_id" to patrol_scheme_id,
            )
            Intent(this@RepairReportDetailsActivity, PollingRepairTaskDetailsActivity::class.java).run {
                putExtras(bundle)
                startActivity(this)
            }
        }

    }

    /**
     * 事件
     */
    private fun initEvent() {
        //展开收起
        requireViewBinding().tvZhedie.onClick {
            // isSelected holds the toggle state: true means expanded.
            requireViewBinding().tvZhedie.isSelected = !requireViewBinding().tvZhedie.isSelected
            if (requireViewBinding().tvZhedie.isSelected) {
                requireViewBinding().tvZhedie.text = "收起"
                requireViewBinding().tvPerpole.visibility = View.VISIBLE  //显示信息
                // mPatrolaView stays null until the patrolView callback runs, so tapping expand
                // before that leaves the review rows hidden. The review rows are shown only once a
                // review record exists and repairs_state is not 0.
                if (mPatrolaView?.patrolaView != null &&
                    mPatrolaView?.patrolaView?.repairs_state != 0) {
                    requireViewBinding().tvShTime.visibility = View.VISIBLE  //显示信息
                    requireViewBinding().tvShPeople.visibility = View.VISIBLE  //显示信息
                }
            } else {
                requireViewBinding().tvZhedie.text = "展开"
                requireViewBinding().tvPerpole.visibility = View.GONE  //隐藏信息
                // Collapsing hides all three rows unconditionally, whatever the review state.
                requireViewBinding().tvShTime.visibility = View.GONE  //隐藏信息
                requireViewBinding().tvShPeople.visibility = View.GONE  //隐藏信息
            }
        }
        requireViewBinding().tabLayout.ivBaseLeft.visibility = View.VISIBLE  //返回按钮
        requireViewBinding().tabLayout.ivBaseLeft.onClick {
            finish()
        }

        //重新报修
        requireViewBinding().btnBx.onClick {
            val bundle = bundleOf(
                "patrol_scheme_id" to patrol_scheme_id,
            )
            // startActivity is called without finish, so this screen stays on the back stack under
            // the resubmit screen.
            Intent(this@RepairReportDetailsActivity, RepairReportAgainSubmitActivity::class.java).run {
                putExtras(bundle)
                startActivity(this)
            }
        }
    }

    /**
     * 审核状态
     * @param it 审核状态数据
     */
    private fun initFortData(it: PatrolaView?) {
        // Only the text is set here; visibility is left to the expand toggle. When there is no
        // record or repairs_state is 0, the text keeps its layout value.
        if (it != null && it.repairs_state != 0) {
            requireViewBinding().tvShTime.text =  "报修审核时间：" + it.approval_date //审核时间
            requireViewBinding().tvShPeople.text = "报修审核人员：" + it.approval_person_name //审核人员
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays hidden until initData makes it visible.
        requireViewBinding().btnQr.visibility = View.GONE
        requireViewBinding().tabLayout.tvBaseTitle.text = "巡检任务"

        //审核状态
        requireViewModel().patrolView(patrol_scheme_id!!, "3") {
            mPatrolaView = it
            initFortData(mPatrolaView!!.patrolaView)
        }

        //报修单数据
        requireViewModel().getAppSchemeCompleteRepairsDetails(patrol_scheme_id!!) {
            // Two passes give a stable split. Entries A (detail id 5), B (null) and C (detail id
            // 7) become A, C, B, keeping the original order within each group.
            var size=  it.repairsDetailsList.size
            repairsList.clear()
            //先加入有巡检明细id的
            for (index in 0 until size) {
                val patrolaView = it.repairsDetailsList[index]
                if (patrolaView.patrol_detail_id != null) {
                    repairsList.add(patrolaView)
                }
            }
            //再加入没有巡检明细id的
            for (index in 0 until size) {
                val patrolaView = it.repairsDetailsList[index]
                if (patrolaView.patrol_detail_id == null) {
                    repairsList.add(patrolaView)
                }
            }
            mReportDetailsList = it
            initData(mReportDetailsList!!)
        }
        // Click handlers are attached straight away, before either request has necessarily
        // returned.
        initEvent()
    }
}
